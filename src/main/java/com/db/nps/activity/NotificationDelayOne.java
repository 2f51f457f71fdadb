/*
 * Shows one depot's print delay notifications, fetched once when the screen opens. onCreate binds
 * the views, reads the depot id from the "depoId" extra and calls fetchData if the network is up.
 * fetchData posts that id as DepotId, turns the array at data.printDelay in the reply into model
 * objects and hands them to a new NotificationPrintDelayListAdapter. The taxi delay button passes
 * the same id on to NotificationDelayTwo, which posts to the same endpoint and reads the taxiDelay
 * part of the reply instead. Nothing reloads the list after onCreate.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.NotificationPrintDelayListAdapter;
import com.db.nps.model.NotificationModelClassPrintDelay;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The depot's delay notifications (the bell on HomeActivity): the print delays of its editions.
 * The taxi delays of the same depot are on NotificationDelayTwo.
 */
public class NotificationDelayOne extends ParentActivity {

    RecyclerView mRecyclerView;
    Button btnTaxiDelay;
    RelativeLayout loader;
    RelativeLayout mContentParent;
    /**
     * Null when the starting intent has no "depoId" extra, since getStringExtra returns null for
     * an absent key. It is used as is, both in the POST body and in the extra forwarded to
     * NotificationDelayTwo.
     */
    private String depoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_delay_one);
        mRecyclerView = findViewById(R.id.recyclerView);
        btnTaxiDelay = findViewById(R.id.btnTaxiDelay);
        loader = findViewById(R.id.loader);
        mContentParent = findViewById(R.id.contentParent);

        depoId = getIntent().getStringExtra("depoId");
        // A RecyclerView lays out nothing without a layout manager, so it is set before any
        // adapter arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        btnTaxiDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NotificationDelayOne.this, NotificationDelayTwo.class);
                // The key must match the one NotificationDelayTwo reads in its onCreate.
                intent.putExtra("depoId", depoId);
                startActivity(intent);
            }
        });

        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            // With no network only the toast appears; no adapter is ever set, so the list stays
            // blank until the screen is opened again.
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the depot id and, on a successful reply, shows the print delays through a fresh
     * adapter; every failure path ends in a toast and leaves the list as it was.
     */
    private void fetchData() {
        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/api-v2/depot/delayNotification",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden first, before any parsing, so the loader goes away even when the
                        // reply is rejected or cannot be parsed.
                        Utils.hideLoader(mContentParent, loader);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                // The anonymous TypeToken subclass keeps the generic element type
                                // that erasure would drop, so Gson builds
                                // NotificationModelClassPrintDelay objects rather than plain maps.
                                Type token = new TypeToken<ArrayList<NotificationModelClassPrintDelay>>() {
                                }.getType();
                                // getJSONObject and getJSONArray throw JSONException when "data"
                                // or "printDelay" is missing, which lands in the catch below. An
                                // empty array yields an empty list and a blank screen.
                                ArrayList<NotificationModelClassPrintDelay> list = gson.fromJson(new JSONObject(response)
                                        .getJSONObject("data").getJSONArray("printDelay").toString(), token);
                                mRecyclerView.setAdapter(new NotificationPrintDelayListAdapter(NotificationDelayOne.this, list));
                            } else {
                                Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent, loader);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley form-encodes this map into the POST body; besides the headers it is the
                // only input the endpoint receives.
                Map<String, String> params = new HashMap<>();
                params.put("DepotId", depoId);
                return params;
            }
        };
        // Volley delivers both callbacks on the main thread, which is why they can touch views
        // directly. mRequestQue and gson are not declared here and come from ParentActivity.
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
