/*
 * Shows a depot's hawker credit report. onCreate binds the views and fills the location from the
 * stored depot and unit names and the time from Utils.getTime. It then reads the depot id from the
 * launching intent and closes at once if that id is absent. With a network, showReports posts the
 * id as the DepotId form field and, on a successful reply, writes four depot totals into the
 * header views and fills the RecyclerView with one ReportPojo per hawker entry. Each failure path
 * ends in a toast rather than an uncaught exception.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.ReportsAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.ReportPojo;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsCreditActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.noc)
    TextView mNOC;
    @BindView(R.id.cash)
    TextView mCash;
    @BindView(R.id.wallet)
    TextView mWallet;
    @BindView(R.id.coupon_amt)
    TextView mCouponAmt;

    /**
     * Rows for the adapter; showReports appends to this list and hands this same instance to a new
     * ReportsAdapter.
     */
    private List<ReportPojo> mList = new ArrayList<>();
    private MySharedPreferences sp;
    private RequestQueue mRequestQue;
    /**
     * Depot id from the intent extra "depoId"; getParams sends it to the server under the key
     * DepotId.
     */
    private String depoId;
    private static final String TAG = "ReportsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_credit);
        ButterKnife.bind(this);
        sp = MySharedPreferences.getInstance(ReportsCreditActivity.this);
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both names must be present, otherwise the location view keeps its layout text; for depot
        // "North" and unit "A" it shows "North,A".
        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            mLocation.setText(sp.getDepotName() + "," + sp.getDepotUnitName());
        }
        mTime.setText(Utils.getTime());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        // Without a depot id there is nothing to request, so the screen closes instead of showing
        // empty totals.
        if (getIntent().hasExtra("depoId")) {
            depoId = getIntent().getStringExtra("depoId");
            checkNetworkAndShowReports();
        } else finish();
    }

    /**
     * With no network only a toast is shown, and the totals and list stay as the layout left them.
     */
    private void checkNetworkAndShowReports() {
        if (Utils.isNetworkAvailable()) {
            showReports();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a POST StringRequest whose listeners Volley runs on the main thread, so they can
     * write to the views directly, then queues it with the timeout that Utils.setVolleyTimeout
     * applies.
     */
    private void showReports() {
        if (getIntent().hasExtra("depoId")) {
            depoId = getIntent().getStringExtra("depoId");
            StringRequest mMurReport = new StringRequest(Request.Method.POST, "https://sales.example/api-v2/depot/depotHawkerCreditCopies",
                    response -> {
                        Log.d(TAG, "MUR Report onResponse: " + response);
                        try {
                            // Only a reply that JsonParsor marks successful is read; for any other
                            // reply, the text that simpleParser pulls from it is toasted.
                            if (JsonParsor.isReqSuccesful(response)) {
                                // The totals and the hawker array all sit under "data"; the four
                                // totals are shown exactly as the strings the server sends, with
                                // no number formatting.
                                JSONObject mainObject = new JSONObject(response).getJSONObject("data");
                                mCash.setText(mainObject.getString("depotCashAmount"));
                                mWallet.setText(mainObject.getString("depotWalletAmount"));
                                mCouponAmt.setText(mainObject.getString("depoCouponAmount"));
                                mNOC.setText(mainObject.getString("depotTotalCopies"));
                                JSONArray mArray = mainObject.getJSONArray("depotAllHawkerCopies");
                                // Each hawker entry must carry all seven keys. getString throws
                                // JSONException on a missing one, and that exception is logged
                                // and shown as a toast.
                                for (int i = 0; i < mArray.length(); i++) {
                                    JSONObject object = mArray.getJSONObject(i);
                                    ReportPojo pojo = new ReportPojo();
                                    pojo.setAmount(object.getString("TOTALAMOUNT"));
                                    pojo.setHowkercode(object.getString("HAWKERCODE"));
                                    pojo.setId(object.getString("HAWKERID"));
                                    pojo.setName(object.getString("HAWKERNAME"));
                                    pojo.setExchange(object.getString("EXCHANGECOPIES"));
                                    pojo.setSupplyCopy(object.getString("TOTALCOPIES"));
                                    pojo.setPUBLICATIONNAME(object.getString("PUBLICATIONNAME"));
                                    mList.add(pojo);
                                }
                                // The adapter is attached only after the loop ends, so if any
                                // entry throws, the totals are already set but no rows appear.
                                ReportsAdapter adapter = new ReportsAdapter(getApplicationContext(), mList);
                                mRecyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getApplicationContext(), (JsonParsor.simpleParser(response)), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Could not read report", Toast.LENGTH_LONG).show();
                        }
                    },
                    error -> {
                        // Network and HTTP failures are shown using the Volley error's own
                        // message.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Every request carries the shared headers that Utils.getHeader builds.
                    return Utils.getHeader();
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("DepotId", depoId);
                    Log.d(TAG, "MUR REPORT getParams: " + map.toString());
                    return map;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(mMurReport));
        } else {
            Toast.makeText(getApplicationContext(), "Depot id not found", Toast.LENGTH_LONG).show();
        }
    }
}
