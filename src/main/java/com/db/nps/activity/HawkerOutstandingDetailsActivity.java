/*
 * Shows the outstanding payment records of one hawker in a filterable list. onCreate reads the
 * hawker id, name and code from the launching intent, starts a network fetch when connectivity is
 * available, and builds the adapter over the shared mList. fetchData posts the hawker id to the
 * outstanding endpoint through the shared Volley queue. It parses each element of the response's
 * data array into a HawkerOutstandingDetails, appends it to mList and attaches the adapter. A
 * non-cancelable progress dialog stays up until a response, error or parse failure arrives, and
 * two text fields filter the adapter as the user types.
 */
package com.db.nps.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.db.nps.adapter.HawkerOutstandingDetailsAdapter;
import com.db.nps.model.HawkerOutstandingDetails;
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

public class HawkerOutstandingDetailsActivity extends ParentActivity implements HawkerOutstandingDetailsAdapter.OnEditClickListener {

    private String HAWKERCODE;
    private String HAWKERNAME;
    private String hawkerId;
    private HawkerOutstandingDetailsAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loader)
    RelativeLayout loader;

    @BindView(R.id.search)
    EditText inputSearch;

    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;

    @BindView(R.id.name)
    EditText mName;

    @BindView(R.id.HAWKERNAME)
    TextView HAWKERNAMEtext;

    ProgressDialog progressDialog;

    @BindView(R.id.HAWKERCODE)
    TextView HAWKERCODEtext;

    /**
     * Backing list shared by fetchData, which appends to it, and the adapter, which displays and
     * filters it; getRefreshData empties it before reloading.
     */
    private List<HawkerOutstandingDetails> mList = new ArrayList<>();
    private MySharedPreferences sp;
    private RequestQueue mRequestQue;
    Context mContext;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hawkeroustandinglist_data);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);

        // The preferences supply the depot name used as the screen title.
        sp = MySharedPreferences.getInstance(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(sp.getDepotName());

        mRequestQue = MyVolley.getInstance().getRequestQueue();
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mgr);

        // Any one of the three extras is enough to proceed; an extra that is absent reads as null,
        // which leaves that label empty or hawkerId null.
        if (getIntent().hasExtra("HawkerId") || getIntent().hasExtra("HAWKERNAME") || getIntent().hasExtra("HAWKERCODE")) {
            hawkerId = getIntent().getStringExtra("HawkerId");
            Log.e("HawkerId", String.valueOf(hawkerId));
            HAWKERNAMEtext.setText(getIntent().getStringExtra("HAWKERNAME"));
            HAWKERCODEtext.setText(getIntent().getStringExtra("HAWKERCODE"));
            // The fetch starts before the adapter exists; Volley delivers its callbacks on the
            // main thread after onCreate returns, by which point adapter has been assigned.
            checkNetworkAndFetchData();
        } else {
            // With none of the extras the screen closes, but onCreate still goes on to build the
            // adapter and attach the listeners.
            finish();
        }

        // Wraps mList itself, so rows appended by fetchData appear after notifyDataSetChanged; the
        // 2 is passed through to the adapter as is.
        adapter = new HawkerOutstandingDetailsAdapter(this, mList, 2, this);

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both search fields feed the same adapter filter, so whichever field changed last
                // decides the visible rows.
                adapter.getFilter().filter(s);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Logs the lowercased text, but the filter below receives the raw characters, not
                // this lowercased form.
                Log.e("bhs==>>", inputSearch.getText().toString().toLowerCase(Locale.getDefault()));
                adapter.getFilter().filter(charSequence);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Reloads from the server: clearing first keeps the new rows from being appended after the old
     * ones, and the queue and layout manager are set again before the fetch.
     */
    public void getRefreshData() {
        mList.clear();
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mgr);
        checkNetworkAndFetchData();
    }

    private void checkNetworkAndFetchData() {
        // Without a connection only a toast is shown; the list and dialog are left as they were.
        if (Utils.isNetworkAvailable())
            fetchData();
        else
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void fetchData() {
        progressDialog.setTitle(" Fetching the data ");
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        // Made non-cancelable so the user cannot dismiss it; the success, server-failure,
        // parse-error and network-error paths below each dismiss it.
        progressDialog.setCancelable(false);
        StringRequest mRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/HawkerOutStanding", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // JsonParsor decides whether the body counts as a success; otherwise the text
                    // from its simpleParser is shown as a toast.
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject obj = new JSONObject(response);
                        Log.e("response===>>>", response.toString());
                        progressDialog.dismiss();
                        progressDialog.cancel();
                        JSONArray depotArray = obj.getJSONArray("data");
                        // Each element becomes one row; getString throws JSONException when a key
                        // is missing, which jumps to the catch below after earlier rows have
                        // already been added to mList.
                        for (int i = 0; i < depotArray.length(); i++) {
                            JSONObject depotObject = depotArray.getJSONObject(i);
                            HawkerOutstandingDetails hawkerOutstandingDetails = new HawkerOutstandingDetails();
                            hawkerOutstandingDetails.setHAWKERID(depotObject.getString("HAWKERID"));
                            hawkerOutstandingDetails.setHAWKERCODE(depotObject.getString("HAWKERCODE"));
                            hawkerOutstandingDetails.setHAWKERNAME(depotObject.getString("HAWKERNAME"));
                            hawkerOutstandingDetails.setPAYMENTDATE(depotObject.getString("PAYMENTDATE"));
                            hawkerOutstandingDetails.setTOTALAMOUNT(depotObject.getString("TOTALAMOUNT"));
                            hawkerOutstandingDetails.setCASHAMOUNT(depotObject.getString("CASHAMOUNT"));
                            hawkerOutstandingDetails.setWALLETAMOUNT(depotObject.getString("WALLETAMOUNT"));
                            hawkerOutstandingDetails.setCOUPONAMOUNT(depotObject.getString("COUPONAMOUNT"));
                            mList.add(hawkerOutstandingDetails);
                        }
                        adapter.notifyDataSetChanged();
                        // The adapter is attached only once data has arrived, so the list stays
                        // empty until the first successful response.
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
                    // The parse error's message is shown to the user directly.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                progressDialog.cancel();
                // Network-level failures from Volley, such as timeouts or HTTP errors, end here
                // rather than in onResponse.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers for this request come from Utils.getHeader.
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The hawker id is sent as a form parameter in the POST body.
                Map<String, String> mPar = new HashMap<>();
                mPar.put("HawkerId", hawkerId);
                return mPar;
            }
        };

        // Utils.setVolleyTimeout is applied to the request before it is queued.
        mRequestQue.add(Utils.setVolleyTimeout(mRequest));
    }

    @Override
    public void onEditClick(HawkerOutstandingDetails ordertoal) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
