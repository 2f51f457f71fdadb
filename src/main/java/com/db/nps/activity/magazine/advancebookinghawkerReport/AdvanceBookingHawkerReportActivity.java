/*
 * Screen for an advance-booking report: the user picks a magazine edition from a list fetched for
 * the stored unit, picks a date, then requests report rows for the stored depot and sees them in a
 * list beside a booking-total card. getMagazine runs at creation and fills magazineList and the
 * spinner. The spinner's click listener copies the chosen entry into editionCode and magazine,
 * which both report requests read later along with the date text. The generate button checks that
 * a selection and a date are set before calling getMagazineIssueHawkerReport. On a success status
 * that method also starts getMgadDepotBookingCount, which fills and shows the total card.
 */
package com.db.nps.activity.magazine.advancebookinghawkerReport;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.activity.ParentActivity;
import com.db.nps.adapter.magazineadapter.MagazineIssueHawkerReportAdapter;
import com.db.nps.custom.BetterSpinner;
import com.db.nps.model.magazineListForSpinnerModel.MagazineListDataForSpinner;
import com.db.nps.model.magazineListForSpinnerModel.MagazineListSpinnerModel;
import com.db.nps.model.magazineissuhawkerreportmodel.HawkerIssuedReportData;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvanceBookingHawkerReportActivity extends ParentActivity {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.relToolBar)
    RelativeLayout relToolBar;
    @BindView(R.id.spnPublication)
    BetterSpinner spnPublication;
    @BindView(R.id.tvDate)
    AppCompatTextView tvDate;
    @BindView(R.id.btnGenerateReport)
    AppCompatButton btnGenerateReport;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rvReport)
    RecyclerView rvReport;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvTotalAdvanceBooking)
    AppCompatTextView tvTotalAdvanceBooking;
    @BindView(R.id.cardAdvance)
    CardView cardAdvance;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvEditionCode)
    AppCompatTextView tvEditionCode;
    /**
     * Parsed editions from getMagazine, in the same order as strMagazine, so a spinner position
     * indexes straight into this list.
     */
    ArrayList<MagazineListDataForSpinner> magazineList;
    /**
     * Edition names handed to the spinner adapter; index i names magazineList entry i.
     */
    ArrayList<String> strMagazine;
    /**
     * Replaced by a fresh list on every successful report response before rows are parsed.
     */
    ArrayList<HawkerIssuedReportData> reportDataList;
    /**
     * Created anew each time the picker opens, so the dialog starts at the current date rather
     * than the last pick; updateLabel formats whatever onDateSet stored here.
     */
    private Calendar myCalendar;
    /**
     * Empty until a spinner item is clicked; sent as the edition parameter of both report requests
     * and shown on the total card.
     */
    String editionCode = "";
    /**
     * Null until a spinner item is clicked, which blocks report generation; its rate and
     * commission are copied into every report row.
     */
    MagazineListDataForSpinner magazine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_issue_hawker_report);
        ButterKnife.bind(this);
        // Assigned before getMagazine, because that request reads the unit id from it.
        sp = new MySharedPreferences();
        toolbarTitle.setText("Advance Booking Report");
        // The fetch is asynchronous, so the spinner has no items until its success callback runs.
        getMagazine();

        spnPublication.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position can index magazineList directly because the adapter items were
                // built from it in order.
                editionCode = magazineList.get(position).getEdtnCode();
                magazine = magazineList.get(position);
            }
        });
    }

    /**
     * Without a network it only shows a toast, and the spinner stays empty; otherwise the progress
     * bar stays visible until either callback hides it.
     */
    public void getMagazine() {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().getMagazineList(sp.getUnitId("UNIT_ID"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String string) {
                    progress.setVisibility(View.GONE);
                    // Gson maps the whole body onto the model, and its data list becomes
                    // magazineList, replacing any earlier list.
                    MagazineListSpinnerModel magazineListSpinnerModel = new Gson().fromJson(string, MagazineListSpinnerModel.class);
                    magazineList = magazineListSpinnerModel.getData();
                    strMagazine = new ArrayList<>();
                    for (int i = 0; i < magazineList.size(); i++) {
                        strMagazine.add(magazineList.get(i).getEdtnName());
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(AdvanceBookingHawkerReportActivity.this, android.R.layout.simple_spinner_item, strMagazine);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Setting a new adapter replaces the spinner's previous items.
                    spnPublication.setAdapter(spinnerArrayAdapter);

                    Log.e("size", String.valueOf(strMagazine.size()));
                }

                // Hides the progress bar and leaves magazineList and the spinner as they were.
                @Override
                public void onData_FailureResponse(String string) {
                    Toast.makeText(context, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                }
            });
        } else {
            Toast.makeText(this, "No internet!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.imgBack, R.id.tvDate, R.id.btnGenerateReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGenerateReport:
                // Validation reads the spinner's text and that an item was clicked, which sets
                // editionCode and magazine.
                if (TextUtils.isEmpty(spnPublication.getText().toString().trim()) || magazine == null) {
                    Toast.makeText(this, "Please Select Publication!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                    Toast.makeText(this, "Please Select Date!!", Toast.LENGTH_SHORT).show();
                } else {
                    getMagazineIssueHawkerReport();
                }
                break;
            case R.id.tvDate:
                datePicker();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    public void datePicker()
    {
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, as Calendar.MONTH is, so it is stored without
                // adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        new DatePickerDialog(AdvanceBookingHawkerReportActivity.this, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    /**
     * yyyy-MM-dd zero-pads month and day, so picker month index 2 and day 5 print as 03 and 05;
     * Locale.US keeps ASCII digits on any device locale, matching the date string the requests
     * send.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        tvDate.setText(sdf.format(myCalendar.getTime()));
    }

    public void getMagazineIssueHawkerReport()
    {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            // Sends the stored depot id, the selected editionCode and the date label text exactly
            // as shown.
            NPSalesApi.getInstance().AdBkHawkerReport(sp.getDepotId("DEPOT_ID"),editionCode,tvDate.getText().toString(), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String string) {
                    progress.setVisibility(View.GONE);
                    Log.e("Response_aaa",string);
                    reportDataList = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // The status is compared case-insensitively; any other status shows the
                        // server's message and leaves the list as it was.
                        if (jsonObject.getString("status").equalsIgnoreCase("Success"))
                        {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // Started only on a success status and before the rows are parsed; it
                            // shows the progress bar again until its own response arrives.
                            getMgadDepotBookingCount();
                            for (int i = 0; i<data.length(); i++)
                            {
                                // getString throws JSONException if any of these keys is
                                // missing; the catch then skips the adapter update for the whole
                                // response.
                                JSONObject object = data.getJSONObject(i);
                                HawkerIssuedReportData reportData = new HawkerIssuedReportData();
                                reportData.setMgEdtnCode(object.getString("mg_edtn_code"));
                                reportData.setNoOfCopies(object.getString("no_of_copies"));
                                reportData.setHawkerName(object.getString("hawker_name"));
                                reportData.setNetAmount(object.getString("net_amount"));
                                reportData.setMgPublCode(object.getString("mg_publ_code"));
                                reportData.setPulicationDate(object.getString("pulication_date"));
                                // Rate and commission come from the current selection, not from
                                // the response, so a selection changed while the request ran is
                                // what each row gets.
                                reportData.setEdtnRate(magazine.getEdtnRate());
                                reportData.setEdtnComm(magazine.getEdtnComm());
                                reportDataList.add(reportData);
                            }
                            // Both branches install an adapter on the new list, so an empty result
                            // also clears rows from an earlier report; the empty branch
                            // additionally shows the server's message.
                            if (reportDataList.size() > 0) {
                                rvReport.setLayoutManager(new LinearLayoutManager(AdvanceBookingHawkerReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                rvReport.setAdapter(new MagazineIssueHawkerReportAdapter(AdvanceBookingHawkerReportActivity.this, reportDataList));
                            } else {

                                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                rvReport.setLayoutManager(new LinearLayoutManager(AdvanceBookingHawkerReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                rvReport.setAdapter(new MagazineIssueHawkerReportAdapter(AdvanceBookingHawkerReportActivity.this, reportDataList));
                            }
                        }
                        else
                        {
                            Toast.makeText(AdvanceBookingHawkerReportActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse(String string) {
                    // Only hides the progress bar; no message is shown for this request.
                    progress.setVisibility(View.GONE);
                }
            });

        } else {
            Toast.makeText(context, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.cardAdvance)
    public void onViewClicked() {
    }

    /**
     * Fetches the advance-booking total for the same depot, edition and date as the row report.
     */
    public void getMgadDepotBookingCount()
    {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().mgadDepotBookingCount(sp.getDepotId("DEPOT_ID"),editionCode,tvDate.getText().toString(), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String string) {
                    Log.e("aaaaa", string);
                    progress.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getString("status").equalsIgnoreCase("Success"))
                        {
                            // Expects the total at data.AdBookingCount.AdvanceBookCopy, where each
                            // level is a JSON object.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject object = data.getJSONObject("AdBookingCount");
                            tvTotalAdvanceBooking.setText(object.getString("AdvanceBookCopy"));
                            tvEditionCode.setText(editionCode);
                            // INVISIBLE keeps cardView's space in the layout while cardAdvance
                            // takes its place on screen.
                            cardView.setVisibility(View.INVISIBLE);
                            cardAdvance.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure removes the total card from layout; a non-success status
                        // instead leaves both cards in their previous state.
                        cardAdvance.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onData_FailureResponse(String string) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(context, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(this, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }
}
