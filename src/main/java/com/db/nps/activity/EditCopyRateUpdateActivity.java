/*
 * Shows the rate details of one edition passed in the launching Intent, lets the user pick a new
 * number of insertions, and posts that count to the server. onCreate fills the views from Intent
 * extras and builds the spinner list. Each spinner choice writes the count into noIns and
 * recomputes finalRate through getFinalRte, which re-reads the original rate extras from
 * launchIntent. Save checks the network, then deptEdtnInserUpdate sends insertionId, the current
 * noIns text and userId. On success it opens EditCopyRateActivity for the stored depot and closes
 * this screen.
 */
package com.db.nps.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCopyRateUpdateActivity extends AppCompatActivity {
    @BindView(R.id.selectInser)
    Spinner selectInser;
    @BindView(R.id.stateName)
    Button stateName;
    @BindView(R.id.coverRate)
    TextView coverRate;
    @BindView(R.id.commRate)
    TextView commRate;
    @BindView(R.id.insRate)
    TextView insRate;
    @BindView(R.id.defaultRate)
    TextView defaultRate;
    @BindView(R.id.noIns)
    TextView noIns;
    @BindView(R.id.finalRate)
    TextView finalRate;
    @BindView(R.id.editCopyRate)
    TextView editCopyRate;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    /**
     * Preferences instance: supplies the employee id at start and the depot id handed to
     * EditCopyRateActivity after a successful save.
     */
    private MySharedPreferences sp;
    /**
     * Kept so getFinalRte can re-read the raw rate extras on every spinner change instead of the
     * display text in the views.
     */
    Intent launchIntent;
    /**
     * Static, so the values outlive this instance; getParams reads both when the update is sent.
     */
    static String userId="", insertionId="";
    ProgressDialog progressDialog;
    private RequestQueue mRequestQue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_copy_rate_update);
        ButterKnife.bind(this);
        sp = MySharedPreferences.getInstance(this);
        progressDialog = new ProgressDialog(this);
        // The presence check uses TEMP_USER_ID while the value is read through
        // getUserId("userId"); if the check fails, userId keeps the value an earlier instance
        // stored, or "" on first use.
        if (sp.getData("TEMP_USER_ID") != null) {
            userId = sp.getUserId("userId");
        }
        mRequestQue = MyVolley.getInstance().getRequestQueue();

         launchIntent = getIntent();

         // Initializing Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //enable back
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(launchIntent.getStringExtra("editionCode") + " " + "Depo Details");

        // Spinner Drop down elements
        int intVal = Integer.parseInt(launchIntent.getStringExtra("noIns"));
        // Builds ten entries with the current count first: for noIns "3" the loop yields "3"
        // (i=1), "2", "1" (at i=3), then "4" to "10". For noIns "1" the i == 1 branch wins, giving
        // "1" to "10". A count outside 1..10 leaves no "1" entry. parseInt throws if noIns is not
        // a whole number.
        List<String> categories = new ArrayList<String>();
        for (int i = 1; i <= 10; i++){
            if (i == 1) {

                // On the empty list this just appends; position 0, the current count, is the
                // spinner's initial selection.
                categories.add(0, launchIntent.getStringExtra("noIns"));
            }else if (i == intVal){
                categories.add("1");
            } else {

                categories.add(String.valueOf(i));
            }
        }
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        selectInser.setAdapter(dataAdapter);

        //Depo Details
        stateName.setText(launchIntent.getStringExtra("editionCode").trim().replaceAll("\\s+", " "));
        // Every extra read here must be present, since trim() is called directly on the returned
        // string.
        commRate.setText(launchIntent.getStringExtra("commRate").trim().replaceAll("\\s+", " "));
        coverRate.setText(launchIntent.getStringExtra("coverRate").trim().replaceAll("\\s+", " "));
        noIns.setText(launchIntent.getStringExtra("noIns").trim().replace("\\s+", " "));
        defaultRate.setText(launchIntent.getStringExtra("defaultRate").trim().replaceAll("\\s+", " "));
        insRate.setText(launchIntent.getStringExtra("insRate").trim().replaceAll("\\s+", " "));
        finalRate.setText(launchIntent.getStringExtra("finalRate").trim().replaceAll("\\s+", " "));
        // Stored in the static field so getParams can send it as INSERTIONID.
        insertionId = launchIntent.getStringExtra("INSERTIONID").trim().replace("\\s+", " ");
        selectInser.setPrompt(launchIntent.getStringExtra("noIns"));
        selectInser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // noIns doubles as display and as the source of NOOFINSERTIONS in getParams, so
                // the last choice here is what gets saved.
                String item = parent.getItemAtPosition(position).toString();
                noIns.setText(item);
                noIns.setTypeface(noIns.getTypeface(), Typeface.BOLD);
                finalRate.setText(String.valueOf(getFinalRte(item)));
                finalRate.setTypeface(finalRate.getTypeface(), Typeface.BOLD);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Saving goes through a network check first; when offline only a toast is shown and
        // nothing is sent.
        saveBtn.setOnClickListener(view -> checkNetworkAndFetchData());
    }

    private void checkNetworkAndFetchData(){
        if (Utils.isNetworkAvailable()){
            deptEdtnInserUpdate();
        }else
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
    }
    /**
     * Final rate = (cover - commission) - insRate × (selected count - defaultRate). Example: cover
     * 5, commission 1.5, insRate 0.25, defaultRate 2, selected 4 gives 3.5 - 0.5 = 3.0. Any rate
     * extra that is missing or not numeric makes parseDouble throw.
     */
    public Double getFinalRte(String selectedInsValue){
        // US symbols force '.' as the decimal separator, so Double.valueOf can parse the formatted
        // text whatever the device locale.
        DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        double coverValue = Double.parseDouble(launchIntent.getStringExtra("coverRate"));
        double commRateVal = Double.parseDouble(launchIntent.getStringExtra("commRate"));
        double selectedInsVal = Double.parseDouble(selectedInsValue);
        double defaultRateVal = Double.parseDouble(launchIntent.getStringExtra("defaultRate"));
        double insRateVal = Double.parseDouble(launchIntent.getStringExtra("insRate"));
        double finalAmount = (coverValue - commRateVal) - (insRateVal * (selectedInsVal - defaultRateVal));

        // "#.##" keeps at most two decimals and drops trailing zeros: 3.456 becomes "3.46" and 3.0
        // becomes "3", which parse back to 3.46 and 3.0.
        return Double.valueOf(df2.format(finalAmount));
    }
    // back button from toolbar
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returning true tells the action bar the Up press was handled.
        return true;
    }
    /**
     * Shows a blocking progress dialog, then posts the update through Volley; every response,
     * parse-error and network-error path dismisses the dialog before showing a toast.
     */
    private void deptEdtnInserUpdate(){
        progressDialog.setTitle("Data is updating ");
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        // Non-cancelable, so the user cannot close it while the request is pending.
        progressDialog.setCancelable(false);
        StringRequest deptEdtnInserUpdate =new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/deptEdtnInserUpdate",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // isReqSuccesful is checked first and status only afterwards; if the
                            // first passes but status is not "Success", the dialog closes and the
                            // screen stays with no message.
                            if (JsonParsor.isReqSuccesful(response)) {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.e("response===>>>", response.toString());
                                progressDialog.dismiss();
                                progressDialog.cancel();
                                if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                                    Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(EditCopyRateUpdateActivity.this, EditCopyRateActivity.class);
                                    // The depot id comes from preferences, not from this screen's
                                    // Intent.
                                    intent.putExtra("depoId", sp.getDepotId("DEPOT_ID"));
                                    startActivity(intent);
                                    // Closing this screen keeps it off the back stack behind the
                                    // refreshed list.
                                    finish();
                                }
                            } else {
                                progressDialog.dismiss();
                                progressDialog.cancel();
                                Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            progressDialog.cancel();
                            e.printStackTrace();
                            // The parse exception's own message is shown to the user.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        progressDialog.cancel();
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
        ){
            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                // Headers come entirely from Utils.getHeader.
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Built when Volley sends the request, so NOOFINSERTIONS is whatever noIns shows
                // at that moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("INSERTIONID", insertionId);
                params.put("NOOFINSERTIONS", noIns.getText().toString());
                params.put("EMPLOYEEID", userId);
                return params;
            }

        };
        // The request passes through Utils.setVolleyTimeout, and the request it returns is what
        // gets queued.
        mRequestQue.add(Utils.setVolleyTimeout(deptEdtnInserUpdate));
    }
}
