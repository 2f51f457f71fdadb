/*
 * Shows a plant's route vehicle details in a vertical list. onCreate inflates the layout, binds
 * the views, then requests the details for the stored plant id. On a successful response the JSON
 * is parsed into a model whose vehicle list feeds a PlantRouteAdapter; otherwise the server's
 * message is shown in a toast. Both the back arrow and the system back button open
 * HomeScreenForNightIncharge and finish this activity.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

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
import com.db.nps.adapter.PlantRouteAdapter;
import com.db.nps.model.plantRouteDetailsModel.PlantRouteDetailsModel;
import com.db.nps.model.plantRouteDetailsModel.VECHILEDETAIL;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;

public class PlantRouteDetailsActivity extends ParentActivity {

    @BindView(R.id.rvRoute)
    RecyclerView rvRoute;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    /**
     * adapter, model and list stay null until a successful response arrives, so code must not read
     * them before that.
     */
    PlantRouteAdapter adapter;
    PlantRouteDetailsModel model;
    ArrayList<VECHILEDETAIL> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_route_details);
        // Binding must follow setContentView so the ids exist, and must come before
        // getPlantRouteDetails, whose callback uses rvRoute.
        ButterKnife.bind(this);
        getPlantRouteDetails();
        toolbarTitle.setText("Plant Route Details");
    }

    public void getPlantRouteDetails() {
        // Without a network no request is made and only a toast appears, so the list stays empty.
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this, false);
            NPSalesApi.getInstance().plantRoutedetails(sp.getPlantId("plant_id"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    hideCustomProgressDialog();
                    try {
                        // The body is parsed as PlantRouteDetailsModel on either branch. On
                        // success its data's vehicle list replaces list, and each call installs a
                        // new adapter and layout manager.
                        if (JsonParsor.isReqSuccesful(response)) {
                            model = gson.fromJson(response, PlantRouteDetailsModel.class);
                            list = model.getData().getVECHILEDETAILS();
                            adapter = new PlantRouteAdapter(PlantRouteDetailsActivity.this, list);
                            rvRoute.setLayoutManager(new LinearLayoutManager(PlantRouteDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                            rvRoute.setAdapter(adapter);
                        } else {
                            model = gson.fromJson(response, PlantRouteDetailsModel.class);
                            Toast.makeText(PlantRouteDetailsActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse(String error) {
                    // A failure only dismisses the progress dialog; no message is shown and the
                    // list is left as it was.
                    hideCustomProgressDialog();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        // Opens a new HomeScreenForNightIncharge instead of returning to the previous screen, then
        // finishes this activity.
        startActivity(new Intent(PlantRouteDetailsActivity.this, HomeScreenForNightIncharge.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back navigation with the same behaviour as the back arrow, without
        // calling super.
        startActivity(new Intent(PlantRouteDetailsActivity.this, HomeScreenForNightIncharge.class));
        finish();
    }
}
