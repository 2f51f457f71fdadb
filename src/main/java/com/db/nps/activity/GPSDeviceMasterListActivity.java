/*
 * Shows the plant's GPS devices in a vertical list and lets the user add one through a dialog.
 * onCreate binds the views, builds the add dialog once and fetches the list; the add button opens
 * the dialog only when a network is available. Submitting the dialog checks that both fields are
 * non-empty and posts them with the plant id. It then closes the dialog and, on success, fetches
 * the list again so the new device appears. The dialog and its three views are fields shared by
 * showDialog, addGpsDeviceDataToServer and hideDialog, so showDialog must run before the other two
 * touch them.
 */
package com.db.nps.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.adapter.MasterGPSDeviceAdapter;
import com.db.nps.model.MasterGPSDeviceListModel.GPSDEVICE;
import com.db.nps.model.MasterGPSDeviceListModel.MasterGPSDeviceModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;

public class GPSDeviceMasterListActivity extends ParentActivity {

    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.rvGpsDeviceList)
    RecyclerView rvGpsDeviceList;
    @BindView(R.id.btnAddDevice)
    AppCompatButton btnAddDevice;
    /**
     * These are looked up from the dialog's layout in showDialog rather than bound with the
     * activity's views, because they live in the dialog's window.
     */
    AppCompatButton btnSubmit;
    AppCompatEditText edDeviceNumber, edDeviceType;
    /**
     * Replaced by the server's list on each successful fetch, and null until the first one.
     */
    ArrayList<GPSDEVICE> list;
    Dialog dialog;
    private MasterGPSDeviceModel gpsDeviceListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpsdevice_master_list);
        ButterKnife.bind(this);
        // The dialog is built once here and reused for every add, so its fields are the same view
        // objects each time it opens.
        dialog = new Dialog(GPSDeviceMasterListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_gps_device_add);
        getGPSDeviceMasterList();
        btnAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable()) {
                    showDialog();
                } else {
                    Toast.makeText(GPSDeviceMasterListActivity.this,
                            getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back goes to the home screen and finishes this activity instead of returning to whatever
        // screen opened it; the back image does the same.
        startActivity(new Intent(GPSDeviceMasterListActivity.this, HomeScreenForNightIncharge.class));
        finish();
    }


    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        startActivity(new Intent(GPSDeviceMasterListActivity.this, HomeScreenForNightIncharge.class));
        finish();
    }

    /**
     * Fetches the device list for the stored plant id and, on success, sets a new adapter and
     * layout manager. Without a network it does nothing, so any earlier list stays. A failure
     * response only closes the progress dialog and shows no message.
     */
    private void getGPSDeviceMasterList() {
        if (Utils.isNetworkAvailable()) {
            //Show Progress Dialog
            showCustomProgressDialog(GPSDeviceMasterListActivity.this, false);
            NPSalesApi.getInstance().gpsDeviceMasterList(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String mResponse) {
                    //Dismiss Progress Dialog
                    hideCustomProgressDialog();
                    try {
                        if (JsonParsor.isReqSuccesful(mResponse)) {
                            // The response is parsed before the adapter is built; a refetch after
                            // an add replaces the whole list with a new adapter instead of
                            // updating the old one.
                            gpsDeviceListModel = gson.fromJson(mResponse, MasterGPSDeviceModel.class);
                            list = gpsDeviceListModel.getData().getGPSDEVICE();
                            MasterGPSDeviceAdapter adapter = new MasterGPSDeviceAdapter(GPSDeviceMasterListActivity.this, list);
                            rvGpsDeviceList.setLayoutManager(new LinearLayoutManager(GPSDeviceMasterListActivity.this, LinearLayoutManager.VERTICAL, false));
                            rvGpsDeviceList.setAdapter(adapter);
                        } else {
                            // A rejected request is still parsed into the model so the server's
                            // message can be shown.
                            gpsDeviceListModel = gson.fromJson(mResponse, MasterGPSDeviceModel.class);
                            Toast.makeText(GPSDeviceMasterListActivity.this, gpsDeviceListModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(GPSDeviceMasterListActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String mResponse) {
                    //Dismiss Progress Dialog
                    hideCustomProgressDialog();
                }
            });
        }
    }

    public void showDialog() {

        // Lookups run on every opening but return the same views, since the dialog is built only
        // once in onCreate.
        edDeviceNumber = dialog.findViewById(R.id.edDeviceNumber);
        edDeviceType = dialog.findViewById(R.id.edDeviceType);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        // Cleared here so a reopened dialog starts empty even if it was last closed some other way
        // than hideDialog.
        edDeviceType.setText("");
        edDeviceNumber.setText("");
        edDeviceNumber.setFocusable(true);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so any non-empty text, including spaces, is sent as
                // entered.
                if (TextUtils.isEmpty(edDeviceNumber.getText().toString())) {
                    Toast.makeText(GPSDeviceMasterListActivity.this, "Please Enter Device Number!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edDeviceType.getText().toString())) {
                    Toast.makeText(GPSDeviceMasterListActivity.this, "Please Enter Device Type!!", Toast.LENGTH_SHORT).show();
                } else {
                    addGpsDeviceDataToServer();
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts both dialog fields with the plant id. On success it shows the server's message, closes
     * the dialog and refetches the list. A rejected request shows the message and closes without a
     * refetch. A parse error closes and refetches, and a failure response closes with a generic
     * message.
     */
    public void addGpsDeviceDataToServer() {
        if (Utils.isNetworkAvailable()) {
            //Show Progress Dialog
            showCustomProgressDialog(GPSDeviceMasterListActivity.this);
            NPSalesApi.getInstance().gpsDeviceMasterAdd(edDeviceNumber.getText().toString(),
                    sp.getPlantId("plant_id"),
                    edDeviceType.getText().toString(), new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String mResponse) {
                            try {
                                //Dismiss Progress Dialog
                                hideCustomProgressDialog();
                                if (JsonParsor.isReqSuccesful(mResponse)) {
                                    Toast.makeText(GPSDeviceMasterListActivity.this, JsonParsor.simpleParser(mResponse), Toast.LENGTH_SHORT).show();
                                    hideDialog();
                                    getGPSDeviceMasterList();
                                } else {
                                    Toast.makeText(GPSDeviceMasterListActivity.this, JsonParsor.simpleParser(mResponse), Toast.LENGTH_SHORT).show();
                                    hideDialog();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(GPSDeviceMasterListActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                                hideDialog();
                                getGPSDeviceMasterList();
                            }

                        }

                        @Override
                        public void onData_FailureResponse(String mResponse) {
                            hideCustomProgressDialog();
                            Toast.makeText(GPSDeviceMasterListActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                            hideDialog();
                        }
                    });
        } else {
            Toast.makeText(GPSDeviceMasterListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both fields are cleared before dismissing, so nothing carries over to the next add.
     */
    public void hideDialog() {
        edDeviceNumber.setText("");
        edDeviceType.setText("");
        dialog.dismiss();
    }
}
