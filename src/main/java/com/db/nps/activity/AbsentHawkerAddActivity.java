/*
 * Screen for marking one hawker absent. It first loads the absent reasons into a spinner. On
 * submit it posts the hawker id, the chosen reason id, today's date and the stored depot and user
 * ids. The reasons request and the save request are separate Volley POSTs sharing the progress
 * dialog. The reasons must have loaded before submit can save. A successful save replaces this
 * screen with AbsentHawkerWithReasonActivity.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.ReductionReasonsPojo;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Marks the hawker passed in (HAWKER_ID, HAWKER_NAME, HAWKER_CODE) absent for today with a reason
 * picked from the absent reasons, then shows AbsentHawkerWithReasonActivity again.
 */
public class AbsentHawkerAddActivity extends ParentActivity {

    private Spinner mReason;
    /**
     * Stays null until getReasons succeeds. Its order matches the spinner's items, because the
     * spinner adapter is built from this same list.
     */
    private List<ReductionReasonsPojo.IncressReason> reasonList;
    /**
     * Read from the intent in onCreate and sent later as hawker_id.
     */
    private String hawkerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_hawker_add);
        hawkerId = getIntent().getStringExtra("HAWKER_ID");
        TextView mName = findViewById(R.id.name);
        TextView mCode = findViewById(R.id.code);
        mName.setText(getIntent().getStringExtra("HAWKER_NAME"));
        mCode.setText(getIntent().getStringExtra("HAWKER_CODE"));
        mReason = findViewById(R.id.reason);
        Button mSubmit = findViewById(R.id.submit);
        mSubmit.setOnClickListener(v -> {
            // Covers both reasons not yet loaded (null) and a server list with no entries. In
            // either case nothing is sent.
            if (reasonList == null || reasonList.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please select reason", Toast.LENGTH_LONG).show();
            } else {
                // The spinner position indexes reasonList directly. This works because both share
                // one order.
                saveAbsent(reasonList.get(mReason.getSelectedItemPosition()).getId());
            }
        });
        // Reasons are requested on every onCreate, so a recreated screen fetches them again.
        getReasons();
    }

    /**
     * The absent reasons are the absentReason list of depot/incressDecressReason.
     */
    private void getReasons() {
        // Hidden in both the success and error callbacks, so the dialog never stays up after the
        // request ends.
        showCustomProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/incressDecressReason",
                response -> {
                    hideCustomProgressDialog();
                    try {
                        if (JsonParsor.isReqSuccesful(response)) {
                            // The whole response is mapped through ReductionReasonsPojo, but only
                            // the absent-reason list is kept. The increase and decrease data in
                            // the same reply are ignored.
                            reasonList = gson.fromJson(response, ReductionReasonsPojo.class).getData().getAbsentReason();
                            // IncressReason.toString() is the reason text.
                            ArrayAdapter<ReductionReasonsPojo.IncressReason> reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reasonList);
                            reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mReason.setAdapter(reasonAdapter);
                        } else {
                            // On a failure status the server's own message is shown, and
                            // reasonList stays null.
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
        };
        // This request has no getParams override, so it goes out with headers only and no form
        // fields.
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    private void saveAbsent(String reasonId) {
        showCustomProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/absentHawkerAdd",
                response -> {
                    hideCustomProgressDialog();
                    try {
                        // The server message is shown for both success and failure replies.
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        if (JsonParsor.isReqSuccesful(response)) {
                            // Only a success leaves this screen. Finish removes it, so back from
                            // the next screen does not return here.
                            startActivity(new Intent(this, AbsentHawkerWithReasonActivity.class));
                            finish();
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
                // All fields are read when Volley builds the body. The depot and user ids come
                // from stored preferences, not from the intent.
                parameters.put("depot_id", sp.getDepotId("DEPOT_ID"));
                parameters.put("hawker_id", hawkerId);
                parameters.put("reason_id", reasonId);
                // The absence is recorded for the current date at send time. Only the hawker and
                // reason come from this screen.
                parameters.put("date", Utils.getCurrDate());
                parameters.put("user_id", sp.getUserInfo("USER_ID"));
                return parameters;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
