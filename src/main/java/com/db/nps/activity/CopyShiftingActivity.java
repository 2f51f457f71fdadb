/*
 * Runs a screen that moves a number of newspaper copies of one edition from one hawker to another.
 * On create it sends three requests at once: the hawkers of the user's own depot for the source
 * spinner, the transfer reasons, and the depots of the user's unit for the destination depot
 * spinner. Picking a source hawker loads that hawker's editions and base copies, picking a
 * destination depot loads its hawkers, and picking a destination hawker loads that hawker's
 * editions. Each choice is stored in a string field where an empty string means nothing is chosen.
 * submitTransferCopy checks these fields in a fixed order and only then calls copyShifting to post
 * the transfer.
 */
package com.db.nps.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.model.DepoByUnitIdModel;
import com.db.nps.pojo.AllHawkerPojo;
import com.db.nps.pojo.TransferCopyPojo;
import com.db.nps.pojo.TransferCopyReasonPojo;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class uses sp, mRequestQue and gpsTracker without declaring them, so they come from
 * ParentActivity. All network callbacks write straight into the fields and spinners below, so the
 * last response to arrive decides what a spinner shows.
 */
public class CopyShiftingActivity extends ParentActivity {
    private static final long SPLASH_DISPLAY_LENGTH = 2000;
    Toolbar toolbar;
    ScrollView scrollView;
    AppCompatButton btnTransfer;
    AppCompatImageView imgBack;
    AppCompatSpinner spnReason, spnTo, spnFrom, spnrEditionFrom, spnrEditionTo, spnDepoNameTO;
    AppCompatEditText edNumberOfCopyTransfer;
    AppCompatTextView tvSelectDate, tvDepoNameFrom, tvHawkerNameFrom, tvHawkerNameTo, tvAvailabelCopyFrom, tvAvailabelCopyTo;
    ArrayList<AllHawkerPojo> allHawkersList;
    ArrayList<AllHawkerPojo> allHawkersByDepoIdList;
    /**
     * An empty string here means "not chosen" and is what submitTransferCopy tests for. Each
     * spinner listener writes "" back when its placeholder row at position 0 is picked. date holds
     * the text built in onDateSet, such as year/3/5.
     */
    String fromHawkerId = "", toHawkerId = "", date = "";
    /**
     * Each list is rebuilt on every edition load. Index 0 is always a placeholder whose base copy
     * is "", so spinner positions map one to one onto list indexes.
     */
    private ArrayList<TransferCopyPojo> editionFromList, editionToList;
    private ArrayList<TransferCopyReasonPojo> transferReasonList;
    /**
     * This list has no placeholder row, unlike the hawker, edition and reason lists, so every
     * index is a real depot.
     */
    ArrayList<DepoByUnitIdModel> depoByUnitIdList;
    /**
     * year, month and day are filled with today's date each time the date text is tapped, and then
     * passed to the dialog as its starting date. month keeps Calendar's zero-based numbering.
     */
    private int year;
    private int month;
    private int day;
    private Calendar cal;
    /**
     * Upper limit for the transfer count, parsed from the chosen source edition's base copy. It
     * starts at 0, so until a source edition with a base copy is picked, any count above 0 fails
     * the check in submitTransferCopy.
     */
    int availableBaseCopy;
    /**
     * fromEditionName starts as null, while toEditionName starts as "". This is why the source
     * check tests for null before it calls equalsIgnoreCase. unitid is read in initViews and later
     * posted by getDepoByUnitId.
     */
    String fromEditionName,unitid;
    String toEditionName = "", reasonId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before the three requests. Their callbacks write into the spinners
        // and text views it looks up, and getDepoByUnitId posts the unitid it reads. Each request
        // shows its own non-cancelable progress dialog, so up to three can be open at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_shifting);

        initViews();
        getDepotHawker();
        getReductionReasons();
        getDepoByUnitId();
    }

    private void initViews() {
        // Read here because getDepoByUnitId posts this value as unitId when it builds its
        // parameters.
        unitid = sp.getUnitId("UNIT_ID");
        Toast.makeText(this,unitid,Toast.LENGTH_SHORT).show();
        toolbar = findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.scrollView);
        btnTransfer = findViewById(R.id.btnTransfer);
        imgBack = findViewById(R.id.imgBack);
        tvSelectDate = findViewById(R.id.tvSelectDate);
        tvDepoNameFrom = findViewById(R.id.tvDepoNameFrom);
        // The source depot is fixed to the user's own depot and shown as plain text.
        // getDepotHawker posts the matching depot id from the same preferences, so the source
        // hawkers always belong to this depot.
        tvDepoNameFrom.setText(sp.getDepotName());
        tvHawkerNameFrom = findViewById(R.id.tvHawkerNameFrom);
        tvHawkerNameTo = findViewById(R.id.tvHawkerNameTo);
        tvAvailabelCopyFrom = findViewById(R.id.tvAvailabelCopyFrom);
        tvAvailabelCopyTo = findViewById(R.id.tvAvailabelCopyTo);
        // Placeholder adapters are set before any data arrive, so the hawker and edition spinners
        // are never empty while the requests are still running.
        setSpinnerDefaultData();
        edNumberOfCopyTransfer = findViewById(R.id.edNumberOfCopyTransfer);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_original);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnTransfer.setVisibility(View.VISIBLE);
        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar is taken on every tap, so the dialog always opens on the
                // current date, not on the last date picked.
                cal = Calendar.getInstance();

                day = cal.get(Calendar.DAY_OF_MONTH);
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
                openDatePicker();
            }
        });
        btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation happens in submitTransferCopy. The button only sends it there.
                submitTransferCopy();
            }
        });
    }

    /**
     * Looks up all six spinners. Both hawker spinners share one single-row "Select Hawker"
     * adapter, and both edition spinners share one "Select Edition" adapter. Each spinner gets its
     * own adapter later, when its data load succeeds. spnReason and spnDepoNameTO get no adapter
     * here and stay empty until their requests succeed.
     */
    private void setSpinnerDefaultData() {
        spnrEditionTo = findViewById(R.id.spnrEditionTo);
        spnReason = findViewById(R.id.spnReason);
        spnFrom = findViewById(R.id.spnFrom);
        spnTo = findViewById(R.id.spnTo);
        spnrEditionFrom = findViewById(R.id.spnrEditionFrom);
        spnDepoNameTO = findViewById(R.id.spnDepoNameTO);
        ArrayList<String> list1 = new ArrayList<>();
        list1.add("Select Edition");

        ArrayList<String> list = new ArrayList<>();
        list.add("Select Hawker");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFrom.setAdapter(dataAdapter);
        spnTo.setAdapter(dataAdapter);
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, list1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrEditionFrom.setAdapter(dataAdapter1);
        spnrEditionTo.setAdapter(dataAdapter1);


    }

    /**
     * Checks run in order, and only the first failing one shows a toast. For example, with both
     * hawkers and editions chosen but the count field empty, only the copy-count message appears,
     * even if the date and reason are also missing. The request is sent only when every check
     * passes.
     */
    private void submitTransferCopy() {
        if (fromHawkerId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select a Hawker!!", Toast.LENGTH_SHORT).show();
        } else if (fromEditionName == null || fromEditionName.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select an Edition", Toast.LENGTH_SHORT).show();
        } else if (toHawkerId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select a Hawker", Toast.LENGTH_SHORT).show();
        } else if (toEditionName.equalsIgnoreCase("") || toEditionName == null) {
            Toast.makeText(this, "Please Select an Edition", Toast.LENGTH_SHORT).show();
        } else if (edNumberOfCopyTransfer.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Enter Number of Copies to Transfer!!", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(edNumberOfCopyTransfer.getText().toString()) > availableBaseCopy) {
            Toast.makeText(this, "You can not transfer More copies than Base Copy!!", Toast.LENGTH_SHORT).show();
        } else if (reasonId.equalsIgnoreCase("") || reasonId == null) {
            Toast.makeText(this, "Please Select a reason For Transfer Copy!!", Toast.LENGTH_SHORT).show();
        } else if (date.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select Date!!", Toast.LENGTH_SHORT).show();
        } else if (reasonId.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please Select a Reason.", Toast.LENGTH_SHORT).show();
        } else if (toEditionName.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please select a edition!!", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when both hawker ids, both edition codes, the count, the reason and the
            // date are all set.
            copyShifting();
        }

    }

    public void openDatePicker() {
        // The dialog opens on the year, month and day stored by the date text's click handler, and
        // reports the picked date to datePickerListener.
        DatePickerDialog dialog = new DatePickerDialog(this, datePickerListener, year, month, day);
        Calendar calendar = Calendar.getInstance();  //Get instance
        // The lower limit is built from a second Calendar moved forward one day, so today and
        // earlier days cannot be picked.
        calendar.add(Calendar.DATE, 1);             //Adding one days to a current date
        calendar.getTime();
        // The limit is set one second before the same time tomorrow, so the boundary sits just
        // below tomorrow's current instant rather than exactly on it.
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
        dialog.show();
    }

    // the callback received when the user "sets" the Date in the
    // DatePickerDialog
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked date in date, which submitTransferCopy requires and copyShifting
        // posts, and shows the same text on tvSelectDate.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            Log.e("Day", String.valueOf(selectedDay));
            // DatePicker reports months from 0, so one is added. Month index 2 becomes 3 in the
            // text.
            selectedMonth = selectedMonth + 1;
            Log.e("month", String.valueOf(selectedMonth));
            Log.e("Year", String.valueOf(selectedYear));
            // Builds the date as year/month/day with no zero padding, so day 5 of month 3 becomes
            // year/3/5.
            date = selectedYear + "/" + selectedMonth + "/" + selectedDay;
            tvSelectDate.setText(date);

        }
    };

    /**
     * Loads the hawkers of the user's own depot into spnFrom. The list is recreated before the
     * request is sent, and it is filled only when the response status is Success.
     */
    private void getDepotHawker() {
        allHawkersList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotHawker"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONObject jsonObject1 = object.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("depotAllHawker");
                        // Placeholder row at index 0. Its hawker code "Select Hawker" becomes the
                        // first spinner label, and its empty hawker id and name are what position
                        // 0 maps to.
                        AllHawkerPojo pojo1 = new AllHawkerPojo();
                        pojo1.setHawkerId("");
                        pojo1.setHawkerCode("Select Hawker");
                        pojo1.setDepotHawkerCode("");
                        pojo1.setDepotId("");
                        pojo1.setDepotCode("");
                        pojo1.setHawkerName("");
                        pojo1.setHawkerMobileNumber("");
                        pojo1.setHawkerEmail("");
                        pojo1.setHawkerAddress("");
                        pojo1.setHawkerBank("");
                        pojo1.setHawkerAccountNumber("");
                        pojo1.setHawkerBankIfsc("");
                        allHawkersList.add(pojo1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            AllHawkerPojo pojo = new AllHawkerPojo();
                            // getString throws JSONException if a key is missing. The catch below
                            // then leaves the list half filled and the spinner on its old adapter.
                            pojo.setHawkerId(obj.getString("HawkerId"));
                            pojo.setHawkerCode(obj.getString("HawkerCode"));
                            pojo.setDepotHawkerCode(obj.getString("DepotHawkerCode"));
                            pojo.setDepotId(obj.getString("DepotId"));
                            pojo.setDepotCode(obj.getString("DepotCode"));
                            pojo.setHawkerName(obj.getString("HawkerName"));
                            pojo.setHawkerMobileNumber(obj.getString("HawkerMobile"));
                            // Optional contact and bank fields are copied only when the server
                            // sends non-empty text. Otherwise the pojo keeps whatever default
                            // AllHawkerPojo gives them.
                            if (obj.getString("HawkerEmail")!=null&&!obj.getString("HawkerEmail").equalsIgnoreCase(""))
                                pojo.setHawkerEmail(obj.getString("HawkerEmail"));
                            if (obj.getString("HawkeraAddress")!=null&&!obj.getString("HawkeraAddress").equalsIgnoreCase(""))
                                pojo.setHawkerAddress(obj.getString("HawkeraAddress"));
                            if (obj.getString("HawkerBank")!=null&&!obj.getString("HawkerBank").equalsIgnoreCase(""))
                                pojo.setHawkerBank(obj.getString("HawkerBank"));
                            if (obj.getString("HawkerAccountNo")!=null&&!obj.getString("HawkerAccountNo").equalsIgnoreCase(""))
                                pojo.setHawkerAccountNumber(obj.getString("HawkerAccountNo"));
                            if (obj.getString("HawkerBankIfsc")!=null&&!obj.getString("HawkerBankIfsc").equalsIgnoreCase(""))
                                pojo.setHawkerBankIfsc(obj.getString("HawkerBankIfsc"));
                            allHawkersList.add(pojo);

                        }
                        // Spinner labels are hawker codes in the same order as allHawkersList, so
                        // a spinner position can be used directly as a list index.
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < allHawkersList.size(); j++) {
                            list.add(allHawkersList.get(j).getHawkerCode());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CopyShiftingActivity.this,
                                android.R.layout.simple_spinner_item, list);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnFrom.setAdapter(dataAdapter);
                        spnFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The name is shown for every position. The placeholder row has an
                                // empty name, which clears the text.
                                tvHawkerNameFrom.setText(allHawkersList.get(position).getHawkerName());
                                // A real pick stores the hawker id and reloads that hawker's
                                // editions. Picking the placeholder clears the id but leaves the
                                // previously loaded source editions in their spinner.
                                if (position != 0){
                                    fromHawkerId = allHawkersList.get(position).getHawkerId();
                                baseCopyListFrom(fromHawkerId);}
                                else {
                                    fromHawkerId ="";
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        Toast.makeText(gpsTracker, "Something Went wrong, Please Try again!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors dismiss the dialog and show Volley's error message as
                // a long toast.
                progressDialog.dismiss();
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
                // Posts the user's own depot id from preferences, the same depot whose name
                // initViews shows as the source depot.
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                Log.d("Params", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        // The request goes through Utils.setVolleyTimeout before it is added to the shared queue.
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Loads the editions held by the chosen source hawker into spnrEditionFrom, together with each
     * edition's base copy. It runs again on each real pick in spnFrom, and editionFromList is
     * recreated each time.
     */
    private void baseCopyListFrom(String fromHawkerId) {
        editionFromList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/baseCopyList"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    TransferCopyPojo pojo = new TransferCopyPojo();
                    JSONObject object = new JSONObject(response);
                    // The placeholder is added before the status is checked. If the status is not
                    // Success, the list holds only this row and the spinner shows only this row.
                    pojo.setBaseCopy("");
                    pojo.setEditionCode("Select Edition");
                    editionFromList.add(pojo);
                    // On any parsed response, the spinner is first reset to a single placeholder,
                    // and the chosen edition and shown count are cleared. An edition of the
                    // previous hawker can then not stay selected for the new one.
                    // availableBaseCopy is not reset here and keeps its last parsed value.
                    spnrEditionFrom.setAdapter(new ArrayAdapter<>(CopyShiftingActivity.this,
                            android.R.layout.simple_spinner_item, new String[]{"Select Edition"}));
                    fromEditionName = "";
                    tvAvailabelCopyFrom.setText("");
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TransferCopyPojo pojo1 = new TransferCopyPojo();
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // "mon" is taken as the base copy and "edtn_code" as the edition code
                            // and spinner label. The base copy is kept as text and parsed only
                            // when the edition is picked.
                            pojo1.setBaseCopy(obj.getString("mon"));
                            pojo1.setEditionCode(obj.getString("edtn_code"));
                            editionFromList.add(pojo1);

                        }
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < editionFromList.size(); j++) {
                            list.add(editionFromList.get(j).getEditionCode());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CopyShiftingActivity.this,
                                android.R.layout.simple_spinner_item, list);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnrEditionFrom.setAdapter(dataAdapter);
                        spnrEditionFrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // availableBaseCopy changes only for rows with a base copy.
                                // Picking the placeholder, whose base copy is "", leaves the
                                // previous limit in place. For example, picking an edition with
                                // "mon" 40 sets the limit to 40. Parsing expects "mon" to be an
                                // integer string.
                                if (!editionFromList.get(position).getBaseCopy().equalsIgnoreCase("")) {
                                    availableBaseCopy = Integer.parseInt(editionFromList.get(position).getBaseCopy());
                                }
                                tvAvailabelCopyFrom.setText(editionFromList.get(position).getBaseCopy());
                                // Position 0 clears the edition code, so submitTransferCopy stops
                                // at its edition check until a real edition is picked.
                                if (position == 0) {
                                    fromEditionName = "";
                                } else {
                                    fromEditionName = editionFromList.get(position).getEditionCode();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        // For a non-Success status, the spinner keeps the single placeholder set
                        // above.
                        Toast.makeText(gpsTracker, "Something Went wrong, Please Try again!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                // fromHawkerId here is the method parameter captured by this anonymous class, not
                // the field. Its value is fixed when the request is created.
                params.put("HawkerId", fromHawkerId);
                Log.d("Params", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Mirrors baseCopyListFrom for the destination hawker, filling spnrEditionTo and
     * editionToList. The destination's base copy is only shown. It does not change
     * availableBaseCopy and is not checked before sending.
     */
    private void baseCopyListTo(String toHawkerId) {
        editionToList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/baseCopyList"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    TransferCopyPojo pojo = new TransferCopyPojo();
                    pojo.setBaseCopy("");
                    pojo.setEditionCode("Select Edition");
                    editionToList.add(pojo);
                    // Resets the destination edition spinner, the chosen code and the shown count
                    // before the status check. Switching destination hawkers therefore never keeps
                    // the old hawker's edition.
                    spnrEditionTo.setAdapter(new ArrayAdapter<>(CopyShiftingActivity.this,
                            android.R.layout.simple_spinner_item, new String[]{"Select Edition"}));
                    toEditionName = "";
                    tvAvailabelCopyTo.setText("");
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TransferCopyPojo pojo1 = new TransferCopyPojo();
                            JSONObject obj = jsonArray.getJSONObject(i);
                            pojo1.setBaseCopy(obj.getString("mon"));
                            pojo1.setEditionCode(obj.getString("edtn_code"));
                            editionToList.add(pojo1);
                        }
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < editionToList.size(); j++) {
                            list.add(editionToList.get(j).getEditionCode());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CopyShiftingActivity.this,
                                android.R.layout.simple_spinner_item, list);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnrEditionTo.setAdapter(dataAdapter);
                        spnrEditionTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Shows the base copy text as the server sent it. The placeholder
                                // row shows an empty text.
                                tvAvailabelCopyTo.setText(editionToList.get(position).getBaseCopy());
                                if (position == 0) {
                                    toEditionName = "";
                                } else {
                                    toEditionName = editionToList.get(position).getEditionCode();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        Toast.makeText(gpsTracker, "Something Went wrong, Please Try again!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                // Posts the toHawkerId parameter captured by this request. The field may change
                // before the response arrives.
                params.put("HawkerId", toHawkerId);
                Log.d("Params", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Loads the transfer reasons into spnReason. The list is recreated before the request, and a
     * reason id is set only when a non-placeholder row is picked.
     */
    private void getReductionReasons() {
        transferReasonList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/reductionReason"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        TransferCopyReasonPojo pojo1 = new TransferCopyReasonPojo();
                        // Placeholder row with an empty reason id. Its text is the first spinner
                        // label.
                        pojo1.setReduction_reason("Please Select a Reason for Transfer Copy");
                        pojo1.setReasonId("");
                        transferReasonList.add(pojo1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // Only entries that have a "flag" key equal to "s" are kept. An entry
                            // with flag "r", or with no flag at all, is skipped, so the spinner
                            // can hold fewer reasons than the server returned.
                            if (obj.has("flag")) {
                                if (obj.getString("flag").equals("s")) {
                                    TransferCopyReasonPojo pojo = new TransferCopyReasonPojo();
                                    pojo.setReasonId(obj.getString("id"));
                                    pojo.setReduction_reason(obj.getString("reduction_reason"));
                                    transferReasonList.add(pojo);

                                }
                            }
                        }

                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < transferReasonList.size(); j++) {
                            list.add(transferReasonList.get(j).getReduction_reason());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CopyShiftingActivity.this,
                                android.R.layout.simple_spinner_item, list);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnReason.setAdapter(dataAdapter);
                        // The prompt is shown as the dropdown's title in dialog mode. The selected
                        // row still starts at the placeholder.
                        spnReason.setPrompt("Please Select a Reason");
                        spnReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Spinner positions map onto transferReasonList indexes,
                                // placeholder included. Position 0 therefore clears reasonId
                                // instead of posting the placeholder's empty id as a choice.
                                if (position != 0) {
                                    reasonId = transferReasonList.get(position).getReasonId();
                                } else {
                                    reasonId = "";
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        Toast.makeText(gpsTracker, "Something Went wrong, Please Try again!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                // Requests reasons of type "s", the same value the flag filter above keeps.
                params.put("reductionType", "s");
                Log.d("Params", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Posts the validated transfer. It is called only from submitTransferCopy after all checks
     * pass, and on success it leaves this screen.
     */
    private void copyShifting() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/copyShiftingSave"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        Toast.makeText(CopyShiftingActivity.this, "Copy Successfully Transfered!!", Toast.LENGTH_SHORT).show();
                        // On success it opens HomeActivity and finishes this activity, so going
                        // back does not return to the filled-in form.
                        startActivity(new Intent(CopyShiftingActivity.this, HomeActivity.class));
                        finish();
                    } else {
                        // Any other status keeps the form as it is, so the user can change it and
                        // submit again.
                        Toast.makeText(gpsTracker, "Something Went wrong, Please Try again!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                // Each field posts the value last set by its spinner listener or date dialog. The
                // source and destination edition names are the edition codes, not display names.
                params.put("hawker_from_id", fromHawkerId);
                params.put("hawker_from_edtn", fromEditionName);
                params.put("hawker_to_id", toHawkerId);
                params.put("hawker_to_edtn", toEditionName);
                // The count is posted as the raw text that submitTransferCopy already parsed and
                // compared with the base copy.
                params.put("copy_numbers", edNumberOfCopyTransfer.getText().toString());
                params.put("date", date);
                params.put("reasonId", reasonId);
                // The sender is identified by the user id stored in preferences.
                params.put("created_by", sp.getUserInfo("USER_ID"));
                Log.d("Params", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }
    /**
     * Loads the depots of the user's unit into spnDepoNameTO, the destination depot choice. The
     * list is recreated before the request, and the spinner is filled only on a Success status.
     */
    private void getDepoByUnitId() {
        depoByUnitIdList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/unitAllDepot"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // There is no else branch here. A non-Success status shows no toast, unlike
                    // the other loaders, and leaves the depot spinner empty.
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            DepoByUnitIdModel model = new DepoByUnitIdModel();
                            model.setDepoId(object1.getString("depot_id"));
                            model.setDepoName(object1.getString("depot_name"));
                            depoByUnitIdList.add(model);

                        }
                        // There is no placeholder, so position 0 is a real depot. A depot is
                        // always chosen once the list is shown.
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < depoByUnitIdList.size(); j++) {
                            list.add(depoByUnitIdList.get(j).getDepoName());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CopyShiftingActivity.this,
                                android.R.layout.simple_spinner_item, list);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnDepoNameTO.setAdapter(dataAdapter);
                        spnDepoNameTO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Every depot selection loads that depot's hawkers into spnTo. It
                                // passes "1" so the chosen depot id is posted instead of the
                                // user's own depot.
                                String depotid = depoByUnitIdList.get(position).getDepoId();
                                getHawkerByDepoId(depotid,"1");
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                // Posts the unitid read in initViews.
                params.put("unitId", unitid);
                Log.d("Params", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }

    /**
     * Loads the hawkers of a depot into spnTo for the destination side. depotid is posted only
     * when check is "1". The one call shown passes "1" from the depot spinner.
     */
    private void getHawkerByDepoId(String depotid,String check) {
        allHawkersByDepoIdList = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait!!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest strRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotHawker"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                // The list is replaced again when the response arrives. If depot picks overlap,
                // the list holds only the rows from the response handled last.
                allHawkersByDepoIdList = new ArrayList<>();
                allHawkersByDepoIdList.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        JSONObject jsonObject1 = object.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("depotAllHawker");
                        // Placeholder row at index 0, matching the one in getDepotHawker, so spnTo
                        // position 0 means no destination hawker.
                        AllHawkerPojo pojo1 = new AllHawkerPojo();
                        pojo1.setHawkerId("");
                        pojo1.setHawkerCode("Select Hawker");
                        pojo1.setDepotHawkerCode("");
                        pojo1.setDepotId("");
                        pojo1.setDepotCode("");
                        pojo1.setHawkerName("");
                        pojo1.setHawkerMobileNumber("");
                        pojo1.setHawkerEmail("");
                        pojo1.setHawkerAddress("");
                        pojo1.setHawkerBank("");
                        pojo1.setHawkerAccountNumber("");
                        pojo1.setHawkerBankIfsc("");
                        allHawkersByDepoIdList.add(pojo1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            AllHawkerPojo pojo = new AllHawkerPojo();
                            pojo.setHawkerId(obj.getString("HawkerId"));
                            pojo.setHawkerCode(obj.getString("HawkerCode"));
                            pojo.setDepotHawkerCode(obj.getString("DepotHawkerCode"));
                            pojo.setDepotId(obj.getString("DepotId"));
                            pojo.setDepotCode(obj.getString("DepotCode"));
                            pojo.setHawkerName(obj.getString("HawkerName"));
                            pojo.setHawkerMobileNumber(obj.getString("HawkerMobile"));
                            if (obj.getString("HawkerEmail")!=null&&!obj.getString("HawkerEmail").equalsIgnoreCase(""))
                                pojo.setHawkerEmail(obj.getString("HawkerEmail"));
                            if (obj.getString("HawkeraAddress")!=null&&!obj.getString("HawkeraAddress").equalsIgnoreCase(""))
                                pojo.setHawkerAddress(obj.getString("HawkeraAddress"));
                            if (obj.getString("HawkerBank")!=null&&!obj.getString("HawkerBank").equalsIgnoreCase(""))
                                pojo.setHawkerBank(obj.getString("HawkerBank"));
                            if (obj.getString("HawkerAccountNo")!=null&&!obj.getString("HawkerAccountNo").equalsIgnoreCase(""))
                                pojo.setHawkerAccountNumber(obj.getString("HawkerAccountNo"));
                            if (obj.getString("HawkerBankIfsc")!=null&&!obj.getString("HawkerBankIfsc").equalsIgnoreCase(""))
                                pojo.setHawkerBankIfsc(obj.getString("HawkerBankIfsc"));
                            allHawkersByDepoIdList.add(pojo);

                        }
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < allHawkersByDepoIdList.size(); j++) {
                            list.add(allHawkersByDepoIdList.get(j).getHawkerCode());
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(CopyShiftingActivity.this,
                                android.R.layout.simple_spinner_item, list);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // A new adapter and listener replace the previous depot's hawkers.
                        // toHawkerId is not cleared here and keeps its old value until a row in
                        // the new list is picked.
                        spnTo.setAdapter(dataAdapter);
                        spnTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Shows the name of the chosen destination hawker. The
                                // placeholder's empty name clears the text.
                                tvHawkerNameTo.setText(allHawkersByDepoIdList.get(position).getHawkerName());
                                if (position != 0) {
                                    toHawkerId = allHawkersByDepoIdList.get(position).getHawkerId();
                                    // Each real pick reloads the destination editions. If the
                                    // reload fails, only the placeholder edition is left.
                                    baseCopyListTo(toHawkerId);
                                } else {
                                    // Clears the destination id, so submitTransferCopy stops at
                                    // its destination hawker check.
                                    toHawkerId = "";
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } else {
                        // A non-Success status leaves spnTo with the previous depot's hawkers.
                        Toast.makeText(gpsTracker, "Something Went wrong, Please Try again!!", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                // "1" posts the chosen depot, anything else the user's own depot
                if (check.equalsIgnoreCase("1"))
                params.put("DepotId", depotid);
                else
                    params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                // The logged map shows which depot id was actually posted.
                Log.d("Params", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        // Queued the same way as the other requests, after the timeout is applied.
        mRequestQue.add(Utils.setVolleyTimeout(strRequest));
    }
}
