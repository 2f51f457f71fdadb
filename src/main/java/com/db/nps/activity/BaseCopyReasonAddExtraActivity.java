/*
 * Collects a reason for each edition whose booked copy count was raised or lowered, then passes
 * the choices on to OTP verification. onCreate reads the booking rows and hawker details from the
 * launching Intent, requests the increase and decrease reason lists with Volley, and draws one row
 * per edition, each with a reason button. Tapping a row's button stores that row in currPojo and
 * currView and opens the increase or decrease spinner. onItemSelected records the chosen reason id
 * in hashMap under the row's edition code, labels the button, then clears currPojo and resets the
 * spinner. validate needs as many map entries as rows before it starts OTPVerificationActivity
 * with the map as JSON.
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
 * Both spinners report to this one OnItemSelectedListener, and onItemSelected tells them apart by
 * the parent view's id.
 */
public class BaseCopyReasonAddExtraActivity extends ParentActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = "BaseCopyReasonActivity";
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.spinner_increase)
    Spinner spnrIncrease;
    @BindView(R.id.spinner_decrease)
    Spinner spnrDecrease;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.submit)
    MaterialButton mSubmit;
    private String strDecressReasonId = null;
    private String strIncressReasonId = null;
    /**
     * Holds the server's increase reasons with a placeholder at index 0, so a spinner position can
     * be used directly as an index into this list.
     */
    private List<ReductionReasonsPojo.IncressReason> incressReasonsList;
    /**
     * Holds the decrease reasons, laid out the same way as incressReasonsList, with the
     * placeholder at index 0.
     */
    private List<ReductionReasonsPojo.DecressReason> decressReasonList;
    /**
     * Maps each edition code to its chosen reason id. Because put overwrites an existing key,
     * choosing again for the same row replaces its entry instead of adding one, so the map's size
     * counts distinct editions.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private String res;
    /**
     * The row whose reason button was tapped last. It is set by that button's listener and set
     * back to null after each handled selection.
     */
    BookingRatePojo currPojo;
    /**
     * The inflated row view that goes with currPojo. onItemSelected uses it to find the reason
     * button to relabel.
     */
    View currView;
    private String hawkerId;
    private String hawkerName;
    private String hawkerMobile;
    private String orderType;
    ReasonAdapterIncressReason reasonAdapterIncressReason;
    ReasonAdapterDecressReason reasonAdapterDecressReason;
    private boolean mFalseVal = false;
    private String otp;
    @BindView(R.id.depotname)
    TextView depotname;
    @BindView(R.id.depotunit)
    TextView depotunit;
    private String depoId;
    private String totalAmount;
    private String totalCopies;
    private ArrayList<BookingRatePojo> bookingRatePojos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_copy_reason_addextra);

        ButterKnife.bind(this);
        // Leaves at once when there are no booking rows, because initView and validate both
        // iterate bookingRatePojos.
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

        // Registers this activity on both spinners. Callbacks that come before any row is tapped
        // are ignored, because currPojo is still null.
        spnrDecrease.setOnItemSelectedListener(this);
        spnrIncrease.setOnItemSelectedListener(this);


        if (getIntent().hasExtra("res")) {
            res = getIntent().getStringExtra("res");
            hawkerId = getIntent().getStringExtra("hId");
            hawkerName = getIntent().getStringExtra("hawkerName");
            hawkerMobile = getIntent().getStringExtra("mobile");
            orderType = getIntent().getStringExtra("orderType");
        } else {
            finish();
        }

        // Without a network connection, the reason lists stay null and neither spinner gets an
        // adapter.
        if (!Utils.isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "no internet", Toast.LENGTH_LONG).show();
        } else getData();

        // getData only queues the request, and Volley delivers its response later on the main
        // thread, so initView below draws the rows before any reasons have arrived.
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
     * Runs when submit is tapped. Each failed check shows a toast and stays on this screen. For
     * example, with three rows and reasons chosen for only two editions, the sizes are 3 and 2 and
     * nothing is sent. Two rows with the same edition code share one key, so the map can never
     * reach the row count.
     */
    private void validate() {
        if (bookingRatePojos == null) {
            Toast.makeText(getApplicationContext(), "not validate : bookingRatePojos", Toast.LENGTH_LONG).show();
            return;
        }

        if (hashMap == null) {
            Toast.makeText(getApplicationContext(), "not validate : hashMap", Toast.LENGTH_LONG).show();
            return;
        }

        // Every edition needs a selected reason
        if (bookingRatePojos.size() != hashMap.size()) {
            Toast.makeText(getApplicationContext(), "not validate", Toast.LENGTH_LONG).show();
            return;


        }


        // Rejects any entry whose reason id is null, for example one that came from the server
        // without an id.
        boolean val = true;
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String value = entry.getValue();
            if (value == null)
                val = false;

        }

        if (val == false) {
            Toast.makeText(getApplicationContext(), "Please select reason", Toast.LENGTH_LONG).show();
            return;
        }


        // Forwards the original Intent extras unchanged. CLEAR_TOP removes any activities above an
        // existing OTPVerificationActivity in the task.
        Intent intent = new Intent(BaseCopyReasonAddExtraActivity.this, OTPVerificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("res", getIntent().getStringExtra("res"));
        intent.putExtra("hId", getIntent().getStringExtra("hId"));
        intent.putExtra("hawkerName", getIntent().getStringExtra("hawkerName"));
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
        intent.putExtra("orderType", getIntent().getStringExtra("orderType"));
        // Gson writes the map as a JSON object of edition code to reason id, for example
        // {"ED1":"4"}.
        intent.putExtra("reasonMap", (gson.toJson(hashMap, HashMap.class)));
        startActivity(intent);

    }

    /**
     * Builds one row per booking entry. It clears parentView first, so calling it again replaces
     * the rows instead of adding duplicates.
     */
    private void initView() {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentView.removeAllViews();
        for (BookingRatePojo pojo : bookingRatePojos) {
            Log.d("pojo", pojo.toString());

            View view = inflater.inflate(R.layout.item_base_copy_reduction_label, null);
            // The pojo is attached as a tag to both the row and its reason button, and the click
            // listener reads it back from the button.
            view.setTag(pojo);
            Button actualbaseval = view.findViewById(R.id.actualbase);
            Button editioncode = view.findViewById(R.id.editioncode);
            Button diff = view.findViewById(R.id.diff);
            Button reason = view.findViewById(R.id.reason);
            reason.setVisibility(View.VISIBLE);
            reason.setTag(pojo);

            editioncode.setText(pojo.getEditionCode());
            actualbaseval.setText(pojo.getActualBaseVal());
            // For an increase, the base column shows the upper copy limit and the diff shows the
            // entered value with a plus sign in green, for example "12+". Both values must parse
            // as integers, or parseInt throws NumberFormatException.
            if (pojo.isMax()) {
                int enterVal = Integer.parseInt(pojo.getEnterVal());
                int actualBaseVal = Integer.parseInt(pojo.getActualBaseVal());
                int max = Math.max(enterVal, actualBaseVal);
                int min = Math.min(enterVal, actualBaseVal);
                actualbaseval.setText(pojo.getUppercopylimit());
                diff.setText(pojo.getEnterVal() + "+");
                diff.setTextSize(15);
                diff.setTextColor(ContextCompat.getColor(BaseCopyReasonAddExtraActivity.this, R.color.md_green_800));
            } else if (pojo.isMin()) {
                int enterVal = Integer.parseInt(pojo.getEnterVal());
                int actualBaseVal = Integer.parseInt(pojo.getActualBaseVal());
                int max = Math.max(enterVal, actualBaseVal);
                int min = Math.min(enterVal, actualBaseVal);
                diff.setText((max - min) + "-");
                diff.setTextSize(15);
                diff.setTextColor(ContextCompat.getColor(BaseCopyReasonAddExtraActivity.this, R.color.md_red_800));
            }


            // Opens the matching reason spinner for this row
            reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((v.getTag() instanceof BookingRatePojo)) {
                        // Remembers which row made the request so that the later onItemSelected
                        // callback can label its button and key the map by its edition.
                        currView = view;
                        currPojo = (BookingRatePojo) v.getTag();

                        Log.d("viewinfo", "" + pojo.getActualBaseVal());
                        Log.d("viewinfo", "" + pojo.getEditionCode());
                        Log.d("viewinfo", "" + pojo.getEnterVal());
                        if (currPojo.isMin()) {
                            // performClick opens the spinner's dropdown. The choice arrives later,
                            // asynchronously, in onItemSelected.
                            spnrDecrease.performClick();
                            return;
                        } else if (currPojo.isMax()) {
                            spnrIncrease.performClick();
                            return;
                        }


                    }
                    // Reached for rows that are neither min nor max. No spinner opens, so no entry
                    // is stored for that edition.
                    Log.d("viewinfo", "" + v.getTag());

                }


            });

            parentView.addView(view);


        }


    }


    public void onMeClick(View view) {


    }


    /**
     * POSTs for both reason lists and fills the two spinners. The loader is hidden in both the
     * success and the error listener. Each null check on the parsed response shows a toast and
     * returns, which leaves both spinners without adapters.
     */
    private void getData() {

        StringRequest volleyStringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/incressDecressReason",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        Log.d(TAG, "respose : " + response);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                ReductionReasonsPojo pojo1 = gson.fromJson(response, ReductionReasonsPojo.class);
                                if (pojo1 == null) {
                                    Toast.makeText(getApplicationContext(), "No reponse found", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (pojo1.getData() == null) {
                                    Toast.makeText(getApplicationContext(), "Null reponse", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (pojo1.getData().getDecressReason() == null) {
                                    Toast.makeText(getApplicationContext(), "Decress Reason null reponse", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                if (pojo1.getData().getIncressReason() == null) {
                                    Toast.makeText(getApplicationContext(), "Incress Reason null reponse", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                incressReasonsList = pojo1.getData().getIncressReason();
                                decressReasonList = pojo1.getData().getDecressReason();

                                // Placeholder entries shown first in each spinner
                                ReductionReasonsPojo.IncressReason ir = new ReductionReasonsPojo.IncressReason();
                                ir.setReduction_reason("Please select increase reason");
                                pojo1.getData().getIncressReason();
                                // The id "-1" marks the placeholder, and onItemSelected compares
                                // against it before recording a choice.
                                ir.setId("-1");
                                // Inserting at index 0 moves every server reason down one place,
                                // which keeps spinner positions equal to list indexes.
                                incressReasonsList.add(0, ir);
                                ReductionReasonsPojo.DecressReason dr = new ReductionReasonsPojo.DecressReason();
                                dr.setReduction_reason("Please select decrease reason");
                                dr.setId("-1");
                                pojo1.getData().getDecressReason();
                                decressReasonList.add(0, dr);

                                // The zero ids are passed straight through to ArrayAdapter. The
                                // dropdown rows use the platform layout, where a text-view id of 0
                                // makes each row show the item's toString(). The overridden
                                // getView draws only the closed spinner.
                                reasonAdapterDecressReason = new ReasonAdapterDecressReason(BaseCopyReasonAddExtraActivity.this, 0, 0, decressReasonList);
                                reasonAdapterDecressReason.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnrDecrease.setAdapter(reasonAdapterDecressReason);
                                reasonAdapterDecressReason.notifyDataSetChanged();


                                reasonAdapterIncressReason = new ReasonAdapterIncressReason(BaseCopyReasonAddExtraActivity.this, 0, 0, incressReasonsList);
                                reasonAdapterIncressReason.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnrIncrease.setAdapter(reasonAdapterIncressReason);
                                reasonAdapterIncressReason.notifyDataSetChanged();

                            } else {
                                // When the request is not successful, the toast shows the message
                                // that JsonParsor.simpleParser extracts from the response.
                                Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            // isReqSuccesful and simpleParser can throw JSONException. Here that
                            // only shows a toast, and the spinners keep no adapter.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Could not read reasons", Toast.LENGTH_LONG).show();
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
                // Headers come from Utils.getHeader. The form body built below carries a single
                // "date" field.
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("date", "date");
                return map;

            }
        };

        // Utils.setVolleyTimeout is applied before the request is added to the request queue held
        // in mRequestQue.
        mRequestQue.add(Utils.setVolleyTimeout(volleyStringRequest));
    }

    /**
     * For example, the user taps the reason button on row ED1, a decrease row, then picks position
     * 2. hashMap gets "ED1" mapped to the id at decressReasonList index 2, the button shows that
     * reason's text, currPojo is cleared, and the spinner goes back to position 0.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("parent.getId()", "" + parent.getId());
        // When the callback comes with no selected item view, it returns here, before any state
        // changes.
        if (view == null) {
            Log.d("view", "view is null");
            return;
        }
        if (parent.getId() == R.id.spinner_increase) {
            Log.d("spinner", "spinner_increase   =   " + view.getId());
            // Setting an adapter makes the spinner report its first selection. Until a row's
            // reason button is tapped, and again once its reason is recorded, currPojo is null
            // and the callback is ignored.
            if (currPojo == null) {
                return;
            }
            // The position counts the placeholder at index 0, so the first server reason is at
            // position 1.
            strIncressReasonId = incressReasonsList.get(position).getId();

            if (strIncressReasonId == "-1") {
                Toast.makeText(getApplicationContext(), "Plese select reason", Toast.LENGTH_LONG).show();
                return;
            }

            // The id is stored on the row's pojo as well as in hashMap, but only hashMap is sent
            // to OTPVerificationActivity.
            currPojo.setReasonId(strIncressReasonId);
            hashMap.put(currPojo.getEditionCode(), strIncressReasonId);


            if (currView != null) {
                Button reason = currView.findViewById(R.id.reason);
                reason.setText(incressReasonsList.get(position).getReduction_reason());
            }

            // Refreshes both adapters after every recorded choice, even though only one spinner
            // changed.
            reasonAdapterIncressReason.notifyDataSetChanged();
            reasonAdapterDecressReason.notifyDataSetChanged();

            Log.d("viewid", "spinner_increase = " + strIncressReasonId);
        } else if (parent.getId() == R.id.spinner_decrease) {
            Log.d("spinner", "spinner_decrease   =   " + view.getId());
            if (currPojo == null) {
                return;
            }
            strDecressReasonId = decressReasonList.get(position).getId();

            if (strDecressReasonId == "-1") {
                Toast.makeText(getApplicationContext(), "Plese select reason", Toast.LENGTH_LONG).show();
                return;
            }


            currPojo.setReasonId(strDecressReasonId);
            hashMap.put(currPojo.getEditionCode(), strDecressReasonId);

            if (currView != null) {
                Button reason = currView.findViewById(R.id.reason);
                reason.setText(decressReasonList.get(position).getReduction_reason());
            }

            reasonAdapterIncressReason.notifyDataSetChanged();
            reasonAdapterDecressReason.notifyDataSetChanged();

            Log.d("viewid", "spinner_decrease = " + strDecressReasonId);
        }

        if (hashMap != null) {
            Log.d("hashMap" + hashMap.size(), gson.toJson(hashMap, HashMap.class));
        }

        // Return the shared spinner to the prompt so the same reason can be chosen for another row.
        currPojo = null;
        parent.setSelection(0);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Draws the closed increase spinner. Each call inflates a new item_reason_adapter row and sets
     * its text to the reason at that position.
     */
    public class ReasonAdapterIncressReason extends ArrayAdapter<ReductionReasonsPojo.IncressReason> {
        LayoutInflater flater;

        public ReasonAdapterIncressReason(Activity context, int resouceId, int textviewId, List<ReductionReasonsPojo.IncressReason> list) {

            super(context, resouceId, textviewId, list);
            flater = context.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ReductionReasonsPojo.IncressReason incressReason = getItem(position);


            View rowview = flater.inflate(R.layout.item_reason_adapter, null, true);


            TextView reduction_reason = rowview.findViewById(R.id.reason);

            reduction_reason.setText(incressReason.getReduction_reason());


            return rowview;

        }
    }

    /**
     * Draws the closed decrease spinner, the same way as the increase adapter but over
     * DecressReason items.
     */
    public class ReasonAdapterDecressReason extends ArrayAdapter<ReductionReasonsPojo.DecressReason> {
        LayoutInflater flater;

        public ReasonAdapterDecressReason(Activity context, int resouceId, int textviewId, List<ReductionReasonsPojo.DecressReason> list) {

            super(context, resouceId, textviewId, list);
            flater = context.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReductionReasonsPojo.DecressReason decressReason = getItem(position);

            View rowview = flater.inflate(R.layout.item_reason_adapter, null, true);

            TextView reduction_reason = rowview.findViewById(R.id.reason);
            reduction_reason.setText(decressReason.getReduction_reason());


            return rowview;

        }
    }
}
