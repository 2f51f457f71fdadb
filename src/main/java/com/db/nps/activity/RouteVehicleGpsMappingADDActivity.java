/*
 * Lets the user pick a vehicle, a GPS device and a route for the plant id kept in preferences,
 * then submits them as one mapping. onCreate starts three independent loads, and each one fills
 * its own BetterSpinner with display strings and stores the key of the clicked entry in a field.
 * The Add button checks that all three keys are set before postData sends the plant id, device id,
 * route code and vehicle number. A successful reply opens HomeScreenForNightIncharge and closes
 * this screen. The fields sp and gson and the progress dialog helpers come from ParentActivity.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.db.nps.model.plantRouteDetailsModel.PlantRouteDetailsModel;
import com.db.nps.model.plantRouteDetailsModel.VECHILEDETAIL;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteVehicleGpsMappingADDActivity extends ParentActivity {
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.spnVehicle)
    BetterSpinner spnVehicle;
    @BindView(R.id.spnGpsDevice)
    BetterSpinner spnGpsDevice;
    @BindView(R.id.spnRoute)
    BetterSpinner spnRoute;
    @BindView(R.id.btnAdd)
    AppCompatButton btnAdd;
    /**
     * Vehicle data: strVehicleList holds the number shown for each entry at the same index as in
     * masterVehicleList, and only a spinner click sets VehicleNumber.
     */
    MasterVehicleModel masterVehicleModel;
    ArrayList<VECHILELIST> masterVehicleList;
    ArrayList<String> strVehicleList;
    String VehicleNumber;
    /**
     * GPS device data: strGpsDeviceList mirrors list by index, and DeviceId holds the id of the
     * clicked entry, not its shown device number.
     */
    private MasterGPSDeviceModel gpsDeviceListModel;
    ArrayList<GPSDEVICE> list;
    ArrayList<String> strGpsDeviceList;
    String DeviceId;
    /**
     * Route data: strRoutesList shows each entry's dropping place, while RouteCode keeps the
     * clicked entry's route code for posting.
     */
    PlantRouteDetailsModel model;
    ArrayList<VECHILEDETAIL> routeList;
    ArrayList<String> strRoutesList;
    String RouteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_vehicle_gps_mapping_add);
        ButterKnife.bind(this);
        // The three requests do not wait on each other, so the spinners may fill in any order;
        // each callback touches only its own fields.
        getMasterVehicleData();
        getGPSDeviceMasterList();
        getPlantRouteDetails();

        toolbarTitle.setText("Add Route Vehicle GPS Mapping");
    }

    private void getMasterVehicleData() {
        if (Utils.isNetworkAvailable()) {
            NPSalesApi.getInstance().vehicleMasterList(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {

                    strVehicleList = new ArrayList<>();
                    Log.e("vehicleMasterRes", result);
                    try {

                        if (JsonParsor.isReqSuccesful(result)) {

                            masterVehicleModel = gson.fromJson(result, MasterVehicleModel.class);
                            masterVehicleList = masterVehicleModel.getData().getVECHILELIST();

                            // Strings are added in list order, so a click at position i maps back
                            // to masterVehicleList.get(i); the other two spinners follow the same
                            // rule.
                            for (int i = 0; i < masterVehicleList.size(); i++) {
                                strVehicleList.add(masterVehicleList.get(i).getVehicleNumber());
                            }

                            final ArrayAdapter adapter = new ArrayAdapter<>(RouteVehicleGpsMappingADDActivity.this, R.layout.spinner_raw, strVehicleList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnVehicle.setAdapter(adapter);
                            spnVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                     // Only a pick from the list sets this field, and
                                     // checkAndPostData refuses to post while it is empty.
                                     VehicleNumber = masterVehicleList.get(i).getVehicleNumber();

                                }
                            });

                        } else {

                            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, JsonParsor.simpleParser(result), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RouteVehicleGpsMappingADDActivity.this, "Unable to load vehicle list", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String error) {

                    hideCustomProgressDialog();
                }

            });
        } else {
            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void getGPSDeviceMasterList() {
        if (Utils.isNetworkAvailable()) {
            // Of the three loads, only this one shows the progress dialog, and both of its
            // callbacks hide it so it never outlives the reply.
            showCustomProgressDialog(this, false);
            NPSalesApi.getInstance().gpsDeviceMasterList(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {

                    hideCustomProgressDialog();

                    try {

                        if (JsonParsor.isReqSuccesful(result)) {

                            strGpsDeviceList = new ArrayList<>();
                            gpsDeviceListModel =gson.fromJson(result, MasterGPSDeviceModel.class);

                            list = gpsDeviceListModel.getData().getGPSDEVICE();

                            for (int i = 0; i < list.size(); i++) {

                                strGpsDeviceList.add(list.get(i).getDeviceNumber());

                            }

                            final ArrayAdapter adapter = new ArrayAdapter<>(RouteVehicleGpsMappingADDActivity.this, R.layout.spinner_raw, strGpsDeviceList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnGpsDevice.setAdapter(adapter);
                            spnGpsDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                    // The stored value is the device's id, while the spinner shows
                                    // the device number.
                                    DeviceId = list.get(i).getId();


                                }
                            });

                        } else {

                            // A failed reply is parsed into the same model only so that its
                            // message can be read for the toast.
                            gpsDeviceListModel = gson.fromJson(result, MasterGPSDeviceModel.class);
                            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, gpsDeviceListModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RouteVehicleGpsMappingADDActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onData_FailureResponse(String error) {

                    hideCustomProgressDialog();
                }

            });
        } else {
            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void getPlantRouteDetails() {
        if (Utils.isNetworkAvailable()) {
            NPSalesApi.getInstance().plantRoutedetails(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {

                    try {

                        if (JsonParsor.isReqSuccesful(result)) {

                            strRoutesList = new ArrayList<>();
                            model = gson.fromJson(result, PlantRouteDetailsModel.class);
                            routeList = model.getData().getVECHILEDETAILS();

                            for (int i = 0; i < routeList.size(); i++) {

                                strRoutesList.add(routeList.get(i).getDroppingPlace());
                            }

                            final ArrayAdapter adapter = new ArrayAdapter<>(RouteVehicleGpsMappingADDActivity.this, R.layout.spinner_raw, strRoutesList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnRoute.setAdapter(adapter);
                            spnRoute.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                    // For a route, the spinner shows the dropping place, but the
                                    // value kept for posting is the route code.
                                    RouteCode = routeList.get(i).getRouteCode();
                                }
                            });
                        } else {

                            model = gson.fromJson(result, PlantRouteDetailsModel.class);
                            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // A parse error here only prints the trace, so the route spinner stays
                        // empty and no toast appears.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse(String error) {

                }
            });

        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handles the back image and the Add button; back closes the screen without posting anything.
     */
    @OnClick({R.id.imgBack, R.id.btnAdd})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnAdd:
                checkAndPostData();
                break;

        }
    }

    private void checkAndPostData() {

        // Checks run in the order vehicle, GPS device, route. Only the first empty field is
        // reported, and nothing is posted until all three have text and a picked value.
        if (TextUtils.isEmpty(spnVehicle.getText().toString()) || TextUtils.isEmpty(VehicleNumber)) {
            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, "Please Select a vehicle!!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(spnGpsDevice.getText().toString()) || TextUtils.isEmpty(DeviceId)) {
            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, "Please Select a GPS Device!!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(spnRoute.getText().toString()) || TextUtils.isEmpty(RouteCode)) {
            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, "Please Select a Route!!", Toast.LENGTH_SHORT).show();

        } else {
            postData();
        }
    }

    /**
     * Shows a progress dialog that both callbacks dismiss, and sends the values last picked in
     * each spinner.
     */
    public void postData(){
        if (Utils.isNetworkAvailable()){
            showCustomProgressDialog(this, false);
            NPSalesApi.getInstance().routeVehicleGpsMappingADD(sp.getPlantId("plant_id"),DeviceId, RouteCode, VehicleNumber, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String result) {

                    hideCustomProgressDialog();

                    try {
                        // Fails with JSONException if the response is not valid JSON
                        new JSONObject(result);
                        // On success, the server message is toasted and HomeScreenForNightIncharge
                        // replaces this screen; any other status keeps the form open with its
                        // picks intact.
                        if (JsonParsor.isReqSuccesful(result)){

                            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, JsonParsor.simpleParser(result), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(RouteVehicleGpsMappingADDActivity.this,HomeScreenForNightIncharge.class));
                            finish();
                        }
                        else {
                            Toast.makeText(RouteVehicleGpsMappingADDActivity.this, JsonParsor.simpleParser(result), Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RouteVehicleGpsMappingADDActivity.this, "Could not read the server response, please check and try again!!", Toast.LENGTH_SHORT).show();
                    }
                    // The raw reply is logged after the try block, whether or not parsing
                    // succeeded.
                    Log.e("postDataRes",result);

                }

                @Override
                public void onData_FailureResponse(String error) {

                    // A failed request only hides the dialog, and the form keeps its picks so Add
                    // can be pressed again.
                    hideCustomProgressDialog();

                }
            });

        }
        else {
            Toast.makeText(RouteVehicleGpsMappingADDActivity.this,getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
