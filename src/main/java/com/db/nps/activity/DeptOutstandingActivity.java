/*
 * Shows a depot's outstanding totals and a per-hawker list fetched from a server. onCreate reads
 * the depoId extra, or finishes when it is absent, and starts a POST through the shared Volley
 * queue. It then builds the adapter and wires two text fields to the adapter's filter. The
 * response handler in fetchData fills the three total TextViews, appends one
 * DepoOutstandingDetails per hawker to mList and then attaches the adapter. Tapping a row reaches
 * onEditClick, which opens that hawker's details screen; back and up both return to HomeActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.DeptOutstandingAdapter;
import com.db.nps.model.DepoOutstandingDetails;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeptOutstandingActivity extends ParentActivity implements DeptOutstandingAdapter.OnEditClickListener{

    /**
     * Created in onCreate with mList, but only attached to the RecyclerView once a successful
     * response has been parsed.
     */
    private DeptOutstandingAdapter adapter;
    /**
     * Hawker rows from the server; fetchData only appends to it, so getRefreshData clears it first
     * to keep a refetch from duplicating rows.
     */
    private List<DepoOutstandingDetails> mList = new ArrayList<>();
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search)
    EditText inputSearch;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    private RequestQueue mRequestQue;
    @BindView(R.id.CASHAMOUNT)
    TextView CASHAMOUNT;
    @BindView(R.id.CREDITAMOUNT)
    TextView CREDITAMOUNT;
    @BindView(R.id.TOTALAMOUNT)
    TextView TOTALAMOUNT;

    ProgressDialog progressDialog;
    private MySharedPreferences sp;
    AlertDialog alertDialog;
    Context mContext;
    /**
     * Depot id taken from the launching intent and sent as the DepotId form parameter on every
     * fetch.
     */
    private  String depoId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.depooustandinglist_data);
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
        // Without a depoId there is nothing to query, so the activity finishes. The fetch is
        // asynchronous and its response is delivered on the main thread after onCreate returns, so
        // the adapter below already exists by then.
        if (getIntent().hasExtra("depoId")) {
            depoId = getIntent().getStringExtra("depoId");
            Log.e("depoId",depoId);
            checkNetworkAndFetchData();
        } else {
            finish();
        }

        adapter = new DeptOutstandingAdapter(this, mList, 2, this);
        // Each change to the name field goes to the adapter's Filter, which filters asynchronously
        // and publishes its results on the main thread.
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

        // Filters the same way as the name field. The lowercased text is only logged; the filter
        // receives the raw text.
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                Log.e("bhs==>>",inputSearch.getText().toString().toLowerCase(Locale.getDefault()));
                adapter.getFilter().filter(cs);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {


            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });



    }
    /**
     * Reloads from scratch: it empties mList so the refetch does not add to stale rows, resets the
     * layout manager, then repeats the network check that onCreate does.
     */
    public void getRefreshData() {
        mList.clear();
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        checkNetworkAndFetchData();
    }

    /**
     * When offline, no request is made and no progress dialog appears; the list keeps whatever it
     * already held.
     */
    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Up goes to HomeActivity rather than the previous screen. CLEAR_TOP removes any activities
     * stacked above an existing HomeActivity in the task, and the loadData extra is set to true.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent i = new Intent(DeptOutstandingActivity.this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("loadData", true);
        startActivity(i);
        finish();
        return true;
    }

    /**
     * Shows a progress dialog that the user cannot cancel, then queues the POST. Every outcome
     * dismisses the dialog: success, a failure reported by the server, bad JSON or a network
     * error.
     */
    private void fetchData() {
        progressDialog.setTitle(" Fetching the data ");
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        progressDialog.setCancelable(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/deptOutstanding", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // isReqSuccesful decides success from the raw text; on failure, the toast
                    // shows the message that simpleParser pulls from the same response.
                    if (JsonParsor.isReqSuccesful(response)) {

                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("response===>>>", response.toString());
                        progressDialog.dismiss();
                        progressDialog.cancel();
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // The totals are set before the hawker array is read. A response without
                        // HawkerDetails therefore still updates the totals, then falls into the
                        // JSONException branch with the list unchanged.
                        CREDITAMOUNT.setText(dataObj.getString("CREDITAMOUNT"));
                        TOTALAMOUNT.setText(dataObj.getString("TOTALAMOUNT"));
                        CASHAMOUNT.setText(dataObj.getString("CASHAMOUNT"));
                        JSONArray jsonArray = dataObj.getJSONArray("HawkerDetails");

                        // Each entry needs all five keys as strings. For example, three hawkers
                        // append three rows. If the second entry lacks a key, the first row is
                        // already added but is not shown, because the adapter refresh below is
                        // skipped.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            DepoOutstandingDetails pojo = new DepoOutstandingDetails();
                            pojo.setHAWKERID(object.getString("HAWKERID"));
                            pojo.setHAWKERNAME(object.getString("HAWKERNAME"));
                            pojo.setHAWKERCODE(object.getString("HAWKERCODE"));
                            pojo.setRECIVEDAMOUNT(object.getString("RECIVEDAMOUNT"));
                            pojo.setTOTALAMOUNT(object.getString("TOTALAMOUNT"));
                            mList.add(pojo);
                        }

                        adapter.notifyDataSetChanged();

                        // Runs on every successful response; the first call is what makes the list
                        // appear at all.
                        mRecyclerView.setAdapter(adapter);


                    } else {

                        progressDialog.dismiss();
                        progressDialog.cancel();
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    progressDialog.cancel();
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

                Map<String, String> param = new HashMap<>();

                param.put("DepotId", depoId);

                return param;
            }
        };
        // Utils.setVolleyTimeout wraps the request before it joins the shared queue.
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));

    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        Intent i = new Intent(DeptOutstandingActivity.this,HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("loadData",true);
        startActivity(i);
        finish();
    }

    @Override
    public void onEditClick(DepoOutstandingDetails detailsPojo) {
        Intent intent = new Intent(this, HawkerOutstandingDetailsActivity.class);
        intent.putExtra("HawkerId",detailsPojo.getHAWKERID());
        intent.putExtra("HAWKERNAME",detailsPojo.getHAWKERNAME());
        intent.putExtra("HAWKERCODE",detailsPojo.getHAWKERCODE());

        startActivity(intent);

    }
}
