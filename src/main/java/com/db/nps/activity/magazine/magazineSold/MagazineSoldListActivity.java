/*
 * Shows the depot's list of issued magazines and lets the user record a new issue through a
 * dialog. On create, the magazine names for the unit and the issued list for the depot are
 * requested, and the list is requested again on every resume. The add button opens a dialog whose
 * spinner is backed by the names list and whose date field opens a picker limited to the coming
 * week. Its submit button posts the chosen edition, date and copies. A successful save closes the
 * dialog and reloads the list. Unit, depot and user ids all come from shared preferences.
 */
package com.db.nps.activity.magazine.magazineSold;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.activity.ParentActivity;
import com.db.nps.adapter.magazineadapter.MagazineIssuedListAdapter;
import com.db.nps.custom.BetterSpinner;
import com.db.nps.model.magazineIssuedListModel.MagazineIssuedListData;
import com.db.nps.model.magazineIssuedListModel.MagazineIssuedListModel;
import com.db.nps.model.magazineListForSpinnerModel.MagazineListDataForSpinner;
import com.db.nps.model.magazineListForSpinnerModel.MagazineListSpinnerModel;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MagazineSoldListActivity extends ParentActivity {

    /**
     * Holds the open add dialog. It is replaced on each open, and the save callback reads this
     * field when the response arrives to dismiss it.
     */
    Dialog dialog;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.relToolBar)
    RelativeLayout relToolBar;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.rvMagazineList)
    RecyclerView rvMagazineList;
    @BindView(R.id.addnew)
    Button addnew;
    @BindView(R.id.contentParent)
    RelativeLayout contentParent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Dialog views are looked up again each time the dialog opens rather than bound with the
     * activity layout. They stay null until the first open.
     */
    BetterSpinner spnMagazine;
    AppCompatTextView tvPublicationDate;
    AppCompatEditText edNoOfCopies;
    private Calendar myCalendar;
    /**
     * Spinner labels, index-aligned with magazineList because both are filled in the same loop.
     * The adapter holds this instance, so it is cleared and refilled but never replaced.
     */
    private ArrayList<String> strMagazine;
    ArrayList<MagazineListDataForSpinner> magazineList;
    ArrayList<MagazineIssuedListData> magazineIssuedList;
    private String unitId;
    /**
     * Only an item click in the spinner sets these edition values. They are kept across dialog
     * openings, so a new dialog still carries the last selection's values until another item is
     * picked.
     */
    private String publicationCode;
    private String editionCode;
    private String editionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_sold_list);
        ButterKnife.bind(this);
        strMagazine = new ArrayList<>();
        magazineList = new ArrayList<>();
        // Must exist before the fetches below, which read the unit and depot ids from it.
        sp = new MySharedPreferences();
        // Fills the spinner names asynchronously. The dialog adapter takes whatever list instance
        // exists when the dialog opens. The response refills that same list, so a dialog opened
        // before the response arrives still gets the names.
        getMagazine();
        magazineIssuedList();
        toolbarTitle.setText("Issued Magazine");


    }


    /**
     * The binding class wires both buttons to this one handler, which branches on the clicked
     * view's id.
     */
    @OnClick({R.id.imgBack, R.id.addnew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;

            case R.id.addnew:
                openAddMagazineDialog();
                break;

        }
    }

    public void getMagazine() {
        // Without a network the request is skipped and the spinner keeps whatever names it already
        // had, which is none on first start.
        if (Utils.isNetworkAvailable()) {
            NPSalesApi.getInstance().getMagazineList(
                    sp.getUnitId("UNIT_ID"),
                    new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String successobj) {
                            MagazineListSpinnerModel magazineListModel = new Gson().fromJson(successobj, MagazineListSpinnerModel.class);
                            // Replaces the list instance. Item clicks in an already open dialog
                            // read this field at click time, so they see the new entries.
                            magazineList = magazineListModel.getData();
                            strMagazine.clear();
                            for (int i = 0; i < magazineList.size(); i++) {
                                strMagazine.add(magazineList.get(i).getEdtnName());
                            }
                            Log.e("size", String.valueOf(strMagazine.size()));
                        }

                        @Override
                        public void onData_FailureResponse(String errorobj) {
                            Toast.makeText(context, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(this, "No internet!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a picker that starts on today and allows today through six days later. The choice is
     * written into myCalendar and displayed by updateLabel.
     */
    public void datePicker() {
        Calendar maxdate = Calendar.getInstance();
        // Reset to now on each call, so the picker always opens on today rather than on the last
        // chosen date.
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();

            }

        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Opened on the 10th, this upper limit is the 16th, which with the minimum set below gives
        // seven selectable days.
        maxdate.add(Calendar.DAY_OF_MONTH, 6);
        Date maxDate = maxdate.getTime();
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
        datePickerDialog.show();


    }

    /**
     * Locale.US keeps the digits and separators ASCII whatever the device locale. Month index 2
     * and day 5 print as year-03-05, and the save call sends this text as the publication date.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tvPublicationDate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Builds the dialog from scratch on each call and points the dialog view fields at the new
     * instance, so later callbacks act on the latest dialog.
     */
    public void openAddMagazineDialog() {
        unitId = sp.getUnitId("UNIT_ID");
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_booked_magazine);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not close it; only Cancel or a successful save does.
        dialog.setCancelable(false);
        //Initialise View
        AppCompatButton btnCancel = dialog.findViewById(R.id.btnCancel);
        spnMagazine = dialog.findViewById(R.id.spnMagazine);
        tvPublicationDate = dialog.findViewById(R.id.tvPublicationDate);
        edNoOfCopies = dialog.findViewById(R.id.edNumberOfCopy);
        AppCompatButton btnSubmit = dialog.findViewById(R.id.btnSubmit);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, strMagazine);

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnMagazine.setAdapter(spinnerArrayAdapter);
        spnMagazine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the label list, which matches magazineList entry for entry.
                editionCode = magazineList.get(position).getEdtnCode();
                editionId = magazineList.get(position).getEdtnId();
                publicationCode = magazineList.get(position).getPublCode();

            }
        });

        tvPublicationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePicker();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the magazine text and the date are checked here; the copies text goes to
                // the API as entered.
                if (TextUtils.isEmpty(spnMagazine.getText().toString())) {
                    Toast.makeText(MagazineSoldListActivity.this, "Please Select Magazine!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvPublicationDate.getText().toString())) {
                    Toast.makeText(MagazineSoldListActivity.this, "Please select a date!!", Toast.LENGTH_SHORT).show();
                } else {
                    magazineIssueSave();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        AppCompatTextView lblAddMagazine = dialog.findViewById(R.id.lblAddMagazine);

        dialog.show();

    }

    /**
     * Posts the new issue with the selected edition plus the dialog's date and copies text, with
     * ids from preferences. The argument order must match the API method's parameters.
     */
    private void magazineIssueSave() {
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            Log.e("DepotId", sp.getDepotId("DEPOT_ID"));
            NPSalesApi.getInstance().magazineIssueSave(
                    sp.getDepotId("DEPOT_ID"),
                    editionCode, tvPublicationDate.getText().toString(),
                    sp.getUnitId("UNIT_ID"), editionId, sp.getDepotId("DEPOT_ID"),
                    edNoOfCopies.getText().toString(),
                    sp.getUserId("USER_ID"),

                    new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String successobj) {
                            // Hidden first, so the progress dialog closes on every path, including
                            // a JSON parse failure.
                            hideCustomProgressDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(successobj);
                                // The status is compared case-insensitively. Any other value keeps
                                // the dialog open and shows the server's message, so the user can
                                // retry.
                                if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                    dialog.dismiss();
                                    MagazineSoldListActivity.this.magazineIssuedList();
                                } else {
                                    Toast.makeText(MagazineSoldListActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onData_FailureResponse(String errorobj) {
                            hideCustomProgressDialog();
                            Toast.makeText(MagazineSoldListActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();

                        }
                    });
        } else
            Toast.makeText(this, "No Internet!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the depot's issued list and rebuilds the recycler view's adapter from it. The
     * progress bar is shown for the request and hidden in both callbacks.
     */
    public void magazineIssuedList() {
        // When offline, nothing happens: no request, no progress bar and no message.
        if (Utils.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().magazineIssueList(
                    sp.getDepotId("DEPOT_ID"),
                    new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String successobj) {
                            progressBar.setVisibility(View.GONE);
                            // Reset before parsing, so a parse failure leaves an empty list in the
                            // field while the adapter keeps its old rows.
                            magazineIssuedList = new ArrayList<>();
                            try {
                                JSONObject jsonObject = new JSONObject(successobj);
                                // The status field is read from the raw JSON before Gson maps the
                                // whole body.
                                if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                    MagazineIssuedListModel magazineListModel = new Gson().fromJson(successobj, MagazineIssuedListModel.class);
                                    magazineIssuedList = magazineListModel.getData();
                                    // On an empty result the previously attached adapter is
                                    // removed, so no old rows remain visible alongside the toast.
                                    if (magazineIssuedList.size() > 0) {
                                        // A fresh layout manager and adapter are attached on every
                                        // successful non-empty load.
                                        rvMagazineList.setLayoutManager(new LinearLayoutManager(MagazineSoldListActivity.this,
                                                LinearLayoutManager.VERTICAL, false));
                                        rvMagazineList.setAdapter(new MagazineIssuedListAdapter(MagazineSoldListActivity.this, magazineIssuedList));
                                    } else {
                                        rvMagazineList.setAdapter(null);
                                        Toast.makeText(MagazineSoldListActivity.this, "No Data Found!!", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A non-success status clears the rows and shows the server's
                                    // message instead.
                                    rvMagazineList.setAdapter(null);
                                    Toast.makeText(MagazineSoldListActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onData_FailureResponse(String errorobj) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(MagazineSoldListActivity.this.context, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground. On first start this runs right after
        // onCreate, which has already requested the list.
        magazineIssuedList();
    }

}
