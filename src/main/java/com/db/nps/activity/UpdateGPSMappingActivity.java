/*
 * Shows one route/vehicle/GPS-device mapping record and lets the user send a new vehicle and GPS
 * device for it. Loading runs as a chain of network calls. onCreate starts vehicleDetail, whose
 * success fills the detail text views and calls getGPSDeviceMasterList, whose success fills the
 * device spinner and calls getPlantRouteDetails to fill the vehicle spinner. The spinners' click
 * listeners store the picked device and vehicle numbers in fields. updateData later sends those
 * with the record id, the stored plant id and the displayed route code. Each call shows the
 * progress dialog and hides it in both its success and failure callbacks.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.custom.BetterSpinner;
import com.db.nps.model.MasterGPSDeviceListModel.GPSDEVICE;
import com.db.nps.model.MasterGPSDeviceListModel.MasterGPSDeviceModel;
import com.db.nps.model.MasterVehicleListModel.MasterVehicleModel;
import com.db.nps.model.MasterVehicleListModel.VECHILELIST;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGPSMappingActivity extends ParentActivity {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.tvDriverName)
    AppCompatTextView tvDriverName;
    @BindView(R.id.tvDriverNumber)
    AppCompatTextView tvDriverNumber;
    @BindView(R.id.tvVehicleNumber)
    AppCompatTextView tvVehicleNumber;
    @BindView(R.id.tvPlantName)
    AppCompatTextView tvPlantName;
    @BindView(R.id.tvDeviceId)
    AppCompatTextView tvDeviceId;
    @BindView(R.id.spnVehicle)
    BetterSpinner spnVehicle;
    @BindView(R.id.spnGpsDevice)
    BetterSpinner spnGpsDevice;
    @BindView(R.id.btnUpdate)
    AppCompatButton btnUpdate;
    @BindView(R.id.tvRouteCode)
    AppCompatTextView tvRouteCode;
    @BindView(R.id.tvPlantName2)
    AppCompatTextView tvPlantName2;
    @BindView(R.id.tvRouteCode2)
    AppCompatTextView tvRouteCode2;

    private MasterGPSDeviceModel gpsDeviceListModel;
    MasterVehicleModel model;
    /**
     * Device entries in the same order as strGpsDeviceList, so one spinner position indexes both
     * lists.
     */
    ArrayList<GPSDEVICE> list;
    /**
     * Vehicle entries in the same order as strRoutesList, so a spnVehicle position indexes both.
     */
    ArrayList<VECHILELIST> vehicleList;
    ArrayList<String> strGpsDeviceList;
    ArrayList<String> strRoutesList;
    String VehicleNumber;
    /**
     * Device number picked in spnGpsDevice; it stays null until the user picks one, and updateData
     * sends it as it is.
     */
    String DeviceId;
    /**
     * strVehicleNumber is the vehicle picked in spnVehicle and is null until picked; id is the
     * mapping record id from the intent, used both to load details and to send the update.
     */
    String strVehicleNumber, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_gpsmapping);
        ButterKnife.bind(this);

        // Without the VEHICLE_NUMBER extra nothing is loaded and the screen stays empty; the ID
        // extra is read only in this branch, and vehicleDetail needs it.
        if (getIntent().hasExtra("VEHICLE_NUMBER")) {
            VehicleNumber = getIntent().getStringExtra("VEHICLE_NUMBER");
            id = getIntent().getStringExtra("ID");
            toolbarTitle.setText("Update Vehicle GPS Mapping ");
            vehicleDetail();
        }
    }

    /**
     * Loads the plant's GPS devices into spnGpsDevice and then chains to getPlantRouteDetails; it
     * is only reached after the mapping details have loaded. When offline, no request is made.
     */
    private void getGPSDeviceMasterList() {
        if (Utils.isNetworkAvailable()) {
            this.showCustomProgressDialog(this);
            NPSalesApi.getInstance().gpsDeviceMasterList(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {
                    try {
                        // The dialog is hidden before parsing, so an exception thrown below still
                        // leaves it closed.
                        UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                        if (JsonParsor.isReqSuccesful(result)) {
                            strGpsDeviceList = new ArrayList<>();
                            gpsDeviceListModel = gson.fromJson(result, MasterGPSDeviceModel.class);
                            list = gpsDeviceListModel.getData().getGPSDEVICE();
                            // Device numbers are copied in list order; for example, devices [A, B]
                            // give spinner entries A at position 0 and B at position 1.
                            for (int i = 0; i < list.size(); i++) {
                                strGpsDeviceList.add(list.get(i).getDeviceNumber());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(UpdateGPSMappingActivity.this, R.layout.spinner_raw, strGpsDeviceList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnGpsDevice.setAdapter(adapter);
                            // Chained here so the vehicle request starts only after the device
                            // list has arrived; getPlantRouteDetails shows the progress dialog
                            // again.
                            getPlantRouteDetails();

                            spnGpsDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Position i maps back into list because the adapter was built
                                    // from list in the same order.
                                    DeviceId = list.get(i).getDeviceNumber();
                                }
                            });

                        } else {
                            // On a refused request the same model is parsed only to read its
                            // message for the toast.
                            gpsDeviceListModel = gson.fromJson(result, MasterGPSDeviceModel.class);
                            Toast.makeText(UpdateGPSMappingActivity.this, gpsDeviceListModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(UpdateGPSMappingActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String msg) {
                    UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                }
            });
        }
    }

    /**
     * Loads the plant's vehicles into spnVehicle; it is the last step of the loading chain, and
     * when offline it shows the no-internet message.
     */
    public void getPlantRouteDetails() {
        if (Utils.isNetworkAvailable()) {
            this.showCustomProgressDialog(this);
            NPSalesApi.getInstance().vehicleMasterList(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    try {
                        UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                        if (JsonParsor.isReqSuccesful(response)) {
                            strRoutesList = new ArrayList<>();
                            model = gson.fromJson(response, MasterVehicleModel.class);
                            vehicleList = model.getData().getVECHILELIST();
                            for (int i = 0; i < vehicleList.size(); i++) {
                                strRoutesList.add(vehicleList.get(i).getVehicleNumber());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(UpdateGPSMappingActivity.this, R.layout.spinner_raw, strRoutesList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnVehicle.setAdapter(adapter);
                            spnVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Same index rule as the device spinner: vehicleList and
                                    // strRoutesList share positions.
                                    strVehicleNumber = vehicleList.get(i).getVehicleNumber();
                                }
                            });
                        } else {
                            model = gson.fromJson(response, MasterVehicleModel.class);
                            Toast.makeText(UpdateGPSMappingActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(UpdateGPSMappingActivity.this, "Unable to load vehicle list", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String msg) {
                    UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                }
            });
        } else Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }

    /**
     * ButterKnife wires both views to this method through the generated binding, and the view id
     * selects the action.
     */
    @OnClick({R.id.imgBack, R.id.btnUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnUpdate:
                updateData();
                break;
        }
    }

    /**
     * Fetches the mapping record named by id and shows its driver, vehicle, plant, device and
     * route; only its success starts the device load, so the spinners fill only after this
     * returns.
     */
    private void vehicleDetail() {
        if (Utils.isNetworkAvailable()) {
            this.showCustomProgressDialog(this);
            NPSalesApi.getInstance().VehicleMappingDetails(id, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {
                    try {
                        UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                        if (JsonParsor.isReqSuccesful(result)) {
                            JSONObject jsonObj = new JSONObject(result);
                            JSONObject data = jsonObj.getJSONObject("data");
                            // Expects data.RouteMapingDetails in the response; a missing key
                            // throws JSONException, which shows the error toast and skips the
                            // chained loads.
                            JSONObject obj = data.getJSONObject("RouteMapingDetails");
                            tvDriverName.setText(obj.getString("DriverName"));
                            tvDriverNumber.setText(obj.getString("DrierNumber"));
                            tvVehicleNumber.setText(obj.getString("vehicle_number"));
                            tvPlantName2.setText(obj.getString("plantName"));
                            tvDeviceId.setText(obj.getString("device_id"));
                            // tvRouteCode2 is read later by updateData as the route code to send,
                            // so this value must be loaded before the update.
                            tvRouteCode2.setText(obj.getString("route_code"));
                            getGPSDeviceMasterList();
                        } else {
                            Toast.makeText(UpdateGPSMappingActivity.this, JsonParsor.simpleParser(result), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(UpdateGPSMappingActivity.this, "Unable to load vehicle mapping details", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String msg) {
                    UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                }
            });
        }
    }

    /**
     * Sends the chosen vehicle, the plant id, the chosen device, the displayed route code and the
     * record id; a spinner the user never touched contributes null.
     */
    public void updateData() {
        if (Utils.isNetworkAvailable()) {
            this.showCustomProgressDialog(this);
            NPSalesApi.getInstance().routeVehicleGpsMappingChange(strVehicleNumber, sp.getPlantId("plant_id"), DeviceId, tvRouteCode2.getText().toString(),id, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                    try {
                        if (JsonParsor.isReqSuccesful(response)) {
                            // On success it opens HomeScreenForNightIncharge and finishes this
                            // screen, so back navigation does not return to the edited mapping.
                            startActivity(new Intent(UpdateGPSMappingActivity.this, HomeScreenForNightIncharge.class));
                            Toast.makeText(UpdateGPSMappingActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // On a refused update the screen stays open, so the user can change
                            // the picks and press Update again.
                            Toast.makeText(UpdateGPSMappingActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A JSONException here is only logged; the dialog was already hidden above
                        // the try.
                        e.printStackTrace();
                    }
                }
                @Override
                public void onData_FailureResponse(String msg) {
                    UpdateGPSMappingActivity.this.hideCustomProgressDialog();
                }
            });
        } else
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }
}
