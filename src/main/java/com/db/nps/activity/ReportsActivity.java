/*
 * Loads one depot's hawker cash report once, when the screen opens, and shows four depot totals
 * above a searchable list of rows. showReports posts the depot id from the "depoId" extra and
 * writes the totals from the reply's data object into four text views. It then turns each entry of
 * depotAllHawkerCopies into a ReportPojo appended to mList, and only after that builds the adapter
 * and attaches the search listener. A progress dialog from ParentActivity covers the wait and is
 * hidden first in both callbacks.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.ReportsAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.ReportPojo;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The depot's cash report for today, the cash twin of ReportsCreditActivity: four totals and one
 * row per hawker and publication, with sample copies, filtered by the search field.
 */
public class ReportsActivity extends ParentActivity {

    private EditText mName;
    private RecyclerView mRecyclerView;
    private TextView mNOC, mCash, mWallet, mCouponAmt;
    /**
     * Rows are appended and never cleared, so this relies on showReports running only once, from
     * onCreate.
     */
    private List<ReportPojo> mList = new ArrayList<>();
    /**
     * Null if the starter passed no "depoId" extra; it is sent as is as DepotId.
     */
    private String depoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        mName = findViewById(R.id.name);
        mRecyclerView = findViewById(R.id.recyclerView);
        mNOC = findViewById(R.id.noc);
        mCash = findViewById(R.id.cash);
        mWallet = findViewById(R.id.wallet);
        mCouponAmt = findViewById(R.id.coupon_amt);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        depoId = getIntent().getStringExtra("depoId");
        showReports();
    }

    private void showReports() {
        // The dialog stays up until one of the two callbacks below hides it, whichever arrives.
        showCustomProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotHawkerCashCopies",
                response -> {
                    hideCustomProgressDialog();
                    try {
                        if (JsonParsor.isReqSuccesful(response)) {
                            JSONObject mainObject = new JSONObject(response).getJSONObject("data");
                            // getString returns numeric values as their text, so amounts print
                            // exactly as sent; for example, a depotCashAmount of 1250 shows "Cash
                            // : ₹ 1250". A missing key throws JSONException, which skips
                            // everything after it.
                            mNOC.setText("Copies : " + mainObject.getString("depotTotalCopies"));
                            mCash.setText("Cash : ₹ " + mainObject.getString("depotCashAmount"));
                            mWallet.setText("Wallet : ₹ " + mainObject.getString("depotWalletAmount"));
                            mCouponAmt.setText("Coupon : ₹ " + mainObject.getString("depoCouponAmount"));
                            JSONArray mArray = mainObject.getJSONArray("depotAllHawkerCopies");
                            // Each entry becomes one row in reply order. A missing key in any
                            // entry throws, which leaves the rows added so far in mList but sets
                            // no adapter, so the list stays blank.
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
                                pojo.setSAMPLECOPIES(object.getString("SAMPLECOPIES"));
                                pojo.setSAMPLEAMOUNT(object.getString("SAMPLEAMOUNT"));
                                mList.add(pojo);
                            }
                            // ReportsAdapter searches a copy of the list taken when it is built, so
                            // it is built once the rows are in.
                            ReportsAdapter adapter = new ReportsAdapter(this, mList);
                            mRecyclerView.setAdapter(adapter);
                            // The listener is attached only after a successful load, so text typed
                            // before the reply, or after a failed one, filters nothing.
                            mName.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Uses the adapter built just above. It filters that adapter's
                                    // own copy of the rows, so later changes to mList would not
                                    // reach the search.
                                    adapter.getFilter().filter(s);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                        } else {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }, error -> {
            hideCustomProgressDialog();
            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The same id is the only body parameter; the headers come from Utils.getHeader,
                // as on the other screens.
                map.put("DepotId", depoId);
                return map;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
