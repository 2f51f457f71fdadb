/*
 * Shows the reductions of the depot whose id is stored in preferences, with a search box that
 * filters the rows inside the adapter. onCreate sets up the toolbar, installs an empty adapter and
 * the search listener, and fetches once if the network is up. fetchData posts the depot id and, on
 * success, swaps in a new adapter over the reply's data array, then reapplies the current search
 * text. The add button only opens SearchHawkerActivity with flag "6", and nothing here reloads the
 * list after onCreate.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.db.nps.adapter.ReductionListAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.ReducationListPojo;
import com.db.nps.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the copy reductions of the user's depot, filtered by the search box. The add button picks
 * a hawker (SearchHawkerActivity, flag "6"), which leads to ReductionCreateActivity; a successful
 * reduction comes back here.
 */
public class ReductionListActivity extends ParentActivity {

    /**
     * These fields are filled by findViewById in onCreate and are null before that.
     */
    EditText mName;
    RecyclerView mRecyclerView;
    Button addnew;
    RelativeLayout loader;
    RelativeLayout mContentParent;
    /**
     * Replaced on each successful fetch. The search listener reads this field at every keystroke,
     * so it always filters the adapter currently shown rather than the first one.
     */
    private ReductionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reduction_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mName = findViewById(R.id.name);
        mRecyclerView = findViewById(R.id.recyclerView);
        addnew = findViewById(R.id.addnew);
        loader = findViewById(R.id.loader);
        mContentParent = findViewById(R.id.contentParent);

        // getSupportActionBar returns this toolbar only after setSupportActionBar; the up arrow it
        // enables is handled in onSupportNavigateUp.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Reduction List");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty list until the reply arrives, so typing in the search box never meets a null
        // adapter.
        adapter = new ReductionListAdapter(this, new ArrayList<ReducationListPojo.Data>());
        mRecyclerView.setAdapter(adapter);

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hands the whole box text to the adapter's filter on every edit; which rows match
                // is decided inside ReductionListAdapter.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        addnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag "6" makes the picked hawker open ReductionCreateActivity (HawkersAdapter).
                Intent intent = new Intent(ReductionListActivity.this, SearchHawkerActivity.class);
                intent.putExtra("flag", "6");
                startActivity(intent);
            }
        });

        if (Utils.isNetworkAvailable()) {
            fetchData();
        } else {
            // With no network the empty adapter from above stays, so the list is blank and the
            // search box has nothing to filter.
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    private void fetchData() {
        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/api-v2/hawker/reductionList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                Type token = new TypeToken<ArrayList<ReducationListPojo.Data>>() {
                                }.getType();
                                // Here "data" is itself the array, unlike the delay screens where
                                // the array sits inside a data object. A missing or non-array
                                // "data" throws JSONException into the catch below.
                                List<ReducationListPojo.Data> list = gson.fromJson(
                                        new JSONObject(response).getJSONArray("data").toString(), token);
                                // The field assignment matters because the search listener uses
                                // whatever adapter the field holds at the moment it runs.
                                adapter = new ReductionListAdapter(ReductionListActivity.this, list);
                                mRecyclerView.setAdapter(adapter);
                                // Reapplies any text typed while the request was in flight;
                                // without this, that text would stay in the box but have no effect
                                // on the new adapter.
                                adapter.getFilter().filter(mName.getText());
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
                Map<String, String> params = new HashMap<>();
                // Unlike the delay and report screens, the depot id comes from sp under "DEPOT_ID"
                // and not from an intent extra.
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back key; returning true tells the
        // framework the navigation was handled.
        onBackPressed();
        return true;
    }
}
