/*
 * Builds a screen where the user picks a magazine edition from a list fetched for the stored unit
 * and picks a date, then requests a per-hawker sales report for the stored depot. onCreate loads
 * the edition list into the spinner. The spinner's item click stores the chosen edition and its
 * code, which the report request later reads together with the date text. A successful report
 * response fills the recycler list, copying rate and commission from the chosen edition into each
 * row. It also starts a second request whose counts fill the PO, sold and unsold summary card.
 */
package com.db.nps.activity.magazine.magazineIssueHawkerReport;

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

public class MagazineIssueHawkerReportActivity extends ParentActivity {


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
    @BindView(R.id.tvPO)
    AppCompatTextView tvPO;
    @BindView(R.id.tvSold)
    AppCompatTextView tvSold;
    @BindView(R.id.tvUnsold)
    AppCompatTextView tvUnsold;
    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Edition list from the last successful list response; spinner positions index straight into
     * it because the spinner labels are built from it in the same order.
     */
    ArrayList<MagazineListDataForSpinner> magazineList;
    ArrayList<String> strMagazine;
    /**
     * Rebuilt from scratch on every successful report response, so rows from an earlier report
     * never carry over.
     */
    ArrayList<HawkerIssuedReportData> reportDataList;
    /**
     * Empty until the user clicks a spinner item; sent as the edition parameter of both the report
     * request and the PO summary request.
     */
    String editionCode = "";
    /**
     * Null until a spinner item is clicked; the generate button refuses to run while it is null,
     * and the report parser reads rate and commission from it.
     */
    MagazineListDataForSpinner magazine;

    /**
     * Recreated on each picker open and then holds the picked date until updateLabel formats it.
     */
    private Calendar myCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_issue_hawker_report);
        ButterKnife.bind(this);
        // Must be set before getMagazine below, which reads the unit id from sp.
        sp = new MySharedPreferences();

        toolbarTitle.setText("Magazine Sold Report");
        // Runs after binding because it touches the progress bar and the spinner.
        getMagazine();
        spnPublication.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position matches magazineList because getMagazine adds the labels in list order.
                editionCode = magazineList.get(position).getEdtnCode();
                magazine = magazineList.get(position);
            }
        });
    }

    /**
     * Fetches editions for the stored unit, maps each to its name and installs the names as the
     * spinner's adapter; the full objects stay in magazineList for the click listener.
     */
    public void getMagazine() {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().getMagazineList(sp.getUnitId("UNIT_ID"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String jsonObject) {
                    progress.setVisibility(View.GONE);
                    MagazineListSpinnerModel magazineListSpinnerModel = new Gson().fromJson(jsonObject, MagazineListSpinnerModel.class);
                    // Replaces any earlier list, so later spinner clicks index into this response.
                    magazineList = magazineListSpinnerModel.getData();

                    strMagazine = new ArrayList<>();
                    for (int i = 0; i < magazineList.size(); i++) {
                        strMagazine.add(magazineList.get(i).getEdtnName());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(MagazineIssueHawkerReportActivity.this, android.R.layout.simple_spinner_item, strMagazine);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spnPublication.setAdapter(adapter);

                    Log.e("size", String.valueOf(strMagazine.size()));

                }

                @Override
                public void onData_FailureResponse(String error) {
                    // On failure the spinner keeps whatever adapter it had before, possibly none.
                    Toast.makeText(context, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.GONE);
                }
            });
        } else {
            // Without a network the progress bar is never shown and magazineList stays as it was.
            Toast.makeText(this, "No internet!!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.tvDate, R.id.btnGenerateReport, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                datePicker();
                break;
            case R.id.btnGenerateReport:
                // This checks the spinner's visible text and that an item was clicked. editionCode
                // and magazine are set by the item click listener.
                if (TextUtils.isEmpty(spnPublication.getText().toString().trim()) || magazine == null) {
                    Toast.makeText(this, "Please Select Publication!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                    Toast.makeText(this, "Please Select Date!!", Toast.LENGTH_SHORT).show();
                } else {
                    getMagazineIssueHawkerReport();
                }
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }


    /* ************************************* CALLING DATE PICKER FOR : DATE **************************** */
    public void datePicker() {
        // A fresh instance means the dialog always opens on the current date, not on the last
        // picked one.
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so no offset is needed.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        new DatePickerDialog(this, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    private void updateLabel() {

        // Four-digit year, two-digit month and two-digit day joined by hyphens; this exact text is
        // later sent as the date parameter of both report requests. Locale.US keeps the digits
        // ASCII whatever the device locale.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tvDate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Sends the stored depot id, the selected edition code and the date text, then parses the JSON
     * by hand into report rows.
     */
    public void getMagazineIssueHawkerReport() {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().mgIssueHawkerReport(sp.getDepotId("DEPOT_ID"),
                    editionCode,
                    tvDate.getText().toString(), new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String jsonObject) {
                            progress.setVisibility(View.GONE);
                            Log.e("Response_aaa", jsonObject);

                            reportDataList = new ArrayList<>();

                            try {
                                JSONObject rootObject = new JSONObject(jsonObject);
                                String status = rootObject.getString("status");

                                // Status is compared ignoring case, so "success" and "SUCCESS" are
                                // both accepted.
                                if (status.equalsIgnoreCase("Success")) {

                                    JSONArray mJsonArray = rootObject.getJSONArray("data");
                                    // The summary request starts once per successful report,
                                    // before the rows are parsed, and finishes on its own
                                    // schedule.
                                    getEditionPODetails();
                                    // Every key below must be present in each item: getString
                                    // throws JSONException on a missing key, which skips to the
                                    // catch and leaves the recycler showing its previous content.
                                    for (int i = 0; i < mJsonArray.length(); i++) {
                                        JSONObject mJsonObject = mJsonArray.getJSONObject(i);
                                        HawkerIssuedReportData data = new HawkerIssuedReportData();
                                        data.setMgEdtnCode(mJsonObject.getString("mg_edtn_code"));
                                        data.setNoOfCopies(mJsonObject.getString("no_of_copies"));
                                        data.setHawkerName(mJsonObject.getString("hawker_name"));
                                        data.setNetAmount(mJsonObject.getString("net_amount"));
                                        data.setIssueId(mJsonObject.getString("issue_id"));
                                        data.setMgPublCode(mJsonObject.getString("mg_publ_code"));
                                        data.setPulicationDate(mJsonObject.getString("pulication_date"));
                                        // Rate and commission come from the selected edition, not
                                        // from the response, so every row gets the same two
                                        // values.
                                        data.setEdtnRate(magazine.getEdtnRate());
                                        data.setEdtnComm(magazine.getEdtnComm());
                                        reportDataList.add(data);
                                    }


                                    // Both branches install an adapter, so an empty result also
                                    // clears rows from a previous report; the empty case
                                    // additionally shows the server's message.
                                    if (reportDataList.size() > 0) {
                                        rvReport.setLayoutManager(new LinearLayoutManager(MagazineIssueHawkerReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                        rvReport.setAdapter(new MagazineIssueHawkerReportAdapter(MagazineIssueHawkerReportActivity.this, reportDataList));

                                    } else {
                                        Toast.makeText(context, rootObject.getString("message"), Toast.LENGTH_SHORT).show();
                                        rvReport.setLayoutManager(new LinearLayoutManager(MagazineIssueHawkerReportActivity.this, LinearLayoutManager.VERTICAL, false));
                                        rvReport.setAdapter(new MagazineIssueHawkerReportAdapter(MagazineIssueHawkerReportActivity.this, reportDataList));
                                    }

                                } else {
                                    // A non-success status leaves the recycler and the summary
                                    // card as they were.
                                    Toast.makeText(MagazineIssueHawkerReportActivity.this, rootObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onData_FailureResponse(String error) {
                            // Only hides the progress bar; no message is shown for this failure.
                            progress.setVisibility(View.GONE);
                        }
                    });
        } else {
            Toast.makeText(context, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches depot-level copy counts for the same edition and date and shows them in the summary
     * card.
     */
    public void getEditionPODetails() {
        if (Utils.isNetworkAvailable()) {
            // Uses the parent's progress dialog rather than the inline progress bar, so both can
            // be visible at once.
            showCustomProgressDialog(this);
            NPSalesApi.getInstance().mgDepotDetails(sp.getDepotId("DEPOT_ID"),
                    editionCode,
                    tvDate.getText().toString(),
                    new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String jsonObject) {
                            Log.e("PO Details", jsonObject);

                            hideCustomProgressDialog();

                            try {
                                JSONObject mJsonObject = new JSONObject(jsonObject);
                                String status = mJsonObject.getString("status");
                                if (status.equalsIgnoreCase("Success")) {

                                    // Here "data" is a single object, unlike the array in the
                                    // report response.
                                    JSONObject json_data = mJsonObject.getJSONObject("data");

                                    tvUnsold.setText(json_data.getString("EdtnBalCopy"));
                                    tvPO.setText(json_data.getString("EdtnPoCopy"));
                                    tvSold.setText(json_data.getString("EdtnSoldCopy"));
                                    // The card becomes visible only after all three counts have
                                    // been read.
                                    cardView.setVisibility(View.VISIBLE);

                                } else {
                                    Toast.makeText(context, mJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    cardView.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse error hides the card so stale counts from an earlier
                                // report are not shown.
                                cardView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String error) {
                            hideCustomProgressDialog();
                            // On transport failure the card keeps its previous visibility and
                            // counts.
                            Toast.makeText(context, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(context, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }
}
