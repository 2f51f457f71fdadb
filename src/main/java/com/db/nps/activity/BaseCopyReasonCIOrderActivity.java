/*
 * Collects one increase reason for each booked edition row before a CI order goes on to OTP
 * verification. onCreate reads the row list and hawker details from the launching intent. It then
 * starts a POST that fills the shared spinner with reasons and builds one row per pojo, each with
 * a reason button. Tapping a row's button remembers that row in currPojo and currView and opens
 * the spinner; onItemSelected then records the pick in hashMap under the row's edition code and
 * resets the spinner. validate requires an entry for every row before it forwards the intent's
 * extras and the map, as JSON, to OTPVerificationActivity.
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

public class BaseCopyReasonCIOrderActivity extends ParentActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "BaseCopyReasonActivity";
    /**
     * Created only when the reasons response arrives. The spinner has no items before that, so
     * onItemSelected, which calls notifyDataSetChanged on it, cannot run earlier.
     */
    ReasonAdapterIncressReason reasonAdapterIncressReason;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.spinner_increase)
    Spinner spnrIncrease;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.submit)
    MaterialButton mSubmit;
    @BindView(R.id.depotname)
    TextView depotname;
    @BindView(R.id.depotunit)
    TextView depotunit;
    private String depoId;
    private String hawkerId;
    private String hawkerName;
    private String hawkerMobile;
    private String orderType;
    private String otp;
    private String totalCopies;
    private String totalAmount;
    private String strDecressReasonId=null;
    private String strIncressReasonId=null;
    /**
     * Backs the spinner with the prompt entry at index 0 carrying id "-1", so spinner positions
     * index straight into this list.
     */
    private List<ReductionReasonsPojo.IncressReason> incressReasonsList;
    /**
     * The row whose reason button was tapped last, until its reason is recorded. onItemSelected
     * stores the spinner choice into this pojo and view.
     */
    BookingRatePojo currPojo;
    View currView;
    private String res;
    private ArrayList<BookingRatePojo> bookingRatePojos;
    /**
     * Maps edition code to the chosen reason id. Its size, not the row count, is what validate
     * checks.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private boolean mFalseVal =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_copy_reason_ci_order);
        // Binding must follow setContentView, because the one-argument binder looks views up in
        // the window's decor view, and the depot texts and listeners below use these bound views.
        ButterKnife.bind(this);
        // Without the row list there is nothing to annotate, so the screen closes before any view
        // data is set.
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


        // Offline, the spinner never gets an adapter, so the reason buttons open an empty spinner
        // and no reason can be recorded, though the rows are still drawn below.
        if (!Utils.isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        } else {
            getData();
        }

        // Read after getData is queued. Volley delivers responses on the main thread, so initView
        // still runs before any reason list exists.
        bookingRatePojos = getIntent().getParcelableArrayListExtra("bookingRatePojos");
        initView();

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                validate();
            }
        });

    }

    /**
     * Gate for Submit. Passing needs hashMap to hold as many entries as there are rows and no null
     * reason id; for example, 3 rows with reasons picked for 2 of them gives sizes 3 and 2, which
     * shows "not validate".
     */
    private void validate() {

        if(bookingRatePojos == null) {
            Toast.makeText(getApplicationContext(),"not validate : bookingRatePojos" , Toast.LENGTH_LONG).show();
            return;
        }

        if(hashMap == null) {
            Toast.makeText(getApplicationContext(),"not validate : hashMap" , Toast.LENGTH_LONG).show();
            return;
        }

        if(bookingRatePojos.size() != hashMap.size()) {
            Toast.makeText(getApplicationContext(),"not validate" , Toast.LENGTH_LONG).show();
            return;
        }

        boolean falseVal = true;

        // Scans every entry without stopping early; any null reason id blocks the submit.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            if(entry.getValue() == null) {
                falseVal = false;
            }
        }

        if(!falseVal) {
            Toast.makeText(getApplicationContext(),"Please select reason" , Toast.LENGTH_LONG).show();
            return;
        }

        // CLEAR_TOP removes activities above an existing OTPVerificationActivity in the task. The
        // hawker extras come straight from the launching intent, and reasonMap is the
        // edition-to-reason map serialized by gson.
        Intent intent = new Intent(this, OTPVerificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("res", getIntent().getStringExtra("res"));
        intent.putExtra("hId", getIntent().getStringExtra("hId"));
        intent.putExtra("hawkerName", getIntent().getStringExtra("hawkerName"));
        intent.putExtra("mobile", getIntent().getStringExtra("mobile"));
        intent.putExtra("orderType", getIntent().getStringExtra("orderType"));
        intent.putExtra("reasonMap", gson.toJson(hashMap, HashMap.class));
        intent.putExtra("reasonMap", gson.toJson(hashMap, HashMap.class));
        // Marks for the receiving screen that these reasons belong to a CI order; the value
        // repeats the key.
        intent.putExtra("isCIOrder", "isCIOrder");
        startActivity(intent);


    }


    /**
     * Rebuilds the row list from scratch, calling removeAllViews first so a repeat call does not
     * duplicate rows. Each inflated row and its reason button carry the pojo as a tag, which is
     * how the click handler recovers the row data.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentView.removeAllViews();

        for (final BookingRatePojo pojo : bookingRatePojos) {
            Log.d("pojo", pojo.toString());

            final View view = inflater.inflate(R.layout.item_base_copy_reduction_label, null);
            view.setTag(pojo);

            Button actualBase = view.findViewById(R.id.actualbase);
            Button editionCode = view.findViewById(R.id.editioncode);
            Button diff = view.findViewById(R.id.diff);
            Button reason = view.findViewById(R.id.reason);

            reason.setVisibility(View.VISIBLE);
            reason.setTag(pojo);

            editionCode.setText(pojo.getEditionCode());
            actualBase.setText(pojo.getActualBaseVal());
            // Both branches show the absolute gap between entered and base copies: enterVal 12 and
            // actualBase 10 give max 12, min 10 and diffVal 2, shown as 2+ in green here or 2- in
            // red below. Integer.parseInt throws NumberFormatException on non-numeric text, and a
            // pojo that is neither max nor min keeps the diff button's layout text.
            if (pojo.isMax()) {
                int max = Integer.parseInt(pojo.getEnterVal());
                int min = Integer.parseInt(pojo.getActualBaseVal());
                int diffVal = Math.max(max, min) - Math.min(max, min);


                // With isAddExtra the row shows the upper copy limit as the base and the entered
                // value itself as the difference, with no sign.
                if (getIntent().hasExtra("isAddExtra")) {
                    actualBase.setText(pojo.getUppercopylimit());
                    diff.setText(pojo.getEnterVal());
                } else {
                    diff.setText(diffVal + "+");
                }
                diff.setTextSize(15);
                diff.setTextColor(ContextCompat.getColor(this, R.color.md_green_800));

            } else if (pojo.isMin()) {

                int max = Integer.parseInt(pojo.getEnterVal());
                int min = Integer.parseInt(pojo.getActualBaseVal());
                int diffVal = Math.max(max, min) - Math.min(max, min);
                diff.setText(diffVal + "-");
                diff.setTextSize(15);
                diff.setTextColor(ContextCompat.getColor(this, R.color.md_red_800));

            }

            // Saves this row as the one awaiting a reason, then opens the spinner's dropdown so
            // the pick is handled in onItemSelected. Tapping another row's button before picking
            // overwrites currView and currPojo.
            reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof BookingRatePojo) {
                        currView = view;
                        currPojo = (BookingRatePojo) v.getTag();
                        Log.d("viewinfo", "" + pojo.getActualBaseVal());
                        Log.d("viewinfo", "" + pojo.getEditionCode());
                        Log.d("viewinfo", "" + pojo.getEnterVal());
                        spnrIncrease.performClick();
                    }
                    Log.d("viewinfo", "" + v.getTag());
                }
            });


            parentView.addView(view);
        }
    }


    public void onMeClick(View view) {


    }

    /**
     * Fetches the reason lists with a POST through the shared request queue, using the Utils
     * headers and timeout. Both paths hide the loader first. On success the CI increase reasons
     * get a prompt item prepended and become the spinner's adapter; a failure flag in the body
     * shows the server's message instead, and a JSONException shows Invalid response.
     */
    private void getData() {
        StringRequest str = new StringRequest(Request.Method.POST, "https://orders.example/api-v2/depot/incressDecressReason",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        Log.d(TAG, "respose : " + response);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                ReductionReasonsPojo pojo = gson.fromJson(response, ReductionReasonsPojo.class);
                                if (pojo == null) {
                                    Toast.makeText(getApplicationContext(), "No reponse found", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (pojo.getData() == null) {
                                    Toast.makeText(getApplicationContext(), "Null reponse", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (pojo.getData().getDecressReason() == null) {
                                    Toast.makeText(getApplicationContext(), "Decress Reason null reponse", Toast.LENGTH_LONG).show();
                                }
                                if (pojo.getData().getIncressReason() == null) {
                                    Toast.makeText(getApplicationContext(), "Incress Reason null reponse", Toast.LENGTH_LONG).show();
                                }



                                // Only the CI increase list feeds the spinner; the other two lists
                                // are checked only so that a toast can report them as null.
                                incressReasonsList = pojo.getData().getCiIncressReason();
                                // placeholder entry shown first in the spinner
                                ReductionReasonsPojo.IncressReason ir = new ReductionReasonsPojo.IncressReason();
                                ir.setReduction_reason("Please select increase reason");
                                pojo.getData().getIncressReason();

                                ir.setId("-1");
                                // Inserting at index 0 makes the prompt the initial selection. The
                                // callback fired when the adapter is set therefore lands on
                                // position 0 while currPojo is still null, and it is ignored.
                                incressReasonsList.add(0, ir);

                                // Resource and field id are both 0. getView is overridden for the
                                // closed spinner, while the dropdown rows use
                                // simple_spinner_dropdown_item, where ArrayAdapter treats the
                                // whole view as a TextView and fills it with each item's
                                // toString().
                                reasonAdapterIncressReason = new ReasonAdapterIncressReason(BaseCopyReasonCIOrderActivity.this, 0, 0, incressReasonsList);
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
                },
                new Response.ErrorListener() {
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
                Map<String, String> map = new HashMap<>();
                map.put("date", "date");
                return map;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(str));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("parent.getId()", "" + parent.getId());


        if (view == null) {
            Log.d("view", "view is null");
            return;
        }
        if (parent.getId() == R.id.spinner_increase) {
            Log.d("spinner", "spinner_increase   =   " + view.getId());


            if(currPojo == null) return ;


            strIncressReasonId = incressReasonsList.get(position).getId();

            if(strIncressReasonId == "-1")  {
                Toast.makeText(getApplicationContext(), "Plese select reason", Toast.LENGTH_LONG).show();
                return;
            }

            currPojo.setReasonId(strIncressReasonId);
            // Keyed by edition code, so picking again for the same row overwrites its earlier
            // reason instead of adding an entry.
            hashMap.put(currPojo.getEditionCode(),strIncressReasonId);
            if (currView != null) {
                Button reason = currView.findViewById(R.id.reason);
                reason.setText(incressReasonsList.get(position).getReduction_reason());

            }
            reasonAdapterIncressReason.notifyDataSetChanged();
            // Back to the prompt so the next row's pick always changes the selection; with no
            // current row the resulting callback is ignored.
            currPojo = null;
            spnrIncrease.setSelection(0);
            Log.d("viewid", "spinner_increase = " + strIncressReasonId);
        }

        if(hashMap != null){
            Log.d("hashMap"+hashMap.size(),gson.toJson(hashMap,HashMap.class));
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    public class ReasonAdapterIncressReason extends ArrayAdapter<ReductionReasonsPojo.IncressReason> {
        LayoutInflater flater;

        public ReasonAdapterIncressReason(Activity context, int resource, int textViewResourceId, List<ReductionReasonsPojo.IncressReason> list) {

            super(context, resource, textViewResourceId, list);
            flater = context.getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            ReductionReasonsPojo.IncressReason oj = getItem(position);
            View rowview = flater.inflate(R.layout.item_reason_adapter, null, true);
            TextView reason = rowview.findViewById(R.id.reason);
            reason.setText(oj.getReduction_reason());
            return rowview;


        }
    }

}
