/*
 * Fetches one depot's hawkers when the screen opens and shows them in a list that the name box
 * filters as the user types. onCreate gets the adapter from createAdapter and attaches it before
 * fetchData runs, so the adapter holds the same mList that the response handler later appends to.
 * Subclasses change three things: the adapter (createAdapter), the endpoint (getUrl) and the depot
 * (getDepotId). The request, the parsing and the search box stay the same for each of them. The
 * server's reply is the only source of rows, and notifyDataSetChanged is what makes them visible.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.HawkersAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The depot's hawkers for EditHawkerActivity, searchable by name or code. A tap reopens
 * EditHawkerActivity with the hawker (HawkersAdapter flag 2). The other hawker pickers extend it
 * with their own adapter, list and depot.
 */
public class AllHawkersActivity extends ParentActivity {

    private EditText mName;
    private RecyclerView mRecyclerView;
    /**
     * Protected so subclasses can hand this same list to their adapter. fetchData appends to it in
     * place and never replaces it, which keeps the adapter's reference pointing at the filled
     * list.
     */
    protected List<HawkerPojo> mList = new ArrayList<>();
    /**
     * Typed as a plain adapter, yet the text watcher casts it to Filterable. Whatever
     * createAdapter returns must therefore implement Filterable, or the first keystroke throws
     * ClassCastException.
     */
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_hawkers);
        mName = findViewById(R.id.name);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // createAdapter runs inside onCreate, after the intent is available, so an override may
        // read intent extras, as AllSearcHingHawkers does with "flag".
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((Filterable) adapter).getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Started only after the adapter is attached, so the response can notify an adapter that
        // is already on screen.
        fetchData();
    }

    protected RecyclerView.Adapter createAdapter() {
        return new HawkersAdapter(this, mList, 2);
    }

    protected String getUrl() {
        return "https://api.example/api-v2/depot/depotHawker";
    }

    /**
     * The default reads the launching intent's "depoId" extra. AllHawkersForEditOrderActivity and
     * AllSearcHingHawkers override this to use the depot stored in preferences instead.
     */
    protected String getDepotId() {
        return getIntent().getStringExtra("depoId");
    }

    private void fetchData() {
        showCustomProgressDialog(this);
        // POSTs the depot id as the form field "DepotId", with headers from Utils.getHeader and
        // the timeout set by Utils.setVolleyTimeout.
        StringRequest request = new StringRequest(Request.Method.POST, getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideCustomProgressDialog();
                try {
                    if (JsonParsor.isReqSuccesful(response)) {
                        // The reply must look like {"data":{"depotAllHawker":[...]}}, and each
                        // entry needs all five keys. Any missing key throws JSONException, whose
                        // message is shown in a toast.
                        JSONArray array = new JSONObject(response).getJSONObject("data").getJSONArray("depotAllHawker");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            HawkerPojo pojo = new HawkerPojo();
                            pojo.setId(object.getString("HawkerId"));
                            pojo.setMobile(object.getString("HawkerMobile"));
                            pojo.setName(object.getString("HawkerName"));
                            pojo.setDepoId(object.getString("DepotId"));
                            pojo.setHawkerCode(object.getString("HawkerCode"));
                            mList.add(pojo);
                        }
                        // Needed because the list changed in place; without it the adapter would
                        // keep drawing the empty list it started with.
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-success reply leaves the list untouched and shows the server's own
                        // message.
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
                // The progress dialog is hidden on the error path as well as on the response path,
                // so it cannot stay up after a failure.
                hideCustomProgressDialog();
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
                params.put("DepotId", getDepotId());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
