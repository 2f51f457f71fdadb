/*
 * Loads once, at creation, the depot's hawkers for today's date from the server into a list. A
 * text filter narrows that list for display. Each keystroke rebuilds the shown list from the full
 * copy and hands it to the adapter, so deleting characters brings hawkers back. A static field
 * exposes the live instance so the adapter can close this screen after opening the absent form.
 * onDestroy clears that field only if it still points here.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.AbsentHawkerListAdapter;
import com.db.nps.model.AbsentHawkerModel;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The depot's hawkers without an order today and not yet marked absent, searchable by name or
 * code. A tap opens AbsentHawkerAddActivity, and the adapter then closes this screen through
 * absentHawkerActivity.
 */
public class AbsentHawkerListActivity extends ParentActivity {

    /**
     * Static reference to the most recently created instance, for AbsentHawkerListAdapter.
     */
    public static AppCompatActivity absentHawkerActivity;
    private EditText mName;
    private RecyclerView mRecyclerView;
    /**
     * The full server list. Filtering never changes it; the adapter only ever receives filtered
     * copies.
     */
    private ArrayList<AbsentHawkerModel> list = new ArrayList<>();
    private AbsentHawkerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_hawker_list);
        // Set before the request starts, so the adapter can reach this screen as soon as rows
        // appear.
        absentHawkerActivity = this;
        mName = findViewById(R.id.name);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AbsentHawkerListAdapter(this, list);
        mRecyclerView.setAdapter(adapter);

        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Name or code, ignoring case, always over the full list.
                String query = s.toString().toLowerCase();
                ArrayList<AbsentHawkerModel> filterlist = new ArrayList<>();
                for (AbsentHawkerModel model : list) {
                    // Both sides are lowercased. For example, the query "ra" matches the name
                    // "Ravi" or the code "RA12". An empty query matches every hawker, because
                    // contains("") is true.
                    if (model.getHawkerName().toLowerCase().contains(query) || model.getHawkerCode().toLowerCase().contains(query)) {
                        filterlist.add(model);
                    }
                }
                // The adapter swaps its shown rows for this new list. The full list is left as it
                // was.
                adapter.filteredList(filterlist);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getHawkers();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points here. If a newer instance has already replaced
        // it, destroying an older one leaves the newer reference in place.
        if (absentHawkerActivity == this) {
            absentHawkerActivity = null;
        }
        super.onDestroy();
    }

    private void getHawkers() {
        showCustomProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/absentHawkerList",
                response -> {
                    hideCustomProgressDialog();
                    try {
                        if (JsonParsor.isReqSuccesful(response)) {
                            // Each element needs the keys hawker_id, HAWKERCODE and HAWKERNAME. A
                            // missing key throws JSONException, which the catch below reports.
                            // That also skips notifyDataSetChanged, so rows added before the bad
                            // element do not show yet.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                AbsentHawkerModel model = new AbsentHawkerModel();
                                model.setHawkeId(object.getString("hawker_id"));
                                model.setHawkerCode(object.getString("HAWKERCODE"));
                                model.setHawkerName(object.getString("HAWKERNAME"));
                                // Appends rather than replaces. This is safe only because
                                // getHawkers runs once per onCreate, on an empty list.
                                list.add(model);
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
                Map<String, String> parameters = new HashMap<>();
                parameters.put("depot_id", sp.getDepotId("DEPOT_ID"));
                // The server is asked for hawkers as of today's date, taken when the body is
                // built.
                parameters.put("date", Utils.getCurrDate());
                return parameters;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
