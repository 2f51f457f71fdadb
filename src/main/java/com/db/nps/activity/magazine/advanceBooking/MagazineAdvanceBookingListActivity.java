/*
 * Shows the unit's advance-booked magazines in a list and lets the user book another through a
 * dialog. Three server calls share the activity's fields. advanceBookedMagazineList loads the list
 * on create and on every resume, getMagazine fills the magazine choices once on create, and
 * magazineAdvanceBooking sends a booking and then reloads the list. The dialog writes the chosen
 * edition's codes into fields on item click and the date into its text view, and submit reads
 * both. Each call reads the unit id from shared preferences.
 */
package com.db.nps.activity.magazine.advanceBooking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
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
import com.db.nps.adapter.magazineadapter.MagazineListAdapter;
import com.db.nps.custom.BetterSpinner;
import com.db.nps.model.advancebookedmagazinelist.AdvanceBookedMagazineListData;
import com.db.nps.model.advancebookedmagazinelist.AdvanceBookedMagazineListModel;
import com.db.nps.model.magazineListForSpinnerModel.MagazineListDataForSpinner;
import com.db.nps.model.magazineListForSpinnerModel.MagazineListSpinnerModel;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MagazineAdvanceBookingListActivity extends ParentActivity {

    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.rvMagazineList)
    RecyclerView rvMagazineList;
    /**
     * Replaced with a new list on every successful list response; an empty list means there is
     * nothing to show.
     */
    ArrayList<AdvanceBookedMagazineListData> advanceBookedMagazineList;
    @BindView(R.id.addnew)
    Button addnew;
    /**
     * Holds the most recently opened add dialog; the booking callback dismisses whatever this
     * points to when the response arrives.
     */
    Dialog dialog;
    BetterSpinner spnMagazine;
    /**
     * strMagazine holds the display names and magazineList the matching records in the same order,
     * so one spinner position indexes both.
     */
    ArrayList<String> strMagazine;
    ArrayList<MagazineListDataForSpinner> magazineList;
    AppCompatTextView tvPublicationDate;
    private Calendar myCalendar;
    @BindView(R.id.contentParent)
    RelativeLayout contentParent;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.relToolBar)
    RelativeLayout relToolBar;

    String unitId = null;

    /**
     * Set when a spinner entry is picked and passed by submit to magazineAdvanceBooking; nothing
     * here resets them when a new dialog opens.
     */
    String editionId = null;
    String editionCode = null;
    String publicationCode = null;
    String publicationDate = null;
    String createdBy = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_advance_booking_list);
        ButterKnife.bind(this);
        sp = new MySharedPreferences();
        toolbarTitle.setText("Magazine Booking");
        // Both spinner lists start empty. getMagazine refills this same name list, so a dialog
        // opened before it answers still gets the names.
        strMagazine = new ArrayList<>();
        magazineList = new ArrayList<>();

        //Click Listeners....
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On first start the list is requested here and again by onResume, which runs right after
        // onCreate.
        advanceBookedMagazineList();
        getMagazine();
    }

    @OnClick(R.id.addnew)
    public void onViewClicked() {
        openAddMagazineDialog();
    }

    /**
     * Builds a fresh dialog on each tap. Its spinner, date view and dialog reference replace the
     * fields from any earlier dialog, so later callbacks act on the newest one.
     */
    public void openAddMagazineDialog() {

        unitId = sp.getUnitId("UNIT_ID");
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_add_magazine);
        // Makes the dialog span the screen width and size its height to its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps don't close it, so it closes only through Cancel or a
        // successful booking.
        dialog.setCancelable(false);
        AppCompatTextView lblAddMagazine;

        AppCompatButton btnSubmit, btnCancel;

        btnCancel = dialog.findViewById(R.id.btnCancel);
        spnMagazine = dialog.findViewById(R.id.spnMagazine);
        tvPublicationDate = dialog.findViewById(R.id.tvPublicationDate);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, strMagazine);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMagazine.setAdapter(adapter);
        spnMagazine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is valid in magazineList because both lists were filled together in
                // getMagazine; for example, picking the third name reads magazineList.get(2).
                editionCode = magazineList.get(i).getEdtnCode();
                editionId = magazineList.get(i).getEdtnId();
                publicationCode = magazineList.get(i).getPublCode();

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
                // The checks run in order: an empty magazine field stops before the date is
                // checked, and the booking is sent only when both fields hold text.
                if (TextUtils.isEmpty(spnMagazine.getText().toString())) {
                    Toast.makeText(MagazineAdvanceBookingListActivity.this, "Please Select Magazine!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvPublicationDate.getText().toString())) {
                    Toast.makeText(MagazineAdvanceBookingListActivity.this, "Please select a date!!", Toast.LENGTH_SHORT).show();

                } else {
                    magazineAdvanceBooking(editionCode, editionId, publicationCode);
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        lblAddMagazine = dialog.findViewById(R.id.lblAddMagazine);
        dialog.show();

    }

    /**
     * Sends the booking with the unit and user ids from preferences and the date text as shown, in
     * yyyy-MM-dd form. On success it closes the dialog and reloads the list. On failure it only
     * hides the progress view and leaves the dialog open for another try. Without a network
     * nothing is sent and no message is shown.
     */
    private void magazineAdvanceBooking(String editionCode, String editionId, String publicationCode) {

        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            NPSalesApi.getInstance().magazineAdvanceBooking(sp.getUnitId("UNIT_ID"), editionId, editionCode, publicationCode, tvPublicationDate.getText().toString(), sp.getUserId("USER_ID"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String responseData) {
                    hideCustomProgressDialog();
                    dialog.dismiss();

                    advanceBookedMagazineList();


                }

                @Override
                public void onData_FailureResponse(String responseData) {
                    hideCustomProgressDialog();

                }
            });

        }
    }

    /**
     * Replaces the magazine list and refills the name list on success, so a dialog that is
     * already open gets the new names.
     */
    public void getMagazine() {
        if (Utils.isNetworkAvailable()) {
            NPSalesApi.getInstance().getMagazineList(sp.getUnitId("UNIT_ID"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String responseData) {
                    Gson gson = new Gson();
                    MagazineListSpinnerModel magazineListModel = gson.fromJson(responseData, MagazineListSpinnerModel.class);
                    // Replaces the field with the parsed list; the spinner listener reads the
                    // field at click time, so it sees the new records.
                    magazineList = magazineListModel.getData();
                    // Cleared before refilling, so a repeat call doesn't append duplicate names.
                    strMagazine.clear();

                    for (int i = 0; i < magazineList.size(); i++) {
                        strMagazine.add(magazineList.get(i).getEdtnName());

                    }

                    Log.e("size", String.valueOf(strMagazine.size()));

                }

                @Override
                public void onData_FailureResponse(String responseData) {
                    Toast.makeText(MagazineAdvanceBookingListActivity.this, "Unable to load magazines!!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(MagazineAdvanceBookingListActivity.this, "No internet!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker. myCalendar is recreated on each call, so the picker always starts at
     * the current date rather than the last choice.
     */
    public void datePicker() {


        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date =
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, as are Calendar's, so the value is
                        // stored as given: choosing the third month gives 2 here and prints as 03.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel();
                    }

                };


        DatePickerDialog datePickerDialog = new DatePickerDialog(MagazineAdvanceBookingListActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        // Earlier dates are blocked, so only today or a later day can be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the digits ASCII whatever the device language, so the date text that
        // magazineAdvanceBooking sends keeps one form.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tvPublicationDate.setText(sdf.format(myCalendar.getTime()));

    }

    /**
     * Fetches the unit's bookings and shows them, or clears the list and shows a notice when none
     * come back. Any of three responses leaves an empty list and lands in the No Data Found
     * branch: a status of Failed in any letter case, a body that isn't JSON, or one without a
     * status field.
     */
    public void advanceBookedMagazineList() {
        if (Utils.isNetworkAvailable()) {
            sp = new MySharedPreferences();
            loader.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().magazineAdvanceBookingList(sp.getUnitId("UNIT_ID"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String responseData) {
                    Gson gson = new Gson();
                    loader.setVisibility(View.GONE);
                    // Reset before parsing, so every path that fails below still ends with an
                    // empty, non-null list.
                    advanceBookedMagazineList = new ArrayList<>();
                    try {
                        JSONObject object = new JSONObject(responseData);
                        if (!object.getString("status").equalsIgnoreCase("Failed")) {
                            AdvanceBookedMagazineListModel advanceBookedMagazineListModel = gson.fromJson(responseData, AdvanceBookedMagazineListModel.class);
                            advanceBookedMagazineList = advanceBookedMagazineListModel.getData();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Log.e("response", responseData);
                    if (advanceBookedMagazineList.size() > 0) {
                        // A new layout manager and adapter are set on every load instead of the
                        // old adapter being updated.
                        rvMagazineList.setLayoutManager(new LinearLayoutManager(MagazineAdvanceBookingListActivity.this, RecyclerView.VERTICAL, false));
                        rvMagazineList.setAdapter(new MagazineListAdapter(MagazineAdvanceBookingListActivity.this, advanceBookedMagazineList));
                    } else {
                        // Clearing the adapter removes rows left over from an earlier load.
                        rvMagazineList.setAdapter(null);
                        Toast.makeText(MagazineAdvanceBookingListActivity.this, "No Data Found!!", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onData_FailureResponse(String responseData) {
                    // On failure only the loader is hidden, so rows from an earlier load stay on
                    // screen.
                    loader.setVisibility(View.GONE);
                    Log.e("listError", responseData);

                }
            });

        } else {
            Toast.makeText(MagazineAdvanceBookingListActivity.this, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the list again each time the activity comes to the front.
        advanceBookedMagazineList();
    }
}
