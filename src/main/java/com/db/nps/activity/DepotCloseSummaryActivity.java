/*
 * Shows a depot's closing summary: cash, coupon, credit and wallet totals plus one editable row
 * per publication edition, and lets the user post the per-edition counts back. onCreate binds the
 * views and then fires two independent Volley POSTs: getDepotStatus picks whether the submit
 * button or the close label is shown, and setData builds the rows. setData fills two maps keyed by
 * edition code, one with row views and one with the raw server JSON. The submit listener reads
 * both maps, checks each row's counts against its balance, fills pubList, and only then calls
 * submitData, whose getParams sends pubList as the form body. After a successful submit the
 * absent-hawker screen opens and this one finishes.
 */
package com.db.nps.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.DepotInfoStatus;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepotCloseSummaryActivity extends ParentActivity
{
    @BindView(R.id.contentParent)
    LinearLayout mContentParent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.cash_cash)
    TextView cash_cash;
    @BindView(R.id.cash_coupon)
    TextView cash_coupon;
    @BindView(R.id.cash_credit)
    TextView cash_credit;
    @BindView(R.id.cash_wallet)
    TextView cash_wallet;
    @BindView(R.id.parent_copy_report)
    LinearLayout parent_copy_report;
    @BindView(R.id.submit)
    Button submit;
    private MySharedPreferences sp;

    private RequestQueue mRequestQue;
    private DepotCloseSummaryActivity activity;
    /**
     * Form body for the submit request, holding data, depotID and userId; filled by the submit
     * listener just before submitData runs.
     */
    HashMap<String,String> pubList = new HashMap<>();
    /**
     * Edition code to inflated row view, filled by setData; the submit listener walks it to read
     * the edited counts.
     */
    HashMap<String,View> publicationViewMap = new HashMap<>();
    HashMap<String,String> pubSingle = new HashMap<>();
    HashMap<String,HashMap<String,String>> pubHashMaps = new HashMap<>();
    /**
     * Edition code to the server's JSON object for that edition, the same key as
     * publicationViewMap, so each row view can be paired with its source data on submit.
     */
    HashMap<String,JSONObject> jsonObjects = new HashMap<>();
    /**
     * Rows serialised into the data field on submit; the submit listener clears it first, so only
     * the rows just validated are sent.
     */
    ArrayList<HashMap<String,String>> hashMaps = new ArrayList<>();
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.close)
    TextView close;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depo_close_summary);

        // Assigned by hand because this field carries no @BindView annotation, so ButterKnife.bind
        // does not set it.
        btnShowAbsentHawker = findViewById(R.id.btnShowAbsentHawker);
        activity = this;
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view for every @BindView id.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        sp = MySharedPreferences.getInstance(this);
        // Keeps the soft keyboard closed on entry even though the rows contain EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        // Both requests are asynchronous and share one loader, so whichever callback runs first
        // hides the loader for both; nothing here waits for either response.
        getDepotStatus();
        setData();
        btnShowAbsentHawker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DepotCloseSummaryActivity.this,AbsentHawkerWithReasonActivity.class));
            }
        });

        mLocation.setText(sp.getDepotName());
        // The leading comma lets the unit name read as a continuation of the location text beside
        // it.
        mTime.setText(", "+sp.getDepotUnitName());

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting empty means a submit that fails validation partway leaves nothing stale
                // for the next attempt.
                hashMaps.clear();
                for(Map.Entry<String,View> entry : publicationViewMap.entrySet()){
                    if(entry.getValue() instanceof View){
                        View insideView = entry.getValue();
                        TextView bal = insideView.findViewById(R.id.bal);
                        EditText dbbnr = insideView.findViewById(R.id.db_bnr);
                        EditText dbshort = insideView.findViewById(R.id.db_short);
                        EditText dbtorn = insideView.findViewById(R.id.db_torn);
                        EditText dbunsold = insideView.findViewById(R.id.db_unsold);
                        EditText dbedn = insideView.findViewById(R.id.db_edn);
                        float birBal  ,birSadeya ,birSort,birTorn,birundesira;
                        // An empty field counts as 0. Example: balance 100 with bnr 10, short 5,
                        // torn 5 and unsold 80 sums to 100 and passes; with unsold 70 the sum is
                        // 90, so the toast shows and the listener returns before anything is sent.
                        birBal = bal.getText().toString().isEmpty()?0:Float.parseFloat(bal.getText().toString());
                        birSadeya = dbbnr.getText().toString().isEmpty()?0:Float.parseFloat(dbbnr.getText().toString());
                        birSort = dbshort.getText().toString().isEmpty()?0:Float.parseFloat(dbshort.getText().toString());
                        birTorn = dbtorn.getText().toString().isEmpty()?0:Float.parseFloat(dbtorn.getText().toString());
                        birundesira = dbunsold.getText().toString().isEmpty()?0:Float.parseFloat(dbunsold.getText().toString());
                        // The four counts must add up exactly to the balance; a row that is too
                        // low fails as well as one that is too high, and one failing row cancels
                        // the whole submit.
                        if(birSadeya + birSort + birTorn + birundesira != birBal){
                            Toast.makeText(getApplicationContext(), "can not have value greater than balance have", Toast.LENGTH_LONG).show();
                            return;
                        }else {
                            JSONObject object = jsonObjects.get(entry.getKey());
                            // Starts from the edition's full server record as a map, so its
                            // original fields travel with the request, then replaces the editable
                            // counts with the text typed in the row.
                            HashMap<String,String> stringHashMap = gson.fromJson(object.toString(),HashMap.class);
                            stringHashMap.put("bnr",dbbnr.getText().toString());
                            stringHashMap.put("short",dbshort.getText().toString());
                            stringHashMap.put("torn",dbtorn.getText().toString());
                            stringHashMap.put("unsold",dbunsold.getText().toString());
                            stringHashMap.put("edtn",dbedn.getText().toString());
                            hashMaps.add(stringHashMap);
                        }
                    }
                }
                // data is sent as one JSON array string of all row maps rather than as separate
                // form fields.
                pubList.put("data", gson.toJson(hashMaps));
                // Depot and user ids come from the shared preferences under the keys shown.
                pubList.put("depotID", sp.getDepotId("DEPOT_ID"));
                pubList.put("userId", sp.getUserInfo("USER_ID"));
                Log.d("pubList",gson.toJson(hashMaps));
                Log.d("pubList",gson.toJson(pubList));
                submitData();
            }
        });

    }
    /**
     * Loads the summary for the stored depot and rebuilds the publication rows; it clears only
     * jsonObjects and pubHashMaps before the request.
     */
    private void setData() {

        pubHashMaps.clear();
        jsonObjects.clear();

        Utils.showLoader(mContentParent, loader);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotSummery", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                Log.d("DepotCloseSummary", "MUR UPDAT HAWK: ERESPONSE " + response);
                try {
                    // A response that is not successful shows the server's message and leaves the
                    // existing rows and totals unchanged.
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject obj = new JSONObject(response);
                        JSONObject dataobj = obj.getJSONObject("data");
                        JSONObject copyInfoobj = dataobj.getJSONObject("DepotCopyInfo");
                        cash_cash.setText(copyInfoobj.getString("cashAmount"));
                        cash_coupon.setText(copyInfoobj.getString("couponAmount"));
                        cash_credit.setText(copyInfoobj.getString("creditAmount"));
                        cash_wallet.setText(copyInfoobj.getString("walletAmount"));
                        JSONArray publications = copyInfoobj.getJSONArray("PubliCationData");
                        LayoutInflater finflater =
                                (LayoutInflater) getApplicationContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // An empty publication array returns before the old rows are removed, so
                        // whatever was displayed stays on screen.
                        if (publications == null || publications.toString().isEmpty() || publications.length() <= 0) {
                            return;
                        }
                        // Old rows are removed only once there is new data to replace them.
                        parent_copy_report.removeAllViews();
                        for (int i = 0; i < publications.length(); i++) {
                            JSONObject copyInfo = publications.getJSONObject(i);
                            // Entries without a non-empty PUBLCODE get no row and are left out of
                            // both maps, so they are never submitted.
                            if (copyInfo.has("PUBLCODE") && !copyInfo.getString("PUBLCODE").isEmpty()) {
                                // one row per publication
                                View view = finflater.inflate(R.layout.item_pub_biverification, null, false);
                                // Keyed by edition code, so a later entry with the same code
                                // replaces the earlier one in this map.
                                publicationViewMap.put(copyInfo.getString("EDTNCODE"), view);
                                EditText dbedn = view.findViewById(R.id.db_edn);
                                EditText dbbnr = view.findViewById(R.id.db_bnr);
                                EditText dbshort = view.findViewById(R.id.db_short);
                                EditText dbtorn = view.findViewById(R.id.db_torn);
                                EditText dbunsold = view.findViewById(R.id.db_unsold);
                                TextView edncode = view.findViewById(R.id.edncode);
                                TextView pub = view.findViewById(R.id.pub);
                                TextView po = view.findViewById(R.id.po);
                                TextView nps = view.findViewById(R.id.nps);
                                TextView exc = view.findViewById(R.id.exc);
                                TextView bal = view.findViewById(R.id.bal);

                                // JSONObject.getString throws JSONException when a key is missing,
                                // so one absent field ends the whole loop in the catch below and
                                // shows "data not available", with rows added so far still in the
                                // layout.
                                edncode.setText(copyInfo.getString("EDTNCODE") != null ? copyInfo.getString("EDTNCODE") : "0");
                                pub.setText(copyInfo.getString("PUBLNAME") != null ? copyInfo.getString("PUBLNAME") : "0");
                                po.setText(copyInfo.getString("TOTALCOPIES") != null ? copyInfo.getString("TOTALCOPIES") : "0");
                                nps.setText(copyInfo.getString("NPS") != null ? copyInfo.getString("NPS") : "0");
                                exc.setText(copyInfo.getString("EXCHANGECOPIES") != null ? copyInfo.getString("EXCHANGECOPIES") : "0");
                                bal.setText(copyInfo.getString("BALANCECOPIES") != null ? copyInfo.getString("BALANCECOPIES") : "0");
                                dbbnr.setText(copyInfo.getString("BNR") != null ? copyInfo.getString("BNR") : "0");
                                dbshort.setText(copyInfo.getString("SHORT") != null ? copyInfo.getString("SHORT") : "0");
                                dbtorn.setText(copyInfo.getString("TORN") != null ? copyInfo.getString("TORN") : "0");
                                dbunsold.setText(copyInfo.getString("UNSOLD") != null ? copyInfo.getString("UNSOLD") : "0");
                                dbedn.setText(copyInfo.getString("EDTNCODE") != null ? copyInfo.getString("EDTNCODE") : "0");

                                pubSingle.clear();
                                pubSingle.put("edtncode", copyInfo.getString("EDTNCODE") != null ? copyInfo.getString("EDTNCODE") : "0");
                                pubSingle.put("edtnname", copyInfo.getString("EDTNNAME") != null ? copyInfo.getString("EDTNNAME") : "0");
                                pubSingle.put("publcode", copyInfo.getString("PUBLCODE") != null ? copyInfo.getString("PUBLCODE") : "0");
                                pubSingle.put("publname", copyInfo.getString("PUBLNAME") != null ? copyInfo.getString("PUBLNAME") : "0");
                                pubSingle.put("totalcopies", copyInfo.getString("TOTALCOPIES") != null ? copyInfo.getString("TOTALCOPIES") : "0");
                                pubSingle.put("nps", copyInfo.getString("NPS") != null ? copyInfo.getString("NPS") : "0");
                                pubSingle.put("exchangecopies", copyInfo.getString("EXCHANGECOPIES") != null ? copyInfo.getString("EXCHANGECOPIES") : "0");
                                pubSingle.put("balancecopies", copyInfo.getString("BALANCECOPIES") != null ? copyInfo.getString("BALANCECOPIES") : "0");

                                // Stored under the same edition code as the row view, which the
                                // submit listener depends on when it looks up the record for each
                                // view.
                                jsonObjects.put(copyInfo.getString("EDTNCODE"), copyInfo);
                                hashMaps.add(pubSingle);
                                parent_copy_report.addView(view);
                            }
                        }

                        Log.d("hashMaps111",gson.toJson(hashMaps));
                        Log.d("hashMaps11112",gson.toJson(jsonObjects));
                    } else {
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"data not available",Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The same header map from Utils is used by all three requests here.
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The summary is requested by depot id alone, while the status check also sends
                // the user id and the app version.
                params.put("depot_id", sp.getDepotId("DEPOT_ID"));
                Log.d("DepotCloseSummary", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        // Utils.setVolleyTimeout wraps every request in this activity before it is queued.
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }

    /**
     * Must be called only after pubList is filled, because getParams returns that field as it
     * stands when Volley builds the body.
     */
    private void submitData() {

        Utils.showLoader(mContentParent, loader);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotSummeryDetails", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                Utils.hideLoader(mContentParent, loader);
                Log.d("DepotCloseSummary", "MUR UPDATE HAWK: RESPONSE " + response);
                try {
                    if (JsonParsor.isReqSuccesful(response)) {
                        // On success the absent-hawker screen opens and this activity finishes, so
                        // the user cannot go back to the submitted summary.
                        startActivity(new Intent(DepotCloseSummaryActivity.this, AbsentHawkerWithReasonActivity.class));
                        finish();
                        // The toast uses the application context, so it still shows after
                        // finish().
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                try {
                    // Only rebuilds pubList as JSON for the log; any failure here is ignored and
                    // the body is sent unchanged.
                    Log.d("DepotCloseSummary", "MUR UPDATA HAWK PARAMS: " + new JSONObject(gson.toJson(pubList,HashMap.class)).toString());
                } catch (Exception e) {
                    // logging only
                }

                return pubList;

            }
        };

        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }



    /**
     * Public and taking a View so it can be wired directly as a click handler; it just runs the
     * normal back behaviour.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    AppCompatTextView btnShowAbsentHawker;
    /**
     * Asks the server whether the depot can be closed; a Success status shows the submit button
     * and hides the close label, and any other status does the reverse.
     */
    private void getDepotStatus() {
        // With no network no request is made, and both views keep their layout visibility.
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotCloseCheck", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideLoader(mContentParent, loader);
                    try {

                        Log.d("getDepotStatus", "DEPOTCLOSECHECK :  " + response);

                        // Any parse failure, or a null status, lands in the catch below and only
                        // shows the exception message, leaving visibility unchanged.
                        DepotInfoStatus mDepotInfoStatus = gson.fromJson(response, DepotInfoStatus.class);
                        if (mDepotInfoStatus.getStatus().equals("Success")) {
                            submit.setVisibility(View.VISIBLE);
                            close.setVisibility(View.GONE);
                        } else {
                            submit.setVisibility(View.GONE);
                            close.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.hideLoader(mContentParent, loader);
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    String version;
                    try
                    {
                        // Sends the installed versionCode as text; if the package lookup fails, an
                        // empty string is sent in its place.
                        version = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        e.printStackTrace();
                        version = "";
                    }

                    params.put("version", version);
                    String depotId = sp.getDepotId("DEPOT_ID");
                    String userId = sp.getUserInfo("USER_ID");
                    params.put("DepotId", depotId);
                    params.put("UserId", userId);

                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }

    }

}
