/*
 * Shows the new home layout with no further setup or behavior.
 */
package com.db.nps.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.db.nps.R;

public class NewHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
    }
}
