/*
 * Lists the route, vehicle and GPS mappings for the stored plant id: on creation it requests the
 * list through NPSalesApi, parses the reply with gson and shows the entries in a vertical
 * RecyclerView. The back image closes the screen, and the add button opens the add screen and
 * closes this one. A static field exposes the current instance while it is alive. The field is
 * cleared on destroy only if it still points to this instance.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.db.nps.adapter.RouteVehicleGpsMappingAdapter;
import com.db.nps.model.routeVehicleGpsMapping.ROUTEVEHICLEGP;
import com.db.nps.model.routeVehicleGpsMapping.RouteVehicleGpsMappingModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;

public class RouteVehicleGpsMappingActivity extends ParentActivity {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.rvMapping)
    RecyclerView rvMapping;
    RouteVehicleGpsMappingModel model;
    ArrayList<ROUTEVEHICLEGP> list;
    /**
     * Set in onCreate. onDestroy clears it only when it still refers to this instance, so
     * destroying an older instance after a newer one has started keeps the newer reference.
     */
    public  static AppCompatActivity routeVehicleGpsMappingActivity;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.btnAdd)
    AppCompatButton btnAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_vehicle_gps_mapping);
        // Binding must follow setContentView, because the binding looks the views up in the window
        // that this call fills.
        ButterKnife.bind(this);
        toolbarTitle.setText("Route Vehicle GPS Mapping");
        routeVehicleGpsMappingActivity=this;
        // The list is fetched again every time the activity is created, with no cached copy.
        getRouteVehicleGpsMapping();
    }

    @Override
    protected void onDestroy() {
        if (routeVehicleGpsMappingActivity == this) {
            routeVehicleGpsMappingActivity = null;
        }
        super.onDestroy();
    }

    RouteVehicleGpsMappingAdapter adapter;
    /**
     * Without a network connection, no request is sent and only a toast is shown, so the list
     * stays empty.
     */
    public void getRouteVehicleGpsMapping(){
        if(Utils.isNetworkAvailable()) {

            showCustomProgressDialog(RouteVehicleGpsMappingActivity.this, false);
            NPSalesApi.getInstance().routeVehicleGpsMappingList( sp.getPlantId("plant_id"),
                    new DataResponseListener() {

                        @Override
                        public void onData_SuccessfulResponse(String jsonString) {
                            // Hiding the dialog before parsing keeps it from staying on screen if
                            // the parsing below throws.
                            hideCustomProgressDialog();
                            model=gson.fromJson(jsonString,RouteVehicleGpsMappingModel.class);
                            try {

                                // If the reply does not report success, nothing is displayed. A
                                // JSONException from this check is caught and printed, which also
                                // leaves the list unchanged.
                                if (JsonParsor.isReqSuccesful(jsonString)) {

                                    model=gson.fromJson(jsonString,RouteVehicleGpsMappingModel.class);

                                    list=model.getData().getROUTEVEHICLEGPS();

                                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false
                                    // means the items are not drawn in reverse order.
                                    rvMapping.setLayoutManager(new LinearLayoutManager(RouteVehicleGpsMappingActivity.this,1,false));
                                    // A new adapter is built on each successful reply and replaces
                                    // any earlier one.
                                    adapter=new RouteVehicleGpsMappingAdapter(RouteVehicleGpsMappingActivity.this,list);
                                    rvMapping.setAdapter(adapter);

                                }
                            } catch (
                                    JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onData_FailureResponse(String jsonString) {
                            // A failed request only dismisses the progress dialog. No message is
                            // shown and the current list is kept.
                            hideCustomProgressDialog();

                        }
                    });

        }else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.imgBack, R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnAdd:
                // Finishing right after starting the add screen takes this screen off the back
                // stack, so going back from the add screen does not return here.
                startActivity(new Intent(this,RouteVehicleGpsMappingADDActivity.class));
                finish();
                break;
        }
    }
}
