/*
 * Activity screen where a depot user records sampling copies given to a hawker against a chosen
 * competitor. On start it loads depot information into a per-publication report. Unless launched
 * with activityType "fromHome", it also loads the hawker's per-edition bookings into the
 * RecyclerView adapter and fills the competitor dropdown list. Submit reads copy counts and
 * edition codes from the adapter and posts them to the rate calculation endpoint; the returned
 * EDTNROW array is stored in EDTN_WISE_Array and then sent by SaveData together with competitorId.
 * The order is fixed: SaveData is only reached from a successful rate response, and a successful
 * save restarts this activity with activityType "fromHome".
 */
package com.db.nps.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.Api.Util;
import com.db.nps.NPSale;
import com.db.nps.R;
import com.db.nps.adapter.DroupdownMenuAdapter;
import com.db.nps.adapter.SampliningCopyAdapter;
import com.db.nps.model.DroupDownModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.edition.EditionRateModel;
import com.db.nps.pojo.edition.EditionRatePojo;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SamplingCopy extends ParentActivity implements DroupdownMenuAdapter.OnMeneuClickListnser {
    /**
     * Stays null until getBookings2 receives a "Success" response; the submit handler treats null
     * as "no edition list loaded yet".
     */
    SampliningCopyAdapter sampliningCopyAdapter;
    Context mContext;

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;
    @BindView(R.id.report_parent)
    LinearLayout report_parent;
    @BindView(R.id.relSuccess)
    RelativeLayout relSuccess;
    @BindView(R.id.retry)
    MaterialButton retry;
    @BindView(R.id.getCompLayout)
    LinearLayout getCompLayout;
    @BindView(R.id.order_title)
    TextView order_title;
    @BindView(R.id.progress)
    LinearLayout progress;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.selectOption)
    TextView selectOption;
    @BindView(R.id.fetchSample)
    ProgressBar fetchSample;
    @BindView(R.id.mainView)
    LinearLayout mainView;

    /**
     * Filled by getCompateterData and handed to the dropdown each time selectOption is tapped;
     * entries are only appended, never cleared.
     */
    ArrayList<DroupDownModel> selectCompetitor;
    /**
     * Edition rows from the bookings response, passed unchanged to the adapter.
     */
    List<EditionRatePojo> list;

    /**
     * Replaced on every submit with the adapter's current rows.
     */
    ArrayList<EditionRatePojo> sendArray;
    JSONArray jsonArray;
    /**
     * Set only in the calculateRate response handler, just before SaveData is called, so it is
     * never read by SaveData before it is assigned.
     */
    JSONArray EDTN_WISE_Array;
    /**
     * Rebuilt on each submit together with editioCodeList; index i of both lists comes from the
     * same adapter row.
     */
    ArrayList<String> noofCopies;
    ArrayList<String> editioCodeList;
    /**
     * Holds the literal string "null" until onOptionClick stores a real id; submit refuses to
     * continue while the value equals "null", ignoring case.
     */
    String competitorId = "null";
    String activityType;
    protected NPSale app;
    private static final String TAG = "SamplingCopy";
    /**
     * Sent as orderType in the depot info request.
     */
    private String orderType = "1";
    private String depoId;
    private String hawkerMobile;
    private String hawkerName;
    private String hawkerId;
    private String hawkerCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampling_copy);
        // Keeps the soft keyboard shown and resizes the layout around it rather than covering the
        // list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("Sampling Copy");
        ButterKnife.bind(this);
        sendArray = new ArrayList<>();
        selectCompetitor = new ArrayList<>();
        mContext = this;
        // Assigns fields inherited from ParentActivity; every request in this class goes through
        // mRequestQue and reads depot and user values from sp.
        mRequestQue = MyVolley.getInstance().getRequestQueue();
        sp = MySharedPreferences.getInstance(this);
        app = (NPSale) getApplicationContext();
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(SamplingCopy.this, LinearLayoutManager.VERTICAL, false));
        // Reads the status saved by an earlier fetchData call, because the fetch started below has
        // not answered yet. A change saved by this run's fetch only shows on the next creation.
        if (sp.getDepotNStatus().equalsIgnoreCase("false")) {
            order_title.setTextColor(Color.RED);
            order_title.setText("DEPOT CLOSED");
            retry.setVisibility(View.VISIBLE);
            getCompLayout.setVisibility(View.GONE);
            mName.setVisibility(View.GONE);
        }
        // When offline, nothing is loaded and only a toast appears; the submit listener below is
        // still attached in both cases.
        if (Utils.isNetworkAvailable()) {
            fetchData();
            activityType = getIntent().getStringExtra("activityType");
            // Any other activityType shows the competitor selector again, even if the depot-closed
            // branch above hid it. Bookings and competitors are loaded as two independent
            // requests, whose completion order is not fixed. With "fromHome", neither is loaded,
            // so submit stops at the competitor check.
            if (!activityType.equalsIgnoreCase("fromHome")) {
                progress.setVisibility(View.VISIBLE);
                competitorId = "null";
                getCompLayout.setVisibility(View.VISIBLE);
                selectOption.setVisibility(View.VISIBLE);
                getBookings2();
                getCompateterData();
            }
            // Opens the hawker search with flag "15" and finishes this screen, so picking a hawker
            // there does not return here through the back stack.
            mName.setOnClickListener(view -> {
                Intent intent = new Intent(SamplingCopy.this, AllSearcHingHawkers.class);
                intent.putExtra("flag", "15");
                startActivity(intent);
                finish();
            });
            // The role suffix is " ( CI )" for role "3" and " ( CH )" for role "2"; any other role
            // leaves the toolbar title unchanged.
            if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
                String depotName = sp.getUserInfo("USER_NAME");
                String mobile = sp.getUserInfo("USER_MOBILE_NUMBER");
                toolbar_subtitle.setText(mobile);
                if (sp.getUserRole("USER_ROLE").equals("3")) {
                    toolbar_title.setText(depotName + " ( CI )");
                } else if (sp.getUserRole("USER_ROLE").equals("2")) {
                    toolbar_title.setText(depotName + " ( CH )");
                }
            }
            // The dropdown shows whatever selectCompetitor holds at tap time, so a tap before the
            // competitor response arrives lists nothing. The choice comes back through
            // onOptionClick, because this activity is the listener.
            selectOption.setOnClickListener(view -> Util.showDropDown(selectCompetitor, "Select sampling against", mContext, this));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }
        // Checks run in order: competitor chosen, then adapter present. Only then are rows read
        // and the rate request started.
        submit.setOnClickListener(view -> {
            noofCopies = new ArrayList<>();
            editioCodeList = new ArrayList<>();
            if (competitorId.equalsIgnoreCase("null")) {
                Toast.makeText(mContext, "Please Select competitor", Toast.LENGTH_SHORT).show();
            } else if (sampliningCopyAdapter == null) {
                Toast.makeText(mContext, "Please Add Depo", Toast.LENGTH_SHORT).show();
            } else {
                sampliningCopyAdapter.notifyDataSetChanged();
                sendArray = sampliningCopyAdapter.getArrayData();

                if (sendArray != null) {
                    jsonArray = new JSONArray();
                    // Example: rows with copy counts 10 and 5 and edition codes X and Y give
                    // noofCopies [10, 5] and editioCodeList [X, Y]. Each pair is also put into
                    // jsonArray as SUPPLY_COPY and EDITION_CODE.
                    for (int i = 0; i < sendArray.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("SUPPLY_COPY", sendArray.get(i).getPREVDAYCOPIES());
                            jsonObject.put("EDITION_CODE", sendArray.get(i).getEDITION_CODE());
                            noofCopies.add(sendArray.get(i).getPREVDAYCOPIES());
                            editioCodeList.add(sendArray.get(i).getEDITION_CODE());
                            jsonArray.put(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // ArrayList.toString gives "[10, 5]", and saveBookingsForReopen strips the
                    // brackets. An empty row list still proceeds, sending "[]", which becomes an
                    // empty string.
                    saveBookingsForReopen(noofCopies.toString(), editioCodeList.toString());

                } else {
                    Toast.makeText(mContext, "Please Add Depo", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Calls super.onBackPressed, not this class's onBackPressed, so HomeActivity is started once.
     * Home is brought up with CLEAR_TOP and loadData true, and this activity finishes.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        Intent intent = new Intent(SamplingCopy.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("loadData", true);
        startActivity(intent);
        finish();
        return true;
    }

    /**
     * Leaving by back always lands on HomeActivity, with loadData set so it can reload.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(SamplingCopy.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("loadData", true);
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the hawker's edition bookings through the Retrofit API service. orderType is fixed
     * at "1", and isAddExtra is only added when the launching intent carries that extra; its value
     * is the literal key.
     */
    private void getBookings2() {
        if (Utils.isNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("hawkerId", getIntent().getStringExtra("hawkerId"));
            params.put("depotId", sp.getDepotId("DEPOT_ID"));
            params.put("orderType", "1");
            params.put("day", Utils.getDay());
            if (getIntent().hasExtra("isAddExtra")) {
                params.put("isAddExtra", "isAddExtra");
            }
            Call<EditionRateModel> call = app.getApiServices().getBookings(params);
            // Retrofit on Android delivers these callbacks on the main thread, so they can update
            // views directly.
            call.enqueue(new Callback<EditionRateModel>() {

                @Override
                public void onResponse(Call<EditionRateModel> call, Response<EditionRateModel> response) {
                    Log.e("responseData", response.toString());
                    if (response.isSuccessful()) {

                        // The progress view is only hidden on a "Success" status. Other statuses,
                        // unsuccessful HTTP codes and failures leave it visible and leave the
                        // adapter null.
                        if (response.body() != null && response.body().getData() != null) {
                            if (response.body().getStatus().equals("Success")) {
                                progress.setVisibility(View.GONE);
                                list = response.body().getData();
                                sampliningCopyAdapter = new SampliningCopyAdapter(list, mContext);
                                listView.setAdapter(sampliningCopyAdapter);
                            }
                        } else {
                            Toast.makeText(app, "No response found", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                public void onFailure(Call<EditionRateModel> call, Throwable t) {
                    Toast.makeText(app, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    /**
     * Loads competitor options for the stored depot id via a Volley form POST; the whole request
     * is only sent from onCreate, when online and not from home.
     */
    private void getCompateterData() {
        final String url = "https://sales.example/api-v2/depot/deptcompatetar";
        Log.e("urldepot", "url " + url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.e("GET_deptcompatetar", " MUR ALL HAWK RES " + response);
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject jobj = new JSONObject(response);
                        if (jobj.getString("status").equalsIgnoreCase("Success")) {
                            JSONArray jsonArray = jobj.getJSONArray("data");
                            // Each entry maps id to the model id, which becomes COMPTETAR_ID; publ
                            // to the description shown on selectOption; and status to the name.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                DroupDownModel model = new DroupDownModel();
                                JSONObject object = jsonArray.getJSONObject(i);
                                model.setId(object.getString("id"));
                                model.setDescription(object.getString("publ"));
                                model.setName(object.getString("status"));
                                selectCompetitor.add(model);
                            }
                        } else {
                            // A parsed reply whose status is not "Success" shows the server
                            // message and adds no options.
                            Toast.makeText(mContext, jobj.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                return params;
            }
        };
        //Adding request to the queue
        mRequestQue.add(Utils.setVolleyTimeout(postRequest));
    }

    /**
     * Second step of submit, only called after a successful rate calculation. It posts the EDTNROW
     * array as JSON text with depot, hawker, user and competitor ids and copy type "4". Every
     * outcome closes the "Please Wait" dialog opened by saveBookingsForReopen.
     */
    private void SaveData() {
        if (Utils.isNetworkAvailable()) {
            final String url = "https://sales.example/api-v2/ordersave/sampleCopySave";
            Log.e("urldepot", "url " + url);
            StringRequest postRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.e("GET_deptcompatetar", " MUR ALL HAWK RES " + response);
                        if (JsonParsor.isReqSuccesful(response)) {
                            JSONObject jobj = new JSONObject(response);
                            // On success the success layout is shown briefly, then this activity
                            // is restarted with activityType "fromHome" and finished. The new
                            // intent carries no hawkerId or depoId extras.
                            if (jobj.getString("status").equalsIgnoreCase("Success")) {
                                Util.hideDialog("Your Data Is successfully saved", mContext);
                                mainView.setVisibility(View.GONE);
                                relSuccess.setVisibility(View.VISIBLE);
                                Toast.makeText(mContext, jobj.getString("message"), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(SamplingCopy.this, SamplingCopy.class);
                                intent.putExtra("activityType", "fromHome");
                                startActivity(intent);
                                finish();
                            } else {
                                Util.hideDialog("Data not saved", mContext);
                                Toast.makeText(mContext, jobj.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Util.hideDialog("Data not saved", mContext);
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.hideDialog("Data not saved", mContext);
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Util.hideDialog("Data not saved", mContext);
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

                    params.put("DEPOT_ID", sp.getDepotId("DEPOT_ID"));
                    // Taken from the launching intent, the same extra used by getBookings2.
                    params.put("HAWKER_ID", getIntent().getStringExtra("hawkerId"));
                    // Serialised as JSON array text; the value was assigned from the calculateRate
                    // response before this request was created.
                    params.put("EDTN_WISE_COPY", EDTN_WISE_Array.toString());
                    params.put("USER_ID", sp.getDepotId("USER_ID"));
                    params.put("COMPTETAR_ID", competitorId);
                    params.put("COPYTYPE", "4");
                    Log.d("SamplingCopy", "SaveData-->>: " + params.toString());
                    return params;
                }
            };
            //Adding request to the queue
            mRequestQue.add(Utils.setVolleyTimeout(postRequest));
        } else {
            Util.hideDialog("Data not saved", mContext);
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * First step of submit. It sends the comma-and-space separated copy counts and edition codes
     * for pricing, and only a successful response leads on to SaveData. The "Please Wait" dialog
     * opens before the network check; it is closed when the save succeeds or any step fails.
     */
    private void saveBookingsForReopen(final String noofCopies, final String editionCodes) {
        String results = "Please Wait";
        Util.showDialog(results, this);
        if (Utils.isNetworkAvailable()) {
            // Strips the list brackets, so "[10, 5]" becomes "10, 5"; the comma-and-space
            // separators stay inside the sent value.
            String getNoofCoies = noofCopies.replace("[", "");
            getNoofCoies = getNoofCoies.replace("]", "");

            String getEditionCodes = editionCodes.replace("[", "");
            getEditionCodes = getEditionCodes.replace("]", "");

            Log.d(TAG, "MUR saveBookings: " + getNoofCoies + "   " + getEditionCodes);
            // Copied into final locals so the anonymous request can read them in getParams, which
            // Volley calls later.
            final String finalGetNoofCoies = getNoofCoies;
            final String finalGetEditionCodes = getEditionCodes;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://sales.example/api-v2/pricing/calculateRate",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                if (JsonParsor.isReqSuccesful(response)) {
                                    JSONObject jobj = new JSONObject(response);
                                    // A missing data object or EDTNROW array throws JSONException;
                                    // the catch below closes the dialog, and SaveData is not
                                    // reached.
                                    JSONObject object = jobj.getJSONObject("data");
                                    EDTN_WISE_Array = object.getJSONArray("EDTNROW");
                                    Log.d(TAG, "EDTN_WISE_Array: " + EDTN_WISE_Array.toString());
                                    SaveData();
                                } else {
                                    Util.hideDialog("Data not saved", mContext);
                                    Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Util.hideDialog("Data not saved", mContext);
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Util.hideDialog("Data not saved", mContext);
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("day", Utils.getDay());
                    params.put("edtnCode", finalGetEditionCodes);
                    params.put("noofCopies", finalGetNoofCoies);
                    // No exchange copies are priced here; the value is always "0".
                    params.put("noofExchange", "0");
                    // Uses the depoId extra from the launching intent, while SaveData and the
                    // other requests use the depot id from sp.
                    params.put("depotId", getIntent().getStringExtra("depoId"));

                    Log.d(TAG, "MUR SAVE Params: " + params.toString());
                    return params;
                }
            };
            //Adding request to the queue
            mRequestQue.add(Utils.setVolleyTimeout(stringRequest));


        } else {
            Util.hideDialog("Data not saved", mContext);
            Toast.makeText(getApplicationContext(), R.string.no_internet,
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Stores the picked id, which ends the "null" guard in submit and is sent as COMPTETAR_ID, and
     * shows the option's description on the selector.
     */
    @Override
    public void onOptionClick(DroupDownModel droupDownModel) {
        Util.hideDropDown();
        competitorId = droupDownModel.getId();
        selectOption.setText(droupDownModel.getDescription());
    }

    /**
     * Loads depot information, from dateWiseCopy when the intent has a date extra and from
     * depotInfo otherwise. The spinner is shown first and only hidden once the publication data is
     * stored, so error paths leave it visible.
     */
    private void fetchData() {
        fetchSample.setVisibility(View.VISIBLE);
        String url = getIntent().hasExtra("date") ? "https://sales.example/api-v2/depot/dateWiseCopy"
                : "https://sales.example/api-v2/depot/depotInfo";
        Log.d("DEPOT_INFO :url", url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String depoData) {
                Log.d("SamplingCopy","MUR depoData : " + depoData);
                try {
                    if (JsonParsor.isReqSuccesful(depoData)) {
                        JSONObject object = new JSONObject(depoData);
                        JSONObject jsonObject = object.getJSONObject("data");

                        JSONObject UserDepotInfoObj = jsonObject.getJSONObject("UserDepotInfo");

                        // Saves the open status as "Success" or "false" for the depot-closed check
                        // that onCreate runs on its next creation; without the key, the stored
                        // value is left as it was.
                        if (jsonObject.has("DepotOpenStatus")) {
                            if (jsonObject.getBoolean("DepotOpenStatus")) {
                                sp.setDepotNStatus("Success");
                            } else {
                                sp.setDepotNStatus("false");
                            }
                        }
                        // Without a date extra the depotAllHawker array must be present: a missing
                        // array throws, and the catch skips everything below, including the report
                        // rows.
                        if (!getIntent().hasExtra("date")) {
                            Log.d("DEPOT_INFO", jsonObject.toString());
                            Log.d("DEPOT_INFO hawkers", jsonObject.getJSONArray("depotAllHawker").length() + "");
                        }

                        // Only the absence of DepotTimeLeft has a visible effect, a toast.
                        if (jsonObject.has("DepotTimeLeft")) {
                            jsonObject.getString("DepotTimeLeft");
                        } else {
                            Toast.makeText(getApplicationContext(), "No depot Time", Toast.LENGTH_LONG).show();
                        }

                        // A LOGOUTSTATUS of "0" clears stored data, keeps the current user id
                        // under TEMP_USER_ID, and sends the user to LoginActivity on a cleared
                        // task.
                        String LOGOUTSTATUS = UserDepotInfoObj.getString("LOGOUTSTATUS");
                        if (LOGOUTSTATUS.equals("0")) {
                            String tempId = sp.getUserInfo("USER_ID");
                            sp.clearData();
                            sp.setData("TEMP_USER_ID", tempId);
                            Intent intent = new Intent(SamplingCopy.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                        JSONObject publicationObj  = jsonObject.getJSONObject("DepotCopyInfo");
                        if (publicationObj.has("PubliCationData")) {
                            JSONArray publication = publicationObj.getJSONArray("PubliCationData");
                            Type type = new TypeToken<JSONArray>() {}.getType();
                            gson.toJson(publication, type);
                            // Stores the whole raw response text, not only the publication array.
                            sp.setPOData(depoData);

                            if(sp.getPOData() != null){
                                fetchSample.setVisibility(View.GONE);
                                try {
                                    if (publicationObj.has("PubliCationData")) {
                                        if (publication.length() > 0) {
                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                            // Clears earlier rows so that a repeated fetch does
                                            // not duplicate the report.
                                            report_parent.removeAllViews();
                                            report_parent.invalidate();
                                            // One report row per publication, showing name, total,
                                            // NPS, exchange and balance copies. A bad entry throws
                                            // into the inner catch; rows added before it stay on
                                            // screen.
                                            for (int pub = 0; pub < publication.length(); pub++) {
                                                JSONObject pubobj = publication.getJSONObject(pub);

                                                final View addView = inflater.inflate(R.layout.item_home_report, null, false);
                                                TextView pub_txt = addView.findViewById(R.id.pub);
                                                TextView tot_txt = addView.findViewById(R.id.tot);
                                                TextView nps_txt = addView.findViewById(R.id.nps);
                                                TextView exc_txt = addView.findViewById(R.id.exc);
                                                TextView bal_txt = addView.findViewById(R.id.bal);

                                                pub_txt.setText(pubobj.getString("PUBLNAME"));
                                                tot_txt.setText(pubobj.getString("TOTALCOPIES"));
                                                nps_txt.setText(pubobj.getString("NPS"));
                                                exc_txt.setText(pubobj.getString("EXCHANGECOPIES"));
                                                bal_txt.setText(pubobj.getString("BALANCECOPIES"));

                                                report_parent.addView(addView);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(depoData), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // UserId is sent only when the stored value is present and is not the literal
                // string "null".
                if (sp.getUserInfo("USER_ID") != null && !sp.getUserInfo("USER_ID").equals("null")) {
                    params.put("UserId", sp.getUserInfo("USER_ID"));
                }
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("orderType", orderType);
                // The date extra both picks the dateWiseCopy URL and is sent here, so the two stay
                // consistent.
                if (getIntent().hasExtra("date")) {
                    params.put("date", getIntent().getStringExtra("date"));
                }
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(postRequest));
    }
}
