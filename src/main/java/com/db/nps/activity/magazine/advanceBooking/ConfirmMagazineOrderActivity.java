package com.db.nps.activity.magazine.advanceBooking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.activity.ParentActivity;
import com.db.nps.activity.SearchHawkerActivity;
import com.db.nps.model.advancebookedmagazinelist.AdvanceBookedMagazineListData;
import com.db.nps.pojo.AllHawkerPojo;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.utils.Utils;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmMagazineOrderActivity extends ParentActivity {
    /**
     * Raw JSON of the selected booking listing; model is its parsed form and supplies the edition
     * code, publication code, date and id to every request.
     */
    String json;
    AdvanceBookedMagazineListData model;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only if it
     * still points to this instance, so a newer instance's handle survives an older one's
     * destruction.
     */
    public static AppCompatActivity confirmMagazineActivity;
    /**
     * Filled by getMgadDepotBookingCount; both stay 0 until that request succeeds, so any amount
     * computed earlier shows 0.0.
     */
    float editionCommison, editionRate;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.cardBottom)
    CardView cardBottom;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.relToolBar)
    RelativeLayout relToolBar;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.cardTOP)
    CircularRevealCardView cardTOP;
    @BindView(R.id.tvEditionName)
    TextView tvEditionName;
    @BindView(R.id.tvPublicationDate)
    TextView tvPublicationDate;
    @BindView(R.id.report_parent)
    LinearLayout reportParent;
    @BindView(R.id.view_content_hr)
    LinearLayout viewContentHr;
    @BindView(R.id.linearContent)
    LinearLayout linearContent;
    @BindView(R.id.tvTotalBooking)
    TextView tvTotalBooking;
    @BindView(R.id.tvLWAC)
    AppCompatTextView tvLWAC;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.edCopies)
    AppCompatEditText edCopies;
    @BindView(R.id.tvAmount)
    AppCompatTextView tvAmount;
    @BindView(R.id.linearLable)
    LinearLayout linearLable;
    @BindView(R.id.relCopy)
    RelativeLayout relCopy;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Empty until a hawker is picked; submit refuses to post while it is blank.
     */
    public String hawkerId="";
    ArrayList<AllHawkerPojo> allHawkersList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_magazine_order);

        ButterKnife.bind(this);
        confirmMagazineActivity = this;

        Gson gson = new Gson();
        json = getIntent().getStringExtra("json");
        // The extra must hold valid JSON for this model; every later request dereferences model.
        model = gson.fromJson(json, AdvanceBookedMagazineListData.class);

        toolbarTitle.setText("Advance Booking");
        tvEditionName.setText(model.getEdtnCode());
        tvPublicationDate.setText(model.getPublDate());

        // Started before the watcher is attached; the rate and commission it loads are read by the
        // watcher on each keystroke, not copied when it is attached.
        getMgadDepotBookingCount();

        edCopies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.toString().length() > 0) {
                    // Net amount is (rate minus commission) times copies: rate 50, commission 10
                    // and 3 copies give 120.0.
                    float amount = (editionRate - editionCommison) * Float.parseFloat(s.toString());
                    tvAmount.setText(String.valueOf(amount));
                } else {
                    tvAmount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Posts the booking with unit, listing id, depot, hawker, edition, publication code, date,
     * user and the typed copies as text. A "Success" status, compared ignoring case, reloads the
     * screen; any other status shows the server's message, and an unparseable response or a failed
     * call shows a generic error.
     */
    public void magazineAdBkDetails() {
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            NPSalesApi.getInstance().magazineAdBkDetails(sp.getUnitId("UNIT_ID"), model.getId(), sp.getDepotId("DEPOT_ID"), hawkerId, model.getEdtnCode(), model.getPublCode(), model.getPublDate(), sp.getUserId("USER_ID"), edCopies.getText().toString(), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    Log.e("res",response);
                    hideCustomProgressDialog();

                    try {

                        JSONObject jobj_data = new JSONObject(response);

                        if (jobj_data.getString("status").equalsIgnoreCase("Success")) {
                            reload();
                        } else {
                            Toast.makeText(ConfirmMagazineOrderActivity.this, jobj_data.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ConfirmMagazineOrderActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String response) {
                    hideCustomProgressDialog();
                    Toast.makeText(ConfirmMagazineOrderActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });
        } else
            Toast.makeText(confirmMagazineActivity, "No Internet!!", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.imgBack, R.id.name, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.name:
                getHawker();
                break;
            case R.id.submit:
                // Checks run in order, so a missing hawker is reported before missing copies and
                // only one message shows per tap.
                if (TextUtils.isEmpty(hawkerId.trim())) {
                    Toast.makeText(confirmMagazineActivity, "Please Select hawker!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edCopies.getText().toString().trim())) {
                    Toast.makeText(confirmMagazineActivity, "Please Enter Number of copies!!", Toast.LENGTH_SHORT).show();
                } else {
                    magazineAdBkDetails();
                }
                break;
        }
    }

    /**
     * Loads the saved hawker list from preferences as a list of HawkerPojo and passes it as
     * parcelables to the search screen; request code 21 must match the check in onActivityResult.
     */
    public void getHawker() {
        Intent intent = new Intent(this, SearchHawkerActivity.class);
        Type listType = new TypeToken<ArrayList<HawkerPojo>>() {
        }.getType();
        intent.putParcelableArrayListExtra("hawkerList", (ArrayList<? extends Parcelable>) gson.fromJson(sp.getHawkerList(), listType));
        intent.putExtra("flag", "21");
        startActivityForResult(intent, 21);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {

                hawkerId = data.getStringExtra("hawkerId");

                // An empty id hides the bottom card and submit button, so an empty selection
                // cannot be submitted.
                if (data.getStringExtra("hawkerId").length() > 0) {
                    cardBottom.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    // Strips exactly one leading zero, so "0123" becomes "123" and "0012" becomes
                    // "012".
                    if (hawkerId.substring(0, 1).equalsIgnoreCase("0")) {
                        hawkerId = new StringBuilder(hawkerId).deleteCharAt(0).toString();
                        Log.e("hawkerId", hawkerId);
                    }
                } else {
                    cardBottom.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                }

                // The label shows the id as returned by the picker, including any leading zero,
                // while the lookup below uses the stripped hawkerId.
                name.setText(data.getStringExtra("hawkerId") + "/" + data.getStringExtra("hawkerName"));
                name.setTextSize(12);
                getMgAdHawkerLastBookCopy(hawkerId);
            }
        }
    }

    //For Magazine
    public void getMgadDepotBookingCount() {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().mgadDepotBookingCount(sp.getDepotId("DEPOT_ID"), model.getEdtnCode(), model.getPublDate(), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    Log.e("aaaaa", response);
                    progress.setVisibility(View.GONE);

                    try {
                        JSONObject jobj_data = new JSONObject(response);
                        if (jobj_data.getString("status").equalsIgnoreCase("Success")) {

                            JSONObject mgadHawkerBookingCopy = jobj_data.getJSONObject("data");
                            JSONObject length = mgadHawkerBookingCopy.getJSONObject("AdBookingCount");
                            tvTotalBooking.setText(length.getString("AdvanceBookCopy"));

                            JSONObject editionPrice = mgadHawkerBookingCopy.getJSONObject("EdtnRateList");
                            editionCommison = Float.parseFloat(editionPrice.getString("edtn_comm"));
                            editionRate = Float.parseFloat(editionPrice.getString("edtn_rate"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ConfirmMagazineOrderActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String response) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(context, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else Toast.makeText(this, "No Internet!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows data.LastWeekBookCopy for the given hawker code. Parse errors are only logged, while a
     * failed call shows a generic error; the progress bar is hidden in both callbacks.
     */
    public void getMgAdHawkerLastBookCopy(String hawkerCode) {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().mgAdHawkerLastBookCopy(hawkerCode, model.getEdtnCode(), model.getPublDate(), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    progress.setVisibility(View.GONE);
                    Log.e("last copies", response);
                    try {
                        JSONObject jobj_data = new JSONObject(response);
                        if (jobj_data.getString("status").equalsIgnoreCase("Success")) {

                            JSONObject lastbooking = jobj_data.getJSONObject("data");
                            tvLWAC.setText(lastbooking.getString("LastWeekBookCopy"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse(String response) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(ConfirmMagazineOrderActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });

        } else
            Toast.makeText(confirmMagazineActivity, "No Internet!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (confirmMagazineActivity == this) {
            confirmMagazineActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Restarts the activity with its original intent, so the same listing is reloaded and the
     * depot count is fetched again. Disabling the transition both before and after finish, plus
     * the no-animation flag, makes the restart appear seamless.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
}
