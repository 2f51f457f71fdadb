/*
 * Shows a vertical list of vehicles for the plant id kept in preferences, and the launching intent
 * picks which of two server lists is loaded. When the intent has a "master" extra, the add button
 * is shown and the master vehicle list is fetched; otherwise the plant vehicle details are
 * fetched. Both fetches show a progress dialog, call NPSalesApi with the plant id, and on success
 * parse the JSON with gson and attach a matching adapter to the same RecyclerView. The back image
 * and the system back key both start HomeScreenForNightIncharge and finish this screen.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.adapter.MasterVehicleListAdapter;
import com.db.nps.adapter.PlantVehicleDetailAdapter;
import com.db.nps.model.MasterVehicleListModel.MasterVehicleModel;
import com.db.nps.model.MasterVehicleListModel.VECHILELIST;
import com.db.nps.model.PlantVehicleDetailListModel.PlantVehicleDetailModel;
import com.db.nps.model.PlantVehicleDetailListModel.VECHILEDETAIL;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;

public class PlantVehicleListActivity extends ParentActivity {

    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.rvVehicleList)
    RecyclerView rvVehicleList;
    @BindView(R.id.btnAdd)
    AppCompatButton btnAdd;
    /**
     * Public static reference to the current instance, set in onCreate and cleared in onDestroy
     * only while it still points here.
     */
    public static AppCompatActivity plantVehicleListActivity;
    private PlantVehicleDetailModel plantVehicleDetailModel;
    private MasterVehicleModel masterVehicleModel;
    /**
     * Rows from the latest successful plant detail response, handed to PlantVehicleDetailAdapter.
     */
    ArrayList<VECHILEDETAIL> list;
    /**
     * Rows from the latest successful master response, handed to MasterVehicleListAdapter.
     */
    ArrayList<VECHILELIST> masterVehicleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_vehicle_list);
        // Must run after setContentView, because the binding looks up imgBack, rvVehicleList and
        // btnAdd in the inflated layout, and btnAdd is used just below.
        ButterKnife.bind(this);
        plantVehicleListActivity = this;
        Intent intent = getIntent();
        // Only the presence of the "master" key matters, not its value; without it btnAdd keeps
        // the visibility the layout gives it.
        if (intent.hasExtra("master")){
            btnAdd.setVisibility(View.VISIBLE);
            getMasterVehicleData();
        }else{
            getPlantVehicleDetails();
        }
        // The add button finishes this screen after opening AddVehicleMasterActivity, so returning
        // from the form does not land on this list instance.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(PlantVehicleListActivity.this, AddVehicleMasterActivity.class);
                startActivity(intent1);
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // The static is cleared only when it still refers to this instance, so destroying an older
        // instance after a newer onCreate leaves the newer reference in place.
        if (plantVehicleListActivity == this) {
            plantVehicleListActivity = null;
        }
        super.onDestroy();
    }

    private void getPlantVehicleDetails() {

        // With no network nothing happens here: no dialog, no request and no message.
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(PlantVehicleListActivity.this, false);
            // The plant id is read from the inherited preferences helper sp, and the response is
            // handled on the listener below.
            NPSalesApi.getInstance().plantvehicledetails(sp.getPlantId("plant_id")
                    , new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String responseString) {
                            // The dialog is hidden before parsing, so it closes whether the body
                            // reports success, reports failure or throws.
                            hideCustomProgressDialog();
                            try {
                                // isReqSuccesful judges the raw JSON; when it returns false, the
                                // same body is still parsed with gson only to read its message for
                                // the toast.
                                if (JsonParsor.isReqSuccesful(responseString)) {
                                    plantVehicleDetailModel = gson.fromJson(responseString, PlantVehicleDetailModel.class);
                                    list = plantVehicleDetailModel.getData().getVECHILEDETAILS();
                                    PlantVehicleDetailAdapter plantVehicleDetailAdapter = new PlantVehicleDetailAdapter(PlantVehicleListActivity.this, list);
                                    // The layout manager and adapter are set again on each
                                    // successful response, which replaces any list already shown.
                                    rvVehicleList.setLayoutManager(new LinearLayoutManager(PlantVehicleListActivity.this, RecyclerView.VERTICAL, false));
                                    rvVehicleList.setAdapter(plantVehicleDetailAdapter);

                                } else {
                                    plantVehicleDetailModel = gson.fromJson(responseString, PlantVehicleDetailModel.class);
                                    Toast.makeText(PlantVehicleListActivity.this, plantVehicleDetailModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(PlantVehicleListActivity.this, "Unable to load vehicle list", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String responseString) {
                            // On failure only the dialog is hidden; responseString is not shown to
                            // the user.
                            hideCustomProgressDialog();
                        }
                    });

        }
    }

    /**
     * Reached through the binding class, which routes imgBack clicks through a debouncing listener
     * to this method.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        Intent intent = new Intent(PlantVehicleListActivity.this, HomeScreenForNightIncharge.class);
        startActivity(intent);
        finish();
    }

    private void getMasterVehicleData() {

        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(PlantVehicleListActivity.this, false);
            NPSalesApi.getInstance().vehicleMasterList(sp.getPlantId("plant_id")
                    , new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String responseString) {
                            hideCustomProgressDialog();
                            try {
                                // Same flow as getPlantVehicleDetails, but the master endpoint and
                                // MasterVehicleListAdapter are used.
                                if (JsonParsor.isReqSuccesful(responseString)) {
                                    masterVehicleModel = gson.fromJson(responseString, MasterVehicleModel.class);
                                    masterVehicleList=masterVehicleModel.getData().getVECHILELIST();
                                    MasterVehicleListAdapter plantVehicleDetailAdapter = new MasterVehicleListAdapter(PlantVehicleListActivity.this, masterVehicleList);
                                    rvVehicleList.setLayoutManager(new LinearLayoutManager(PlantVehicleListActivity.this, RecyclerView.VERTICAL, false));
                                    rvVehicleList.setAdapter(plantVehicleDetailAdapter);

                                } else {
                                    // A non-success master response is parsed as
                                    // PlantVehicleDetailModel only to get its message.
                                    plantVehicleDetailModel = gson.fromJson(responseString, PlantVehicleDetailModel.class);
                                    Toast.makeText(PlantVehicleListActivity.this, plantVehicleDetailModel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(PlantVehicleListActivity.this, "Unable to load vehicle list", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String responseString) {
                            hideCustomProgressDialog();
                        }
                    });

        } else {
            // Offline, the no_internet string is toasted and no request is made.
            Toast.makeText(PlantVehicleListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not pop the task; it starts the home screen explicitly and finishes this one.
        Intent intent = new Intent(PlantVehicleListActivity.this,HomeScreenForNightIncharge.class);
        startActivity(intent);
        finish();
    }
}
