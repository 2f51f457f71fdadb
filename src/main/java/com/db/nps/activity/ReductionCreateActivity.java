/*
 * Lets a user record a temporary or permanent reduction for the one hawker passed in the launching
 * intent under "data", then posts it to the server. On creation two requests run side by side. One
 * builds a row of edition label plus copy field per depot edition in row_content. The other splits
 * the reduction reasons into a temporary list and a permanent list, each headed by a prompt entry.
 * The radio group sets mReductonTypeSelcted, clears the dates and swaps the spinner's list, and
 * onItemSelected turns the chosen position into mReasonId. The FROM picker stores its parts in the
 * secondCal fields, which bound the TO picker, and the add button validates before sendData builds
 * its body from getEditionParams.
 */
package com.db.nps.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.ReasonAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.DepotWiseEdnPojo;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.pojo.ReductionReason;
import com.db.nps.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements OnItemSelectedListener so the reason spinner reports back to onItemSelected, but the
 * listener is only registered once the reasons response arrives.
 */
public class ReductionCreateActivity extends ParentActivity implements
        AdapterView.OnItemSelectedListener {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Filled by getReasonData with a prompt entry at index 0, followed by the server reasons
     * flagged "t". Index 0 lines up with spinner position 0, which onItemSelected treats as no
     * reason chosen.
     */
    List<ReductionReason.Data> mReductionReasons_temp = new ArrayList<ReductionReason.Data>();

    @BindView(R.id.fromdate)
    MaterialButton fromdate;
    @BindView(R.id.todate)
    MaterialButton todate;
    @BindView(R.id.row_content)
    LinearLayout row_content;
    @BindView(R.id.addnew)
    Button addnew;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.todate_parent)
    LinearLayout todate_parent;
    @BindView(R.id.date_parent)
    LinearLayout date_parent;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Same layout as the temporary list, a prompt at index 0 then the reasons flagged "p".
     */
    List<ReductionReason.Data> mReductionReasons_perm = new ArrayList<ReductionReason.Data>();
    List<ReductionReason.Data> mReductionReasons;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    /**
     * Day, one-based month and year of the chosen FROM date. All three zero means no FROM date
     * yet: that is the start state and the state after choosing Temporary. The TO button checks
     * this before opening, because getTo builds its bounds from these values.
     */
    private int secondCalMonth = 0;
    private int secondCalYear = 0;
    private int secondCalDate = 0;
    private HawkerPojo hawkerPojo;
    /**
     * Holds the literal text "null", not a Java null, until a radio button is chosen, and the add
     * button compares against that text to ask for input.
     */
    private String mReductonTypeSelcted="null";
    /**
     * Stays null until a reason other than the prompt is selected, and sendData refuses to post
     * while it is null or empty.
     */
    private String mReasonId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reduction_create);
        // Binding must come before any bound view is touched, since every @BindView field is null
        // until then.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fromdate.setText("");
        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFrom();
            }
        });

        todate.setText("");
        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All parts zero means no FROM date has been picked since the screen opened or
                // since Temporary was chosen.
                if (secondCalMonth == 0 && secondCalYear == 0 && secondCalDate == 0) {
                    Toast.makeText(ReductionCreateActivity.this, "Please Select From Date", Toast.LENGTH_LONG).show();
                } else {
                    getTo();
                }
            }
        });

        mLocation.setText("Reduction");
        // Without the hawker parcel the screen cannot run, because both requests put
        // hawkerPojo.getId() in their params. The return is needed because finish() does not stop
        // the rest of onCreate from executing.
        if (getIntent().getParcelableExtra("data") == null) {
            finish();
            return;
        }
        hawkerPojo = getIntent().getParcelableExtra("data");
        name.setText(hawkerPojo.getName());
        // Runs alongside getReasonData, called at the end of onCreate. Both show and hide the same
        // loader, so whichever response arrives first hides it.
        getEditionData();
        // The TO date row stays hidden until Temporary is chosen.
        date_parent.setVisibility(View.VISIBLE);
        todate_parent.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The branches match on the button's visible text, so the labels must read exactly
                // "Temporary" or "Permanent" for the type, dates and spinner list to change.
                View radioButton = group.findViewById(checkedId);
                // This puts the value (true/false) into the variable
                boolean isChecked = ((RadioButton) radioButton).isChecked();
                // Check which radio button has been clicked
                if (isChecked) {

                    if (((RadioButton) radioButton).getText().equals("Temporary")) {
                        // Switching to Temporary wipes both dates and zeroes the FROM parts, so
                        // the TO picker stays locked until a new FROM date is chosen.
                        fromdate.setText("");
                        todate.setText("");
                        secondCalMonth = 0;
                        secondCalYear = 0;
                        secondCalDate = 0;

                        mReductonTypeSelcted="Temporary";
                        todate_parent.setVisibility(View.VISIBLE);
                        // The type is set just above, so later spinner picks in onItemSelected
                        // index into this same temporary list.
                        setupTempSpinner();
                    } else if (((RadioButton) radioButton).getText().equals("Permanent")) {
                        fromdate.setText("");
                        todate.setText("");
                        mReductonTypeSelcted = "Permanent";
                        // Setting the parts to 1 means they are no longer all zero, while the TO
                        // row itself is hidden.
                        secondCalMonth = 1;
                        secondCalYear = 1;
                        secondCalDate = 1;
                        todate_parent.setVisibility(View.GONE);
                        setupPermSpinner();
                    }

                    Toast.makeText(getApplicationContext(), ((RadioButton) radioButton).getText(), Toast.LENGTH_LONG).show();
                }
            }
        });

        addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Permanent needs only a FROM date. When FROM is empty the TO button is filled
                // from Utils.getCurrDate2(), the user is prompted, and nothing is sent.
                if (mReductonTypeSelcted.equals("Permanent")) {
                    if (fromdate.getText().toString().length() == 0) {

                        todate.setText(Utils.getCurrDate2());
                        Toast.makeText(ReductionCreateActivity.this, "Please Select From Date ", Toast.LENGTH_LONG).show();
                    } else {
                        sendData();
                    }
                }

                else if (mReductonTypeSelcted.equalsIgnoreCase("Temporary")) {

                    // Temporary needs both dates. Empty text on either button stops here, before
                    // sendData.
                    if (fromdate.getText().toString().length() == 0) {
                        Toast.makeText(ReductionCreateActivity.this, "Please Select From Date ", Toast.LENGTH_LONG).show();
                    } else if (todate.getText().toString().length() == 0) {
                        Toast.makeText(ReductionCreateActivity.this, "Please Select To Date ", Toast.LENGTH_LONG).show();
                    } else {
                        sendData();
                    }


                }
                else if (mReductonTypeSelcted.equalsIgnoreCase("null")) {

                    Toast.makeText(ReductionCreateActivity.this, "Please Fill The Data ", Toast.LENGTH_LONG).show();


                }




            }
        });

        getReasonData();
    }

    /**
     * Both setup methods build a fresh ReasonAdapter over one of the two field lists. Before the
     * reasons response has filled them, that list is still empty.
     */
    private void setupTempSpinner() {
        ReasonAdapter mAdapter = new ReasonAdapter(ReductionCreateActivity.this, 0, 0,
                mReductionReasons_temp);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(mAdapter);
    }

    private void setupPermSpinner() {
        ReasonAdapter mAdapter = new ReasonAdapter(ReductionCreateActivity.this, 0, 0,
                mReductionReasons_perm);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(mAdapter);
    }

    /**
     * Re-checks the reason and the type, then rejects date buttons whose text equals "select date"
     * ignoring case. Empty dates are already caught by the add button listener. Only then does it
     * post the reduction.
     */
    private void sendData() {

        if(mReasonId==null){
            Toast.makeText(getApplicationContext(),"Please select reason",Toast.LENGTH_LONG).show();
            return;
        }else if(mReasonId.isEmpty()){
            Toast.makeText(getApplicationContext(),"Please select reason",Toast.LENGTH_LONG).show();
            return;
        }
        if(mReductonTypeSelcted==null){
            Toast.makeText(getApplicationContext(),"Please select reduction type",Toast.LENGTH_LONG).show();
            return;
        }else if(mReductonTypeSelcted.isEmpty()){
            Toast.makeText(getApplicationContext(),"Please select reduction type",Toast.LENGTH_LONG).show();
            return;
        }

        if(mReductonTypeSelcted.equals("Temporary")){
            // For Temporary both buttons are checked; for Permanent below, only FROM is.
            if(fromdate.getText()==null || todate.getText()==null){
                Toast.makeText(getApplicationContext(),"Please select date",Toast.LENGTH_LONG).show();
                return;
            } else if (fromdate.getText().toString().equalsIgnoreCase("select date")) {
                fromdate.setError("Please select FROM date");
                Toast.makeText(getApplicationContext(),"Please select FROM date",Toast.LENGTH_LONG).show();
                return;
            } else if (todate.getText().toString().equalsIgnoreCase("select date")) {
                todate.setError("Please select TO date");
                Toast.makeText(getApplicationContext(),"Please select TO date",Toast.LENGTH_LONG).show();
                return;
            }
        }

        else if(mReductonTypeSelcted.equals("Permanent")){
            if(fromdate.getText()==null){
                Toast.makeText(getApplicationContext(),"Please select date",Toast.LENGTH_LONG).show();
                return;
            }
            else if (fromdate.getText().toString().equalsIgnoreCase("select date")) {
                fromdate.setError("Please select FROM date");
                Toast.makeText(getApplicationContext(),"Please select FROM date",Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Without a network the user only sees the no_internet toast, and nothing is queued.
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest request = new StringRequest(
                    Request.Method.POST,
                    "https://cashsale.example/api-v2/hawker/hawkerreduction",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Utils.hideLoader(mContentParent, loader);
                            try {
                                // On success this opens ReductionListActivity with CLEAR_TOP. If
                                // that activity is already in the back stack, everything above it,
                                // including this screen, is finished and it is brought to the
                                // front.
                                if (JsonParsor.isReqSuccesful(response)) {
                                    //on success
                                    Intent intent = new Intent(ReductionCreateActivity.this, ReductionListActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    Log.d("DepotWiseEdition", "MUR SAVE BOOKING onResponse: " + response);

                                } else {
                                    // A failed status shows the server's message as parsed by
                                    // JsonParsor.simpleParser.
                                    Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The loader is hidden on both the success and the error path, so it
                            // never stays up after a reply.
                            Utils.hideLoader(mContentParent, loader);
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Headers come from Utils.getHeader each time Volley asks for them.
                    return Utils.getHeader();
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // getEditionParams runs twice here, once for the log line and once for the
                    // body. Each run reads the current view contents again.
                    Log.d("DepotWise", gson.toJson(getEditionParams(), HashMap.class));
                    return getEditionParams();
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the POST body. Each row in row_content becomes an entry keyed by its label text with
     * a single "copy" value, and an empty field is sent as "0". For example, rows labeled E1 with
     * "5" and E2 left blank give data {"E1":{"copy":"5"},"E2":{"copy":"0"}}. Rows with the same
     * label collapse into the last one, and HashMap keeps no row order.
     */
    private HashMap<String, String> getEditionParams() {
        ViewGroup container = row_content;
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, HashMap<String, String>> data = new HashMap<>();

        for (int i = 0; i < container.getChildCount(); i++) {
            View parent = container.getChildAt(i);
            HashMap<String, String> day_fields = new HashMap<>();

            // Every child must hold both R.id.label and R.id.day_sun, as the rows inflated from
            // item_reduction_create_data in getEditionData do.
            Button label = parent.findViewById(R.id.label);
            EditText day_0 = parent.findViewById(R.id.day_sun);

            day_fields.put("copy", day_0.getText().toString().isEmpty() ? "0" : day_0.getText().toString());

            data.put(label.getText().toString(), day_fields);
        }

        // The TypeToken keeps the nested generic type, so Gson serializes the inner maps as JSON
        // objects.
        Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
        }.getType();

        params.put("data", gson.toJson(data, type));
        // Depot and user ids are read from sp under fixed keys, and the hawker id from the intent
        // parcel.
        params.put("DepotId", sp.getDepotId("DEPOT_ID"));
        params.put("UserId", sp.getUserInfo("USER_ID"));
        params.put("hawkerId", hawkerPojo.getId());
        params.put("ReductionType", mReductonTypeSelcted);
        params.put("ReasonId", mReasonId);


        // Both branches send startdate and todate as the buttons' current text, in the
        // day/month/year form the pickers write. For Permanent, todate is whatever the hidden TO
        // button shows: empty after the radio switch unless the add button filled it.
        if (mReductonTypeSelcted.equals("Temporary")) {
            params.put("startdate",fromdate.getText()!=null ? fromdate.getText().toString() :"null");

            params.put("todate", todate.getText()!=null? todate.getText().toString() : "null");
        }

        else {

            params.put("startdate", fromdate.getText()!=null ? fromdate.getText().toString() :"null");

            params.put("todate", todate.getText()!=null? todate.getText().toString() : "null");
        }

        return params;
    }


    /**
     * Asks the server for the reasons for this depot and hawker, then sorts them into the
     * temporary and permanent lists.
     */
    private void getReasonData() {
        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://cashsale.example/api-v2/depot/reductionReason",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        String msg = "Something went wrong";
                        Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {

                                ReductionReason parsedResponse = gson.fromJson(response,
                                        ReductionReason.class);
                                if (parsedResponse != null) {
                                    if (parsedResponse.getStatus() != null &&
                                            parsedResponse.getStatus().equals("Success") &&
                                            parsedResponse.getData() != null &&
                                            parsedResponse.getData().size() > 0) {

                                        // Each list gets a prompt entry with no id at index 0, so
                                        // spinner position 0 never yields a reason id. Each
                                        // successful response inserts another prompt and appends
                                        // again, and onCreate calls this once.
                                        ReductionReason.Data data = new ReductionReason.Data();
                                        data.setReduction_reason("Please select temporary reason");
                                        mReductionReasons_temp.add(0, data);

                                        ReductionReason.Data data1 = new ReductionReason.Data();
                                        data1.setReduction_reason("Please select permanent reason");
                                        mReductionReasons_perm.add(0, data1);

                                        for (ReductionReason.Data dummy : parsedResponse.getData()) {
                                            // Entries with a null flag, or a flag other than "t"
                                            // or "p", are left out of both lists.
                                            if (dummy.getFlag() != null) {
                                                if (dummy.getFlag().equals("t")) {
                                                    mReductionReasons_temp.add(dummy);
                                                }
                                                else if (dummy.getFlag().equals("p")) {
                                                    mReductionReasons_perm.add(dummy);
                                                }
                                            }
                                        }
                                        // Selections only reach onItemSelected after this point,
                                        // so before the reasons load mReasonId stays null.
                                        spinner.setOnItemSelectedListener(ReductionCreateActivity.this);
                                    }
                                    if (parsedResponse.getMessage() != null) {
                                        msg = parsedResponse.getMessage();
                                    }
                                }
                            }
                            // The toast shows on every parsed response, success included. It shows
                            // the server message when present and otherwise the default text.
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.hideLoader(mContentParent, loader);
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
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("hawkerId", hawkerPojo.getId());
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };

        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    /**
     * Fetches the depot's editions and rebuilds row_content with one input row per edition.
     * getEditionParams later reads these rows back.
     */
    private void getEditionData() {

        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://cashsale.example/api-v2/depot/depotEdtn",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        String msg = "Something went wrong";
                        Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {

                                DepotWiseEdnPojo parsedResponse = gson.fromJson(response,
                                        DepotWiseEdnPojo.class);
                                if (parsedResponse != null) {
                                    if (parsedResponse.getStatus() != null &&
                                            parsedResponse.getStatus().equals("Success") &&
                                            parsedResponse.getData() != null &&
                                            parsedResponse.getData().getDepotEdtn() != null &&
                                            parsedResponse.getData().getDepotEdtn().size() > 0) {

                                        ArrayList<DepotWiseEdnPojo.DepotEdtnPojo> depotEdtnPojoList = parsedResponse.getData().getDepotEdtn();

                                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().
                                                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                        // Clearing first means a repeated response replaces the
                                        // rows rather than adding to them.
                                        row_content.removeAllViews();
                                        row_content.invalidate();

                                        for (DepotWiseEdnPojo.DepotEdtnPojo pojo : depotEdtnPojoList) {
                                            // With a null parent, the XML layout params of the
                                            // row's root view are not applied when inflating.
                                            View view = inflater.inflate(R.layout.item_reduction_create_data, null);
                                            // Both the tag and the label hold the edition code,
                                            // and getEditionParams uses the label text as the key.
                                            view.setTag(pojo.getEdtn_code());
                                            Button btn = view.findViewById(R.id.label);
                                            btn.setText(pojo.getEdtn_code());
                                            row_content.addView(view);
                                        }

                                        row_content.invalidate();

                                    }
                                    if (parsedResponse.getMessage() != null) {
                                        msg = parsedResponse.getMessage();
                                    }
                                }
                            }
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.hideLoader(mContentParent, loader);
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
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("hawkerId", hawkerPojo.getId());
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    /**
     * Position i indexes the list for the current type, and position 0 is the prompt, which resets
     * the id to null. For example, with a temporary list of prompt, r1, r2, choosing position 2
     * stores r2's id. If no type has been chosen yet, a pick above 0 leaves mReasonId unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i > 0) {

            if(mReductonTypeSelcted.equals("Temporary")) {
                mReasonId = mReductionReasons_temp.get(i).getId();
            }
            else if(mReductonTypeSelcted.equals("Permanent")) {
                mReasonId = mReductionReasons_perm.get(i).getId();
            }
        } else {
            mReasonId = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Opens a picker on today that cannot go earlier than the start of today. The chosen date is
     * written as day/month/year with no zero padding, with the month moved up from zero-based, and
     * is also kept in the secondCal parts for getTo.
     */
    private void getFrom() {
        try {
            Date d = new Date();

            CharSequence s = DateFormat.format("dd", d.getTime());
            int date = Integer.parseInt(String.valueOf(s));

            CharSequence m = DateFormat.format("MM", d.getTime());
            int month = Integer.parseInt(String.valueOf(m));

            CharSequence y = DateFormat.format("yyyy", d.getTime());
            int year = Integer.parseInt(String.valueOf(y));

            Calendar mcurrentDate = Calendar.getInstance();
            final int mYear = mcurrentDate.get(Calendar.YEAR);
            final int mMonth = mcurrentDate.get(Calendar.MONTH);
            final int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedyear,
                                      int selectedmonth, int selectedday) {
                    fromdate.setText(selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear);
                    // A new FROM date clears TO, so TO has to be picked again inside the new
                    // bounds.
                    todate.setText("");
                    secondCalMonth = selectedmonth + 1;
                    secondCalDate = selectedday;
                    secondCalYear = selectedyear;
                }
            }, mYear, mMonth, mDay);

            Calendar cal = Calendar.getInstance();
            // Adding zero days leaves the date as today, and the set calls below clear the time of
            // day.
            cal.add(Calendar.DATE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            // The minimum is the start of the current local day, taken from the calendar once its
            // time fields are cleared.
            long todayMidnight = cal.getTimeInMillis(); // clear the H:m:s and milliseconds
            mDatePicker.getDatePicker().setMinDate(todayMidnight);
            mDatePicker.setTitle("Select DOM");
            mDatePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a picker whose range runs from the stored FROM date to three days after it. Only the
     * TO button text is updated, not the secondCal parts.
     */
    private void getTo() {
        try {
            Date d = new Date();

            CharSequence s = DateFormat.format("dd", d.getTime());
            int date = Integer.parseInt(String.valueOf(s));

            CharSequence m = DateFormat.format("MM", d.getTime());
            int month = Integer.parseInt(String.valueOf(m));

            CharSequence y = DateFormat.format("yyyy", d.getTime());
            int year = Integer.parseInt(String.valueOf(y));

            Calendar mcurrentDate = Calendar.getInstance();
            final int mYear = mcurrentDate.get(Calendar.YEAR);
            final int mMonth = mcurrentDate.get(Calendar.MONTH);
            final int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedyear,
                                      int selectedmonth, int selectedday) {
                    todate.setText(selectedday + "/" + (selectedmonth + 1) + "/" + selectedyear);
                }
            }, mYear, mMonth, mDay);

            Calendar calendar = Calendar.getInstance();
            Date greatDate = calendar.getTime();
            // The month part is one-based and Calendar months are zero-based, hence the minus one.
            // The default lenient Calendar rolls an overflowing day forward: FROM day 30 of a
            // 30-day month gives a maximum of day 3 of the next month.
            calendar.set(secondCalYear, secondCalMonth-1, secondCalDate);

            // the TO date may be at most three days after the FROM date
            mDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
            calendar.set(secondCalYear, secondCalMonth-1, secondCalDate + 3);
            mDatePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            mDatePicker.setTitle("Select DOB");
            mDatePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
