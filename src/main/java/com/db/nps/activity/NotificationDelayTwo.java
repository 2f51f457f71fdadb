/*
 * Lists one depot's taxi delay notifications and filters them as the user types.
 * checkNetworkAndFetchData runs on open and on every pull-to-refresh. fetchData posts the depot id
 * and stores the reply's data.taxiDelay rows in mList, and showList builds a fresh adapter from
 * the rows of mList that match the name field. mList is the only state the fetch and the filter
 * share: filtering never touches the network, and each successful reload replaces mList and then
 * reapplies whatever text is already in the field.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.NotificationTaxiDelayListAdapter;
import com.db.nps.model.NotificationModelClassTaxiDelay;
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
 * The depot's taxi (vehicle) delay notifications, opened from NotificationDelayOne with "depoId".
 * The name field filters by vehicle number or driver name; pulling down reloads.
 */
public class NotificationDelayTwo extends ParentActivity {

    /**
     * ButterKnife needs these fields to be non-private. They stay null until ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the full, unfiltered rows of the last successful fetch. It starts empty, so text typed
     * before the first reply matches nothing, and a failed fetch leaves the previous rows in
     * place.
     */
    private ArrayList<NotificationModelClassTaxiDelay> mList = new ArrayList<>();
    private String depoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_delay_two);
        // bind looks the views up in the window's view tree, so it has to come after
        // setContentView.
        ButterKnife.bind(this);

        // Null if the starter passed no "depoId" extra; it is posted as DepotId on every fetch,
        // including refreshes.
        depoId = getIntent().getStringExtra("depoId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // When the user pulls, the layout already reports refreshing while onRefresh runs;
        // fetchData relies on that to skip the full-screen loader.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkNetworkAndFetchData();
            }
        });

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so each keystroke rebuilds the adapter from mList without a
                // network call.
                showList();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        checkNetworkAndFetchData();
    }

    private void checkNetworkAndFetchData() {
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            // Without a network no request starts, so no callback would ever stop the pull
            // spinner; it is stopped here instead.
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the rows whose vehicle number or driver name contains the typed text, ignoring case.
     */
    private void showList() {
        // An empty filter keeps every row, because contains("") is always true. For example,
        // typing "Ra" becomes "ra", which keeps a row whose vehicle number is "MH12RA" (lowercased
        // "mh12ra") even when the driver name does not match.
        String filterString = mName.getText().toString().toLowerCase();
        ArrayList<NotificationModelClassTaxiDelay> list = new ArrayList<>();
        for (NotificationModelClassTaxiDelay pojo : mList) {
            if (pojo.getVehicle_number().toLowerCase().contains(filterString)
                    || pojo.getDriver_name().toLowerCase().contains(filterString)) {
                list.add(pojo);
            }
        }
        // Each call sets a new adapter over the picked rows instead of updating the old one, so
        // the list always shows exactly this selection.
        mRecyclerView.setAdapter(new NotificationTaxiDelayListAdapter(this, list));
    }

    private void fetchData() {
        // A pull-to-refresh shows its own spinner, so the loader only covers the first load.
        if (!swipeRefreshLayout.isRefreshing()) {
            Utils.showLoader(mContentParent, loader);
        }
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/api-v2/depot/delayNotification",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        // Both indicators are cleared in each callback, because either one may be
                        // showing depending on how the fetch started.
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                Type token = new TypeToken<ArrayList<NotificationModelClassTaxiDelay>>() {
                                }.getType();
                                // mList is replaced only here, after a successful parse. A missing
                                // "data" or "taxiDelay" throws JSONException before the
                                // assignment, so the old rows survive a bad reply.
                                mList = gson.fromJson(new JSONObject(response)
                                        .getJSONObject("data").getJSONArray("taxiDelay").toString(), token);
                                // Goes through showList rather than setting an adapter directly,
                                // so the text already in the name field still applies after a
                                // reload.
                                showList();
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
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Same body as the print delay screen; the two screens differ only in the part of
                // the reply they read.
                params.put("DepotId", depoId);
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
