/*
 * An activity that keeps NavigationActivity's setup and then sets activity_toolbar as its content
 * view.
 */
package com.db.nps.activity;

import android.os.Bundle;

import com.db.nps.R;

public class ToolbarActivity extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar);
    }
}
