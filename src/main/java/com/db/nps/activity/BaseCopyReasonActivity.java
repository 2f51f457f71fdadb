/*
 * Collects a reason for each edition whose entered copy count differs from its base count, then
 * forwards those reasons to the next screen. onCreate reads the booking rows and hawker details
 * from the launching intent, starts a POST request for the increase and decrease reason lists, and
 * builds one row per booking. Tapping a row's reason button records that row in currView and
 * currPojo and opens the matching spinner. onItemSelected then stores the picked reason id on the
 * booking and in hashMap, keyed by edition code. validate needs one map entry per booking row
 * before it sends the map as JSON, with the intent extras, to PaymentActivity when a date extra is
 * present, or to OTPVerificationActivity otherwise.
 */
package com.db.nps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.BookingRatePojo;
import com.db.nps.pojo.ReductionReasonsPojo;
import com.db.nps.utils.Utils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The activity is itself the selection listener for both spinners, so onItemSelected tells them
 * apart by the parent's view id.
 */
public class BaseCopyReasonActivity extends ParentActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = "BaseCopyReasonActivity";

    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * These are copied from the intent extras in onCreate, but validate reads the extras again
     * when it forwards them.
     */
    private String hawkerId;
    private String otp;
    private String hawkerName;
    private String hawkerMobile;
    private String totalCopies;
    private String totalAmount;

    /**
     * Filled from the response in getData with a prompt entry at index 0, so a spinner position
     * indexes straight into this list; it stays null until a successful response arrives.
     */
    private List<ReductionReasonsPojo.DecressReason> decressReasonList;

    @BindView(R.id.spinner_decrease)
    Spinner spnrDecrease;

    private List<ReductionReasonsPojo.IncressReason> incressReasonsList;
    @BindView(R.id.spinner_increase)
    Spinner spnrIncrease;
    ReasonAdapterDecressReason reasonAdapterDecressReason;
    ReasonAdapterIncressReason reasonAdapterIncressReason;

    private boolean mFalseVal = false;
    private String depoId;
    /**
     * These hold the id last picked in each spinner and are only read inside onItemSelected for
     * the row being handled.
     */
    private String strDecressReasonId = null;
    private String strIncressReasonId = null;


    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.submit)
    MaterialButton mSubmit;
    @BindView(R.id.depotname)
    TextView depotname;
    @BindView(R.id.depotunit)
    TextView depotunit;
    private ArrayList<BookingRatePojo> bookingRatePojos;
    /**
     * Maps edition code to chosen reason id. A later pick for the same edition replaces the
     * earlier one, so the map can hold at most one entry per distinct edition code.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private String orderType;
    private String res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_copy_reason);
        ButterKnife.bind(this);

        // Both checks end the activity before any view set-up, because initView iterates the list
        // without a null check.
        if (!getIntent().hasExtra("bookingRatePojos")) {
            finish();
            return;
        }
        if (getIntent().getParcelableArrayListExtra("bookingRatePojos") == null) {
            finish();
            return;
        }

        depotname.setText(sp.getDepotName());
        depotunit.setText(sp.getDepotUnitName());
        spnrDecrease.setOnItemSelectedListener(this);
        spnrIncrease.setOnItemSelectedListener(this);


        // Without a 'res' extra, finish() is called but does not return, so the rest of onCreate
        // still runs.
        if (getIntent().hasExtra("res")) {
            res = getIntent().getStringExtra("res");
            hawkerId = getIntent().getStringExtra("hId");
            hawkerName = getIntent().getStringExtra("hawkerName");
            hawkerMobile = getIntent().getStringExtra("mobile");
            orderType = getIntent().getStringExtra("orderType");
        } else
            finish();
        // Without a network only a toast is shown, and both spinners stay without items.
        if (!Utils.isNetworkAvailable())
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        else
            getData();
        // The request queued above is answered asynchronously on the main thread, so its response
        // is handled after onCreate, and therefore after initView, has finished.
        bookingRatePojos = getIntent().getParcelableArrayListExtra("bookingRatePojos");
        initView();
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
    }

    /**
     * Passes only when every booking row has a reason: the map must hold as many entries as there
     * are rows, and none of its values may be null. For example, three rows with reasons picked
     * for only two fail the size check with 'no reason found 3'.
     */
    private void validate() {

        if (bookingRatePojos == null) {
            Toast.makeText(getApplicationContext(), "no reason found 1", Toast.LENGTH_LONG).show();
            return;
        }

        if (hashMap == null) {
            Toast.makeText(getApplicationContext(), "no reason found 2", Toast.LENGTH_LONG).show();
            return;
        }
        if (bookingRatePojos.size() != hashMap.size()) {
            Toast.makeText(getApplicationContext(), "no reason found 3", Toast.LENGTH_LONG).show();
            return;
        }


        boolean b = true;

        // Values are reason ids stored by onItemSelected, so a null appears only if a reason's id
        // itself was null.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            if (entry.getValue() == null)
                b = false;
        }
        if (!b) {
            Toast.makeText(getApplicationContext(), "Please select reason", Toast.LENGTH_LONG).show();
        } else {
            Intent intent;
            // A 'date' extra routes the flow to payment and is passed along; without it the flow
            // goes to OTP verification.
            if (getIntent().hasExtra("date")) {
                intent = new Intent(BaseCopyReasonActivity.this, PaymentActivity.class);
                intent.putExtra("date", getIntent().getStringExtra("date"));

            } else
                intent = new Intent(BaseCopyReasonActivity.this, OTPVerificationActivity.class);
            // CLEAR_TOP removes any activities above an existing instance of the target in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("res", getIntent().getStringExtra("res"));
            intent.putExtra("hId", getIntent().getStringExtra("hId"));
            intent.putExtra("hawkerName", getIntent().getStringExtra("hawkerName"));
            intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
            intent.putExtra("orderType", getIntent().getStringExtra("orderType"));
            // The reason map is sent as one JSON string of edition code to reason id.
            intent.putExtra("reasonMap", gson.toJson(hashMap, HashMap.class));
            startActivity(intent);


        }


    }

    /**
     * Builds one row per booking and tags the row and its reason button with that booking, so the
     * click handler can recover it. removeAllViews runs first so a repeat call does not duplicate
     * rows.
     */
    private void initView() {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentView.removeAllViews();
        for (BookingRatePojo pojo : bookingRatePojos) {

            Log.d("pojo", pojo.toString());

            View view = inflater.inflate(R.layout.item_base_copy_reduction_label, null);
            view.setTag(pojo);
            Button actualbase = view.findViewById(R.id.actualbase);
            Button editioncode = view.findViewById(R.id.editioncode);
            Button diff = view.findViewById(R.id.diff);
            Button reason = view.findViewById(R.id.reason);
            reason.setVisibility(View.VISIBLE);
            reason.setTag(pojo);

            editioncode.setText(pojo.getEditionCode());
            actualbase.setText(pojo.getActualBaseVal());

            // The difference shown is the absolute gap between the entered and base counts,
            // suffixed '+' in green for an increase. For example, entered 12 and base 10 show
            // '2+'. Both values must parse as integers, or parseInt throws.
            if (pojo.isMax()) {
                int i1 = Integer.parseInt(pojo.getEnterVal());
                int i2 = Integer.parseInt(pojo.getActualBaseVal());
                int difMath = Math.max(i1, i2) - Math.min(i1, i2);

                // With an 'isAddExtra' extra, the base column shows the booking's upper copy limit
                // instead of its base value.
                if (getIntent().hasExtra("isAddExtra")) {
                    actualbase.setText(pojo.getUppercopylimit());
                    diff.setText(pojo.getEnterVal());
                }

                diff.setText(difMath + "+");
                diff.setTextSize(15.0f);
                diff.setTextColor(ContextCompat.getColor(this, R.color.md_green_800));
            } else if (pojo.isMin()) {
                int i1 = Integer.parseInt(pojo.getEnterVal());
                int i2 = Integer.parseInt(pojo.getActualBaseVal());
                int difMath = Math.max(i1, i2) - Math.min(i1, i2);
                diff.setText(difMath + "-");
                diff.setTextSize(15.0f);
                diff.setTextColor(ContextCompat.getColor(this, R.color.md_red_800));
            }


            // Each click makes this row the target of the next spinner pick. A row flagged neither
            // min nor max only logs its tag and opens no spinner.
            reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof BookingRatePojo) {

                        // The captured row view is kept so that onItemSelected can relabel this
                        // row's reason button after a pick.
                        currView = view;
                        currPojo = (BookingRatePojo) v.getTag();


                        Log.d("viewinfo", pojo.getActualBaseVal() + "");
                        Log.d("viewinfo", pojo.getEditionCode() + "");
                        Log.d("viewinfo", pojo.getEnterVal() + "");

                        // Open the spinner matching the direction of the change
                        if (currPojo.isMin()) {
                            spnrDecrease.performClick();
                            return;
                        } else if (currPojo.isMax()) {
                            spnrIncrease.performClick();
                            return;
                        }
                    }
                    Log.d("viewinfo", v.getTag() + "");


                }
            });
            parentView.addView(view);


        }


    }


    /**
     * Posts to the reason endpoint with headers from Utils.getHeader and a timeout from
     * Utils.setVolleyTimeout. The success handler installs both spinner adapters.
     */
    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/incressDecressReason",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The loader is hidden on success and on error.
                        Utils.hideLoader(mContentParent, loader);
                        Log.d("BaseCopyReasonActivity", "respose : " + response);

                        try {
                            // A body the parser flags as unsuccessful shows the parser's message
                            // instead. A JSONException from either parser call shows 'Invalid
                            // response'.
                            if ((JsonParsor.isReqSuccesful(response))) {

                                ReductionReasonsPojo reductionReasonsPojo = gson.fromJson(response, ReductionReasonsPojo.class);


                                // Each missing level of the response stops set-up with its own
                                // toast. Since the adapters are installed only after all checks
                                // pass, both spinners then stay empty.
                                if (reductionReasonsPojo == null) {
                                    Toast.makeText(getApplicationContext(), "No reponse found", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (reductionReasonsPojo.getData() == null) {
                                    Toast.makeText(getApplicationContext(), "Null reponse", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (reductionReasonsPojo.getData().getDecressReason() == null) {
                                    Toast.makeText(getApplicationContext(), "Decress Reason null reponse", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (reductionReasonsPojo.getData().getIncressReason() == null) {
                                    Toast.makeText(getApplicationContext(), "Incress Reason null reponse", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // Gson builds these as mutable lists, and the inserts at index 0
                                // below rely on that. The lists are shared with the parsed
                                // response object.
                                incressReasonsList = reductionReasonsPojo.getData().getIncressReason();
                                decressReasonList = reductionReasonsPojo.getData().getDecressReason();

                                // Prompt entries with id "-1" shown first in each spinner
                                ReductionReasonsPojo.IncressReason incressReason = new ReductionReasonsPojo.IncressReason();
                                incressReason.setReduction_reason("Please select increase reason");
                                reductionReasonsPojo.getData().getIncressReason();
                                incressReason.setId("-1");
                                incressReasonsList.add(0, incressReason);
                                ReductionReasonsPojo.DecressReason decressReason = new ReductionReasonsPojo.DecressReason();
                                decressReason.setReduction_reason("Please select decrease reason");
                                decressReason.setId("-1");
                                reductionReasonsPojo.getData().getDecressReason();
                                decressReasonList.add(0, decressReason);

                                // getView inflates item_reason_adapter itself, so resource ids of
                                // 0 are passed; the open dropdown uses the platform layout set
                                // next.
                                reasonAdapterDecressReason = new ReasonAdapterDecressReason(BaseCopyReasonActivity.this, 0, 0, decressReasonList);

                                reasonAdapterDecressReason.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // Installing an adapter makes the spinner report position 0.
                                // currPojo is still null at that point, so onItemSelected ignores
                                // it.
                                spnrDecrease.setAdapter(reasonAdapterDecressReason);

                                reasonAdapterDecressReason.notifyDataSetChanged();


                                reasonAdapterIncressReason = new ReasonAdapterIncressReason(BaseCopyReasonActivity.this, 0, 0, incressReasonsList);
                                reasonAdapterIncressReason.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnrIncrease.setAdapter(reasonAdapterIncressReason);
                                reasonAdapterIncressReason.notifyDataSetChanged();

                            } else {
                                Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Invalid response", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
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


            // These are sent as the form body of the POST.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();
                map.put("date", "date");


                return map;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }


    /**
     * Handles a pick from either spinner for the row in currPojo. It takes the id at the picked
     * position, stores it on the booking and in hashMap, and relabels that row's button. For
     * example, picking position 2 in the decrease spinner stores the id of
     * decressReasonList.get(2), since index 0 is the prompt.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("parent.getId()", parent.getId() + "");

        // A null item view is skipped before any list lookup or state change.
        if (view == null) {
            Log.d("view", "view is null");
            return;
        }

        if (parent.getId() == R.id.spinner_increase) {
            Log.d("spinner", "spinner_increase   =   " + view.getId());
            // A pick with no pending row is dropped here, such as the initial position-0 report
            // after setAdapter.
            if (currPojo == null)
                return;

            strIncressReasonId = incressReasonsList.get(position).getId();
            if (strIncressReasonId == "-1") {
                Toast.makeText(getApplicationContext(), "Plese select reason", Toast.LENGTH_LONG).show();
                return;
            }

            currPojo.setReasonId(strIncressReasonId);
            // Keying by edition code means that choosing again for the same row overwrites its
            // entry instead of adding one.
            hashMap.put(currPojo.getEditionCode(), strIncressReasonId);

            if (currView != null)
                ((Button) currView.findViewById(R.id.reason)).setText(incressReasonsList.get(position).getReduction_reason());

            reasonAdapterIncressReason.notifyDataSetChanged();
            reasonAdapterDecressReason.notifyDataSetChanged();
            Log.d("viewid", "spinner_increase = " + strIncressReasonId);

        } else if (parent.getId() == R.id.spinner_decrease) {
            Log.d("spinner", "spinner_decrease   =   " + view.getId());
            // As in the increase branch, nothing is recorded unless a row's reason button was
            // tapped first.
            if (currPojo == null)
                return;
            strDecressReasonId = decressReasonList.get(position).getId();

            if (strDecressReasonId == "-1") {
                Toast.makeText(getApplicationContext(), "Plese select reason", Toast.LENGTH_LONG).show();
                return;
            }

            currPojo.setReasonId(strDecressReasonId);
            // Either spinner writes into the same map, so a row's entry holds whichever reason was
            // picked last for its edition code.
            hashMap.put(currPojo.getEditionCode(), strDecressReasonId);

            if (currView != null)
                ((Button) currView.findViewById(R.id.reason)).setText(decressReasonList.get(position).getReduction_reason());

            reasonAdapterIncressReason.notifyDataSetChanged();
            reasonAdapterDecressReason.notifyDataSetChanged();


            Log.d("viewid", "spinner_decrease = " + strDecressReasonId);

        }

        if (hashMap != null)
            Log.d("hashMap" + hashMap.size(), gson.toJson(hashMap, HashMap.class));

        // Return the shared spinner to the prompt so the same reason can be chosen for another row.
        currPojo = null;
        // Any callback this triggers for the prompt finds currPojo null and returns early.
        parent.setSelection(0);

    }

    /**
     * Left empty: clearing a spinner changes no recorded reason.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * These point to the row whose reason button was clicked last. Both are null until the first
     * click, currPojo is cleared again once its reason is recorded, and selections made while it
     * is null are ignored.
     */
    View currView;
    BookingRatePojo currPojo;

    /**
     * Has no body, so any tap routed here does nothing.
     */
    public void onMeClick(View view) {
    }

    /**
     * Renders each increase reason's text into item_reason_adapter for the closed spinner.
     * convertView is not reused, so every call inflates a new row.
     */
    public class ReasonAdapterIncressReason extends ArrayAdapter<ReductionReasonsPojo.IncressReason> {

        LayoutInflater flater;

        public ReasonAdapterIncressReason(@NonNull Activity context, int resource, int textViewResourceId, @NonNull List<ReductionReasonsPojo.IncressReason> objects) {
            super(context, resource, textViewResourceId, objects);
            flater = context.getLayoutInflater();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // getItem(position) indexes incressReasonsList, so position 0 is the prompt entry
            // added in getData.
            ReductionReasonsPojo.IncressReason items = getItem(position);
            int rowItem = R.layout.item_reason_adapter;
            View rowview = flater.inflate(rowItem, null, true);
            final TextView reason = rowview.findViewById(R.id.reason);
            reason.setText(items.getReduction_reason());
            return rowview;
        }

    }

    /**
     * Renders decrease reasons the same way the increase adapter renders its items.
     */
    public class ReasonAdapterDecressReason extends ArrayAdapter<ReductionReasonsPojo.DecressReason> {

        LayoutInflater flater;

        public ReasonAdapterDecressReason(@NonNull Activity context, int resource, int textViewResourceId, @NonNull List<ReductionReasonsPojo.DecressReason> objects) {
            super(context, resource, textViewResourceId, objects);
            flater = context.getLayoutInflater();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // Position 0 here is the decrease prompt entry inserted in getData.
            ReductionReasonsPojo.DecressReason items = getItem(position);
            int rowItem = R.layout.item_reason_adapter;
            View rowview = flater.inflate(rowItem, null, true);
            final TextView reason = rowview.findViewById(R.id.reason);
            reason.setText(items.getReduction_reason());
            return rowview;
        }
    }
}
