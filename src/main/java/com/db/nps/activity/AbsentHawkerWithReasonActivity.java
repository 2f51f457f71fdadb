/*
 * Shows the depot's absent hawkers for today, each with the reason recorded for them. onCreate
 * captures the current date and wires the add and back buttons. initViews then posts the depot id
 * and that date to the absentHawkerListWithReason endpoint. The response listener parses the data
 * array into AbsentHawkerModel objects and shows them in a vertical list through
 * AbsentHawkerWithReasonListAdapter. Tapping add opens AbsentHawkerListActivity and closes this
 * screen, so going back from there does not return here.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.adapter.AbsentHawkerWithReasonListAdapter;
import com.db.nps.model.AbsentHawkerModel;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbsentHawkerWithReasonActivity extends ParentActivity {
    RecyclerView recyclerView;
    ProgressBar progress;
    AppCompatImageView imgBack;
    AppCompatButton btnAddAbsentHawker;
    AbsentHawkerWithReasonListAdapter adapter;
    /**
     * Created anew inside each response; it stays null until the first response arrives.
     */
    private ArrayList<AbsentHawkerModel> list;
    /**
     * Read later by getParams, so the request carries the date taken when the screen was created.
     */
    private String currentDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_hawker_with_reason);
        // Must be set before initViews, because initViews starts the request whose parameters read
        // this field.
        currentDate= Utils.getCurrDate();
        initViews();
    }

    private void initViews() {
        imgBack=findViewById(R.id.imgBack);
        progress=findViewById(R.id.progress);
        recyclerView=findViewById(R.id.recyclerView);
        btnAddAbsentHawker=findViewById(R.id.btnAddAbsentHawker);
        // Vertical and not reversed, so entries appear in the order the server returned them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        btnAddAbsentHawker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AbsentHawkerWithReasonActivity.this,AbsentHawkerListActivity.class));
                // Closing this screen means the back button from the list screen skips this one.
                finish();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The only place the request is started, so the list loads once per creation and is not
        // refreshed on resume.
        getAbsentHawker();
    }

    private void getAbsentHawker() {
        // Stays visible until either the success or the error listener hides it.
        progress.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/absentHawkerListWithReason",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.setVisibility(View.GONE);
                        Log.d("RS_", "Absent HawkerList" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            list=new ArrayList<>();
                            // The status is compared ignoring case, so "success" or "SUCCESS" also
                            // pass; any other status shows the server's message instead.
                            if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                JSONArray  jsonArray=jsonObject.getJSONArray("data");
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject object=jsonArray.getJSONObject(i);
                                    AbsentHawkerModel model=new AbsentHawkerModel();
                                    // getString throws when a key is absent. That jumps to the
                                    // catch below, so one incomplete entry means no adapter is set
                                    // and an error toast is shown.
                                    model.setHawkeId(object.getString("hawker_id"));
                                    model.setHawkerCode(object.getString("HAWKERCODE"));
                                    model.setDepotId(object.getString("depot_id"));
                                    model.setUnitId(object.getString("unit_id"));
                                    model.setHawkerName(object.getString("HAWKERNAME"));
                                    // The server's reductionName field is what the adapter
                                    // receives as the reason.
                                    model.setReason(object.getString("reductionName"));
                                    list.add(model);
                                }
                                // A Success status with an empty data array shows the server's
                                // message, and no adapter is attached.
                                if(list.size()==0){
                                    Toast.makeText(AbsentHawkerWithReasonActivity.this, jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                                }else {
                                    adapter=new AbsentHawkerWithReasonListAdapter(AbsentHawkerWithReasonActivity.this,list);
                                    recyclerView.setAdapter(adapter);
                                }
                            }else {
                                Toast.makeText(AbsentHawkerWithReasonActivity.this, jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the progress bar on failure as well, so it never stays on screen after a
                // network error.
                progress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("RS_", "Error Response: " + error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers come from the shared helper, the same as the app's other requests.
                return Utils.getHeader();
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parameters = new HashMap<>();
                // For a POST, Volley sends these entries as the form-encoded request body.
                parameters.put("depot_id", sp.getDepotId("DEPOT_ID"));
                parameters.put("date",currentDate);
                return parameters;
            }
        };
        // The timeout policy is applied before the request joins the queue.
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }
}
