/*
 * Form with three fields for adding a vehicle and its driver to the plant's vehicle master. Submit
 * checks the fields in order, then posts them with the stored plant id if a network is available.
 * The server message is shown either way. Both a successful save and the back arrow go through
 * onBackPressed, which reopens PlantVehicleListActivity in master mode and finishes this screen.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Adds a vehicle with its driver to the plant's vehicle master. PlantVehicleListActivity finishes
 * when it opens this screen, so leaving here (back or after a save) reopens that list in master
 * mode.
 */
public class AddVehicleMasterActivity extends ParentActivity {

    AppCompatImageView imgBack;
    AppCompatEditText edVehicleNumber, edDriverName, edDriverNumber;
    AppCompatButton btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicle_master);
        imgBack = findViewById(R.id.imgBack);
        edVehicleNumber = findViewById(R.id.edVehicleNumber);
        edDriverName = findViewById(R.id.edDriverName);
        edDriverNumber = findViewById(R.id.edDriverNumber);
        btnSubmit = findViewById(R.id.btnSubmit);

        // Routed through the overridden onBackPressed, so the arrow and the system back behave the
        // same.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom, and only the first empty one is reported.
                // TextUtils.isEmpty does not trim, so a value of spaces passes.
                if (TextUtils.isEmpty(edVehicleNumber.getText().toString())) {
                    Toast.makeText(AddVehicleMasterActivity.this, "Please Enter Vehicle Number!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edDriverName.getText().toString())) {
                    Toast.makeText(AddVehicleMasterActivity.this, "Please Enter Driver Name!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edDriverNumber.getText().toString())) {
                    Toast.makeText(AddVehicleMasterActivity.this, "Please Enter Driver Number!!", Toast.LENGTH_SHORT).show();
                } else {
                    addVehicleToServer();
                }
            }
        });
    }

    private void addVehicleToServer() {
        // With no network only a toast is shown. No request is queued and the form keeps its text.
        if (Utils.isNetworkAvailable()) {
            showCustomProgressDialog(this);
            StringRequest request = new StringRequest(Request.Method.POST,
                    "https://api.example/api-v2/night/vehicleMasterAdd",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            hideCustomProgressDialog();
                            try {
                                // The server message is shown for success and failure alike. Only
                                // a success leaves the screen.
                                Toast.makeText(AddVehicleMasterActivity.this, JsonParsor.simpleParser(response), Toast.LENGTH_SHORT).show();
                                if (JsonParsor.isReqSuccesful(response)) {
                                    // Reuses the back path, so a saved vehicle lands on the
                                    // reopened master list rather than an older copy of it.
                                    onBackPressed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A body that is not the expected JSON gets the same generic text
                                // as a network error.
                                Toast.makeText(AddVehicleMasterActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideCustomProgressDialog();
                    // The VolleyError detail is not shown; the user sees only the generic text.
                    Toast.makeText(AddVehicleMasterActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.getHeader();
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Read from the fields when Volley builds the body, not when submit was
                    // tapped. The values are not trimmed.
                    Map<String, String> params = new HashMap<>();
                    params.put("vehicle_number", edVehicleNumber.getText().toString());
                    params.put("driver_name", edDriverName.getText().toString());
                    params.put("driver_number", edDriverNumber.getText().toString());
                    // The plant comes from stored preferences, not from this form.
                    params.put("plant_id", sp.getPlantId("plant_id"));
                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back goes to the vehicle master list ("master" extra), which closed itself to open this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AddVehicleMasterActivity.this, PlantVehicleListActivity.class);
        // The string "1" is what this screen passes as the master flag.
        intent.putExtra("master", "1");
        startActivity(intent);
        // Finishing keeps a single list screen on the stack, since the list closed itself when it
        // opened this form.
        finish();
    }
}
