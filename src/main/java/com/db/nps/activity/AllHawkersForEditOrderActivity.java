package com.db.nps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.HawkersAdapterEdit;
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
 * The depot's hawkers, searchable by name or code, to pick one for an order. Without a "flag"
 * extra a tap opens HomeActivity to add extra copies; flag "3" (CIOrderActivity) reopens
 * CIOrderActivity with the hawker (HawkersAdapterEdit).
 */
public class AllHawkersForEditOrderActivity extends ParentActivity {

    private EditText mName;
    private RecyclerView mRecyclerView;
    private List<HawkerPojo> mList = new ArrayList<>();
    private HawkersAdapterEdit adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_hawkers_for_edit_order);
        mName = findViewById(R.id.name);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        int flag = getIntent().hasExtra("flag") ? Integer.parseInt(getIntent().getStringExtra("flag")) : 0;
        adapter = new HawkersAdapterEdit(this, mList, flag);
        mRecyclerView.setAdapter(adapter);

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fetchData();
    }

    private void fetchData() {
        showCustomProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotHawker",
                response -> {
                    hideCustomProgressDialog();
                    try {
                        if (JsonParsor.isReqSuccesful(response)) {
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
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }, error -> {
            hideCustomProgressDialog();
            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
