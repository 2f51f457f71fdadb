/*
 * Only sets the route vehicle layout as its content; it loads no data and handles no input.
 */
package com.db.nps.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.db.nps.R;

public class RouteVehicleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_vehicle);

    }


}
