/*
 * Fetches the route drop points of the depot stored in preferences and lists each one with its
 * place name and address. onCreate sets up the toolbar and the list. It sends the request only
 * when Utils.isNetworkAvailable reports a network; otherwise it shows a no-internet toast, and
 * nothing in this screen tries again. While the request runs, the loader is shown over the
 * content. Both the response and the error callback hide it again.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.DepoRouteListAdapter;
import com.db.nps.model.RouteModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the route drop points of the user's depot: place name and address.
 */
public class DepoRouteActivity extends ParentActivity {

    RecyclerView mRecyclerView;
    RelativeLayout loader;
    RelativeLayout mContentParent;
    /**
     * Built fresh on each successful reply and handed to a new adapter. It stays null until the
     * first successful reply arrives.
     */
    ArrayList<RouteModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depo_route);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.recyclerView);
        loader = findViewById(R.id.loader);
        mContentParent = findViewById(R.id.contentParent);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Depot Route");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The network check runs once. With no network, no request is queued and the list stays
        // without an adapter.
        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    private void fetchData() {
        // Paired with Utils.hideLoader, which is called first thing in both callbacks so the
        // loader never outlives the request.
        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/api-v2/depot/depotRoute",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                list = new ArrayList<>();
                                // Here "data" is an array at the top level. The hawker lists, by
                                // contrast, nest their array inside a "data" object.
                                JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    RouteModel model = new RouteModel();
                                    // Both keys are required. A missing key throws JSONException,
                                    // which is caught below and shown as a toast; in that case no
                                    // adapter is set.
                                    model.setDropingPlace(obj.getString("dropping_place"));
                                    model.setDropingPointAddress(obj.getString("dropping_point_addr"));
                                    list.add(model);
                                }
                                // The adapter is set only after the whole array has been parsed.
                                // An empty array gives an adapter with no rows.
                                mRecyclerView.setAdapter(new DepoRouteListAdapter(DepoRouteActivity.this, list));
                            } else {
                                // When the server reports failure, its own message is shown and
                                // the list is left as it was.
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
                Map<String, String> params = new HashMap<>();
                // The depot comes from the preference key "DEPOT_ID", not from an intent extra.
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed();
        return true;
    }
}
