/*
 * Issues copies of one magazine edition to a hawker and saves the issue to the server. onCreate
 * decodes the edition from the "json" extra into model, shows its code and date, and fetches the
 * depot's PO, sold and balance counts. Picking a hawker goes through SearchHawkerActivity under
 * request code 22; the result sets hawkerId, shows the copies card and the submit button, and
 * loads that hawker's last-week booked copies. Each edit of the copy count recomputes netAmount
 * and grossAmount, and submit sends them with hawkerId to the save endpoint, which reloads the
 * screen on success.
 */
package com.db.nps.activity.magazine.magazineSold;

import android.content.Intent;
import android.os.Bundle;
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
import com.db.nps.model.magazineIssuedListModel.MagazineIssuedListData;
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

public class MagazineHawkerIssueActivity extends ParentActivity {

    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.relToolBar)
    RelativeLayout relToolBar;
    @BindView(R.id.tvEditionName)
    TextView tvEditionName;
    @BindView(R.id.tvPO)
    AppCompatTextView tvPO;
    @BindView(R.id.tvSold)
    AppCompatTextView tvSold;
    @BindView(R.id.tvBal)
    AppCompatTextView tvBal;
    @BindView(R.id.report_parent)
    LinearLayout reportParent;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.view_content_hr)
    LinearLayout viewContentHr;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cardTOP)
    CircularRevealCardView cardTOP;
    @BindView(R.id.linearLable)
    LinearLayout linearLable;
    @BindView(R.id.tvLWC)
    AppCompatTextView tvLWC;
    @BindView(R.id.edCopies)
    AppCompatEditText edCopies;
    @BindView(R.id.tvAmount)
    AppCompatTextView tvAmount;
    @BindView(R.id.linearContent)
    LinearLayout linearContent;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvPublicationDate)
    TextView tvPublicationDate;
    @BindView(R.id.relCopy)
    RelativeLayout relCopy;
    @BindView(R.id.cardBottom)
    CardView cardBottom;
    /**
     * Static handle to the live instance, used as the toast context in two no-network branches;
     * cleared in onDestroy.
     */
    public static AppCompatActivity confirmMagazineActivity;
    String json;
    MagazineIssuedListData model;
    /**
     * Written by the copy-count watcher and read by mgHawkerIssuedSave, so they hold whatever the
     * last non-empty entry produced.
     */
    float editionRate, edtionCommision, netAmount, grossAmount;
    ArrayList<AllHawkerPojo> allHawkersList;
    /**
     * Stays empty until a hawker is picked, and submit refuses to save while it is blank.
     */
    String hawkerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_hawker_issue);
        ButterKnife.bind(this);

        confirmMagazineActivity = this;
        Gson gson = new Gson();

        json = getIntent().getStringExtra("json");
        // Every request below reads the edition code and publication date from model, so the
        // caller must pass the edition as JSON under "json".
        model = gson.fromJson(json, MagazineIssuedListData.class);
        toolbarTitle.setText("Issue Magazine to Hawker");
        tvEditionName.setText(model.getEdtnCode());
        tvPublicationDate.setText("Publication Date : " + model.getPublDate());
        getEditionPODetails();

        edCopies.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    // Rate and commission are parsed again from model's strings on each change,
                    // and the copy count must parse as a float.
                    edtionCommision = Float.parseFloat(model.getmEdtn_comm());
                    editionRate = Float.parseFloat(model.getmEdtn_rate());
                    // Net amount is the rate less the commission, per copy; with rate 10,
                    // commission 2 and 5 copies, net is (10 - 2) * 5 = 40.0 and gross is 5 * 10 =
                    // 50.0.
                    netAmount = (editionRate - edtionCommision) * Float.parseFloat(s.toString());
                    tvAmount.setText(String.valueOf(netAmount));
                    grossAmount = (Float.parseFloat(s.toString()) * editionRate);
                } else {
                    // Only the label is cleared here: netAmount and grossAmount keep their last
                    // values, but submit rejects an empty copy field, so those stale values are
                    // not sent.
                    tvAmount.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // reload starts a new instance before this one is destroyed, and that new instance may
        // already have set the static field, so it is cleared only if it still points here.
        if (confirmMagazineActivity == this) {
            confirmMagazineActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a blocking dialog and hides it in both callbacks; a reply whose status is not
     * "Success" leaves the three counts unchanged and shows no message.
     */
    private void getEditionPODetails() {
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            NPSalesApi.getInstance().mgDepotDetails(sp.getDepotId("DEPOT_ID"), model.getEdtnCode(),
                    model.getPublDate(), new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String result) {
                            Log.e("PO Details", result);
                            hideCustomProgressDialog();
                            try {

                                JSONObject jsonObject = new JSONObject(result);
                                // Status is compared case-insensitively, so "success" and
                                // "SUCCESS" also count.
                                if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    tvBal.setText(object.getString("EdtnBalCopy"));
                                    tvPO.setText(object.getString("EdtnPoCopy"));
                                    tvSold.setText(object.getString("EdtnSoldCopy"));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String result) {
                            hideCustomProgressDialog();
                            Toast.makeText(MagazineHawkerIssueActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(context, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends unit, depot and user ids from sp along with the edition fields, the trimmed hawkerId
     * and the typed copies; the amounts go as Float strings such as "40.0".
     */
    public void mgHawkerIssuedSave() {
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            NPSalesApi.getInstance().mgHawkerIssuedSave(sp.getUnitId("UNIT_ID"), model.getId(),
                    sp.getDepotId("DEPOT_ID"), hawkerId, model.getEdtnCode(), model.getmPubl_code(),
                    model.getPublDate(), sp.getUserId("USER_ID")
                    , edCopies.getText().toString(),
                    String.valueOf(netAmount),
                    String.valueOf(grossAmount), new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String result) {
                            hideCustomProgressDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                    // On success the screen is rebuilt so the PO, sold and balance
                                    // counts are fetched again; the server's message is shown
                                    // whatever the status.
                                    reload();
                                }
                                Toast.makeText(MagazineHawkerIssueActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String result) {
                            hideCustomProgressDialog();
                            Toast.makeText(MagazineHawkerIssueActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(confirmMagazineActivity, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.imgBack, R.id.name, R.id.submit})
    public void onViewClicked(View view) {
        // Submit checks for a hawker first and then for a copy count, so only the first missing
        // item is reported.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.name:
                getHawker();
                break;
            case R.id.submit:
                if (TextUtils.isEmpty(hawkerId.trim())) {
                    Toast.makeText(context, "Select Hawker!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edCopies.getText().toString().trim())) {
                    Toast.makeText(context, "Please Enter Copy!!", Toast.LENGTH_SHORT).show();
                } else {
                    mgHawkerIssuedSave();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22 matches the request code that getHawker starts the search with.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                hawkerId = data.getStringExtra("hawkerId");
                // Reads the raw extra again; an empty id hides the copies card and submit, so the
                // form cannot be sent without a hawker.
                if (data.getStringExtra("hawkerId").length() > 0) {
                    cardBottom.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    // Drop a single leading zero from the hawker id
                    if (hawkerId.substring(0, 1).equalsIgnoreCase("0")) {
                        hawkerId = new StringBuilder(hawkerId).deleteCharAt(0).toString();

                        Log.e("hawkerId", hawkerId);
                    }
                    // The last-week lookup uses the id after any leading zero was dropped.
                    getMgAdHawkerLastBookCopy(hawkerId);
                } else {
                    cardBottom.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                }
                // The label uses the untouched extras, so a picked id such as "0123" still shows
                // as "0123/" followed by the name.
                name.setText(data.getStringExtra("hawkerId") + "/" + data.getStringExtra("hawkerName"));
                name.setTextSize(12);
            }
        }
    }

    /**
     * Relaunches the same intent, with the same "json" extra, so onCreate runs again on fresh
     * views; the zero transitions and NO_ANIMATION flag make the swap look like an in-place
     * refresh.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    public void getHawker() {
        Intent intent = new Intent(this, SearchHawkerActivity.class);
        Type listType = new TypeToken<ArrayList<HawkerPojo>>() {
        }.getType();
        // The cached hawker list in sp is decoded as HawkerPojo objects and handed over as a
        // parcelable list.
        intent.putParcelableArrayListExtra("hawkerList", (ArrayList) gson.fromJson(sp.getHawkerList(), listType));
        intent.putExtra("flag", "22");
        startActivityForResult(intent, 22);
    }


    /**
     * Uses the inline progress bar rather than the dialog and fills tvLWC only when the status is
     * "Success".
     */
    public void getMgAdHawkerLastBookCopy(String id) {
        if (Utils.isNetworkAvailable()) {
            progress.setVisibility(View.VISIBLE);
            NPSalesApi.getInstance().mgIssuedHawkerLastBookCopy(id, model.getEdtnCode(),
                    model.getPublDate(), new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String result) {
                            progress.setVisibility(View.GONE);
                            Log.e("last copies", result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    tvLWC.setText(object.getString("LastWeekBookCopy"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String result) {
                            progress.setVisibility(View.GONE);
                            Toast.makeText(MagazineHawkerIssueActivity.this, getResources().getString(R.string.oops_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(confirmMagazineActivity, "No Internet!!", Toast.LENGTH_SHORT).show();
        }
    }

}
