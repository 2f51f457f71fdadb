/*
 * Lists a depot's per-edition copy and insertion rates and lets the user open one for editing.
 * onCreate reads the depoId extra, or finishes when it is absent, and starts a POST through the
 * shared Volley queue. It then builds the adapter, filters it from the name field and hooks
 * pull-to-refresh to getRefreshData. fetchData turns each element of the response's data array
 * into a DepoInsertationPojo appended to mList, then attaches the adapter. onEditClick sends the
 * chosen row's rates to EditCopyRateUpdateActivity; back and up return to HomeActivity.
 */
package com.db.nps.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.DepoInsertionAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.DepoInsertationPojo;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditCopyRateActivity extends ParentActivity implements DepoInsertionAdapter.OnEditClickListener {
    private DepoInsertionAdapter adapter;
    /**
     * Rows from the server; fetchData appends to it, so getRefreshData empties it before each
     * refetch.
     */
    private List<DepoInsertationPojo> mList = new ArrayList<>();
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    LinearLayout mContentParent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue mRequestQue;

    ProgressDialog progressDialog;
    private MySharedPreferences sp;
    AlertDialog alertDialog;
    Context mContext;
    /**
     * Sent as the depot_id form parameter on each fetch.
     */
    private String depoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_cahnge);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        sp = MySharedPreferences.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(sp.getDepotName());
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Without a depoId the activity finishes. The response comes back on the main thread after
        // onCreate returns, so the adapter created below already exists when it is handled.
        if (getIntent().hasExtra("depoId")) {
            depoId = getIntent().getStringExtra("depoId");
            Log.e("depoId", depoId);
            checkNetworkAndFetchData();
        } else {
            finish();
        }

        adapter = new DepoInsertionAdapter(this, mList, 2, this);
        // Each change to the name field goes to the adapter's Filter, which runs asynchronously.
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A pull calls getRefreshData. The spinner is stopped either when fetchData starts or in
        // the offline branch.
        swipeRefreshLayout.setOnRefreshListener(this::getRefreshData);
    }

    /**
     * Clearing and notifying before the request empties the visible list at once, so rows are not
     * shown twice when the refetch appends.
     */
    public void getRefreshData() {
        mList.clear();
        adapter.notifyDataSetChanged();
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        checkNetworkAndFetchData();
    }

    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            // No request runs when offline, so the spinner is stopped here or it would keep
            // spinning.
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent i = new Intent(EditCopyRateActivity.this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("loadData", true);
        startActivity(i);
        finish();
        return true;
    }

    private void fetchData() {
        // The swipe spinner stops as soon as a request starts; from here on, the modal dialog
        // shows progress.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        progressDialog.setTitle(" Fetching the data ");
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        // The dialog cannot be cancelled by the user; only the response and error handlers below
        // dismiss it.
        progressDialog.setCancelable(false);
        Log.e("sdfsdfsdfs", depoId);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/deptEdtnInser", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // Success is judged from the raw text. On failure, the toast shows the message
                    // simpleParser extracts.
                    if (JsonParsor.isReqSuccesful(response)) {

                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("response===>>>", response.toString());
                        progressDialog.dismiss();
                        progressDialog.cancel();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // Each element needs all thirteen keys as strings. For example, two
                        // editions append two rows. A missing key jumps to the catch below, and
                        // rows already added from this response stay in mList without being shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            DepoInsertationPojo pojo = new DepoInsertationPojo();
                            pojo.setSTATENAME(object.getString("STATENAME"));
                            pojo.setUNITNAME(object.getString("UNITNAME"));
                            pojo.setDEPOTNAME(object.getString("DEPOTNAME"));
                            pojo.setCOVER_RATE(object.getString("COVER_RATE"));
                            pojo.setCOMM_RATE(object.getString("COMM_RATE"));
                            pojo.setINSERTION_RATE(object.getString("INSERTION_RATE"));
                            pojo.setDEFAULTINSERTION(object.getString("DEFAULTINSERTION"));
                            pojo.setEDITION_CODE(object.getString("EDITION_CODE"));
                            pojo.setEDITION_NAME(object.getString("EDITION_NAME"));
                            pojo.setPUBLICATION_CODE(object.getString("PUBLICATION_CODE"));
                            pojo.setNOOFINSERTIONS(object.getString("NOOFINSERTIONS"));
                            pojo.setINSERTIONID(object.getString("INSERTIONID"));
                            pojo.setNETAMOUNT(object.getString("NETAMOUNT"));
                            mList.add(pojo);
                        }

                        adapter.notifyDataSetChanged();

                        mRecyclerView.setAdapter(adapter);
                        Log.e("safasfafa", mList.size() + "");


                    } else {

                        progressDialog.dismiss();
                        progressDialog.cancel();
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Catching Exception rather than JSONException sends any failure in parsing or
                    // view updates to the same dismiss-and-toast path.
                    Log.e("ertertteter", e.getMessage());
                    progressDialog.dismiss();
                    progressDialog.cancel();
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors such as timeouts carry no message
                Log.e("sdfsdfsdfaf", String.valueOf(error.getMessage()));
                progressDialog.dismiss();
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers come from Utils.getHeader.
                Map<String, String> headers = Utils.getHeader();

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Sent as form fields of the POST body. The key here is depot_id, while the
                // outstanding screen uses DepotId.
                Map<String, String> param = new HashMap<>();

                param.put("depot_id", depoId);
                Log.e("data", param.toString());
                return param;
            }
        };
        // Utils.setVolleyTimeout wraps the request before it is queued.
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));

    }

    @Override
    public void onEditClick(DepoInsertationPojo detailsPojo) {
        Intent intent = new Intent(this, EditCopyRateUpdateActivity.class);
        intent.putExtra("editionCode", detailsPojo.getEDITION_CODE());
        intent.putExtra("commRate", detailsPojo.getCOMM_RATE());
        intent.putExtra("coverRate", detailsPojo.getCOVER_RATE());
        intent.putExtra("INSERTIONID", detailsPojo.getINSERTIONID());
        intent.putExtra("noIns", detailsPojo.getNOOFINSERTIONS());
        intent.putExtra("insRate", detailsPojo.getINSERTION_RATE());
        intent.putExtra("defaultRate", detailsPojo.getDEFAULTINSERTION());
        intent.putExtra("finalRate", detailsPojo.getNETAMOUNT());

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(EditCopyRateActivity.this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("loadData", true);
        startActivity(i);
        finish();
    }

}
