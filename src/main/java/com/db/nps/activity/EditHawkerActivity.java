/*
 * Edits the mobile number of one hawker chosen on an earlier screen. onCreate requires a depoId
 * extra, pre-fills name and mobile, and shows location and time. Save runs a chain of steps in a
 * fixed order: checkDataAndSave validates the number, checkDuplicate asks the server whether it is
 * free, checkNetworkAndSave tests connectivity, and saveData posts HawkerId and MobileNo. The
 * hawkerMobile field is shared between validation and saveData's parameters. The loader covers the
 * content during each request, and a successful update returns to HomeActivity.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditHawkerActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.name)
    EditText mHawkerName;
    @BindView(R.id.mobile)
    EditText mHawkerMobile;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.contentParent)
    LinearLayout mContentParent;
    @BindView(R.id.loader)
    RelativeLayout loader;

    /**
     * Copied from the launching Intent; hawkerMobile is overwritten with the edited text in
     * checkDataAndSave and sent from there by saveData.
     */
    private String hawkerName, hawkerId, hawkerMobile, depoId;

    private RequestQueue mRequestQue;
    private MySharedPreferences sp;
    private String TAG = "EditHawkerActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_hawker);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRequestQue = MyVolley.getInstance().getRequestQueue();
        sp = MySharedPreferences.getInstance(this);


        mLocation.setText(sp.getUserInfo("location"));
        mTime.setText(Utils.getTime());

        // Starts with the keyboard hidden so it does not open over the pre-filled fields.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        // Only depoId is checked; the name, id and mobile extras are read without their own
        // checks.
        if (getIntent().hasExtra("depoId")) {
            hawkerName = getIntent().getStringExtra("name");
            hawkerId = getIntent().getStringExtra("id");
            hawkerMobile = getIntent().getStringExtra("mobile");
            depoId = getIntent().getStringExtra("depoId");

            mHawkerMobile.setText(hawkerMobile);
            mHawkerName.setText(hawkerName);

        } else {
            // finish() does not return from onCreate, so the listeners below are still attached
            // and these fields stay null.
            finish();
        }


        // Tapping the name opens AllHawkersActivity for the same depot.
        mHawkerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditHawkerActivity.this, AllHawkersActivity.class);
                intent.putExtra("depoId", depoId);
                startActivity(intent);
            }
        });


        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDataAndSave();
            }
        });
    }

    /**
     * Only emptiness and a minimum of 10 characters are checked: "98765" is rejected, while
     * "9876543210" passes on to the duplicate check.
     */
    private void checkDataAndSave() {
        hawkerMobile = mHawkerMobile.getText().toString();
        if (hawkerMobile.isEmpty())

            Toast.makeText(getApplicationContext(), "Mobile Number Cannot be Empty", Toast.LENGTH_LONG).show();
        else if (hawkerMobile.length() < 10)
            Toast.makeText(getApplicationContext(), "Invalid Mobile Number", Toast.LENGTH_LONG).show();
        else
        checkDuplicate();
    }

    /**
     * Reached only after the server reports the number as free, so the update is never sent for a
     * taken number.
     */
    private void checkNetworkAndSave() {

        if (Utils.isNetworkAvailable()) {
            saveData();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the update, hides the loader on every outcome, and on success shows a toast and opens
     * HomeActivity.
     */
    private void saveData() {

        Utils.showLoader(mContentParent, loader);

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/updateHawkerMobile",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        Log.d(TAG, "MUR UPDATE HAWK: RESPONSE " + response);
                        try {
                            if (JsonParsor.isReqSuccesful(response)) {
                                Toast.makeText(getApplicationContext(), "Hawker Info Updated", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(EditHawkerActivity.this, HomeActivity.class);
                                // CLEAR_TOP removes activities above an existing HomeActivity in
                                // the task, which is how this screen closes, since finish() is not
                                // called here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.oops_something_went_wrong, Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.hideLoader(mContentParent, loader);
                        Toast.makeText(getApplicationContext(), R.string.oops_something_went_wrong, Toast.LENGTH_LONG).show();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // hawkerId is the Intent value; hawkerMobile is the text validated in
                // checkDataAndSave.
                params.put("HawkerId", hawkerId);
                params.put("MobileNo", hawkerMobile);
                Log.d(TAG, "MUR UPDATA HAWK PARAMS: " + params.toString());

                return params;
            }

        };
        mRequestQue.add(request);
    }

    /**
     * Asks the server whether the typed number is already used; the reply's "data" value decides
     * if the update goes ahead.
     */
    public void checkDuplicate() {
        Utils.showLoader(mContentParent, loader);
        StringRequest checkDuplicateReq =new StringRequest(Request.Method.POST,"https://api.example/api-v2/hawker/checkDuplicateVal",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before the result is known; saveData shows the loader again if
                        // the update proceeds.
                        Utils.hideLoader(mContentParent, loader);
                        Log.d(TAG, "Check Duplicates"+ response);
                        try {

                            JSONObject jsonObject = null;
                            String data = "";
                            jsonObject = new JSONObject(response);
                            // If "data" is missing, the exception is logged and an error
                            // message is shown.
                            data = jsonObject.getString("data");
                            // "1" means the number is not yet taken
                            if (data.equalsIgnoreCase("1")) {
                                // Network availability is tested only here, before the update;
                                // this duplicate request itself is sent without that test.
                                checkNetworkAndSave();
                            } else {
                                Toast.makeText(EditHawkerActivity.this,"This number is already exist!!",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.oops_something_went_wrong, Toast.LENGTH_LONG).show();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.hideLoader(mContentParent, loader);
                        Toast.makeText(getApplicationContext(), R.string.oops_something_went_wrong, Toast.LENGTH_LONG).show();
                    }
                })
        {

            @Override

            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {

                return Utils.getHeader();

            }

            @Override

            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                // Reads the EditText when Volley builds the body, not the hawkerMobile field.
                params.put("MobileNo", mHawkerMobile.getText().toString());
                Log.d(TAG, "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;

            }

        };
        // No retry policy is set here, so the request uses Volley's default timeout, as does the
        // update request.
        mRequestQue.add(checkDuplicateReq);
    }

}
