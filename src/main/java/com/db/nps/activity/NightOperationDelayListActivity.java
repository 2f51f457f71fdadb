/*
 * Shows a vertical list of night operation delay records fetched from the sales API, in one of two
 * modes chosen from the launching intent. Notification mode hides the add button and queries by
 * the stored unit id with the flag set to true. The default mode queries by the stored plant id
 * with the flag false. Both loaders show a progress dialog, parse a successful reply with Gson
 * into the model, and give its data list to a new adapter on rvDelay; the fields keep the results
 * of whichever load ran last.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.db.nps.adapter.NightInchargeDelayAdapter;
import com.db.nps.model.nightInchargeDelayModel.Datum;
import com.db.nps.model.nightInchargeDelayModel.NightOperationDelayModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;

public class NightOperationDelayListActivity extends ParentActivity {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.rvDelay)
    RecyclerView rvDelay;
    @BindView(R.id.btnAdd)
    AppCompatButton btnAdd;
    NightOperationDelayModel model;
    NightInchargeDelayAdapter adapter;
    ArrayList<Datum> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_operation_delay_list);
        ButterKnife.bind(this);
        // Only the presence of the extra counts, not its value.
        if (getIntent().hasExtra("isNotification")) {
            toolbarTitle.setText("Notifications");
            btnAdd.setVisibility(View.GONE);
            getNotificationList();
        } else {
            toolbarTitle.setText("Night Operation Delay List");
            getDelayList();
        }


    }

    private void getDelayList() {
        // With no network, no request is sent and no dialog is shown, only a toast.
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            // The plant id and the false flag set this request apart from the notification query.
            NPSalesApi.getInstance().nightOperationDelayList(sp.getPlantId("plant_id"), false, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    hideCustomProgressDialog();
                    try {
                        // isReqSuccesful can throw JSONException on a malformed reply, which the
                        // catch below handles. An unsuccessful status shows the server message
                        // extracted by simpleParser.
                        if (JsonParsor.isReqSuccesful(response)) {
                            model = gson.fromJson(response, NightOperationDelayModel.class);
                            list = model.getData();
                            adapter = new NightInchargeDelayAdapter(NightOperationDelayListActivity.this,list);
                            // The layout manager and adapter are set again after each successful
                            // load, replacing whatever list was shown.
                            rvDelay.setLayoutManager(new LinearLayoutManager(NightOperationDelayListActivity.this, RecyclerView.VERTICAL, false));
                            rvDelay.setAdapter(adapter);

                        } else {

                            Toast.makeText(NightOperationDelayListActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        // A JSONException is logged and a short message is shown.
                        e.printStackTrace();
                        Toast.makeText(NightOperationDelayListActivity.this, "Unable to load the list", Toast.LENGTH_SHORT).show();
                    }


                }

                // A failed request only closes the dialog, so the user gets no message and the
                // list stays as it was.
                @Override
                public void onData_FailureResponse(String error) {

                    hideCustomProgressDialog();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The binding class wires both ids to this method.
     */
    @OnClick({R.id.imgBack, R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnAdd:
                // This screen finishes after opening the add screen, so going back from there does
                // not return to this list.
                startActivity(new Intent(this, AddNightOperationDelayActivity.class));
                finish();
                break;
        }
    }
    /**
     * Follows the same flow as getDelayList, but is keyed by the stored unit id and sends the flag
     * as true.
     */
    private void getNotificationList() {
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            NPSalesApi.getInstance().nightOperationDelayList(sp.getUnitId("UNIT_ID"), true, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    hideCustomProgressDialog();
                    try {
                        if (JsonParsor.isReqSuccesful(response)) {
                            model = gson.fromJson(response, NightOperationDelayModel.class);
                            list = model.getData();
                            adapter = new NightInchargeDelayAdapter(NightOperationDelayListActivity.this,list);
                            rvDelay.setLayoutManager(new LinearLayoutManager(NightOperationDelayListActivity.this, RecyclerView.VERTICAL, false));
                            rvDelay.setAdapter(adapter);

                        } else {

                            Toast.makeText(NightOperationDelayListActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(NightOperationDelayListActivity.this, "Unable to load the list", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onData_FailureResponse(String error) {

                    hideCustomProgressDialog();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
