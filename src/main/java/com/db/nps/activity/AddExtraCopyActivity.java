/*
 * Screen for updating a hawker's mobile number, with the depot/unit location and the current time
 * shown for reference. Tapping the name field opens AllHawkersForEditOrderActivity. Save runs a
 * chain: checkDataAndSave validates the number, checkNetworkAndSave checks connectivity, and
 * saveData posts HawkerId and MobileNo to the updateHawker endpoint. On success the user goes to
 * HomeActivity; otherwise the server's message or the error text is shown.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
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

public class AddExtraCopyActivity extends AppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; every bound field is null before that call.
     */
    @BindView(R.id.name)
    EditText mHawkerName;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.mobile)
    EditText mHawkerMobile;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.save)
    Button mSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.contentParent)
    LinearLayout mContentParent;
    @BindView(R.id.loader)
    RelativeLayout loader;

    /**
     * hawkerMobile is read from the input when save is pressed, and getParams reads it later when
     * the request is built.
     */
    private String hawkerName, hawkerMobile, hawkerId, depoId;

    private RequestQueue mRequestQue;
    private MySharedPreferences sp;

    private String TAG = "EditHawkerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_extra_copy);
        // Must follow setContentView, so the views being looked up already exist, and precede any
        // use of a bound field.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The action bar is non-null here because the toolbar was installed on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //initialize RequestQue
        mRequestQue = MyVolley.getInstance().getRequestQueue();

        //initialize SharedPreferences
        sp = MySharedPreferences.getInstance(this);

        // Location is shown only when both parts are non-null, joined by a bare comma; for
        // example, depot "A" and unit "B" give "A,B".
        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            //setting depo name and unit name
            mLocation.setText(sp.getDepotName() + "," + sp.getDepotUnitName());
        }

        //setting time to realtime
        mTime.setText(Utils.getTime());

        //setting soft input mode
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //name onTouch listener
        mHawkerName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacting only on ACTION_UP opens the picker once per gesture, not for each down
                // or move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(AddExtraCopyActivity.this , AllHawkersForEditOrderActivity.class);
                    startActivity(intent);
                }
                // Returning true consumes every touch, so a tap never focuses the field or opens
                // the keyboard. The onClick listener below fires only for clicks that do not come
                // through touch.
                return true;
            }
        });

        //name onClick listener
        mHawkerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddExtraCopyActivity.this , AllHawkersForEditOrderActivity.class);
                startActivity(intent);
            }
        });

        //save button onclickListener
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDataAndSave();
            }
        });


    }

    private void checkDataAndSave() {
        hawkerMobile = mHawkerMobile.getText().toString();

        // Empty input is checked first, then length. For example, "98765" has length 5 and gets
        // "Invalid Mobile Number". Only a minimum is enforced, so 12 digits pass.
        if (hawkerMobile.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Mobile Number Cannot be Empty", Toast.LENGTH_LONG).show();
        } else if (hawkerMobile.length() < 10) {
            Toast.makeText(getApplicationContext(), "Invalid Mobile Number", Toast.LENGTH_LONG).show();
        } else {
            checkNetworkAndSave();
        }
    }

    private void checkNetworkAndSave() {
        // Avoids queueing a request that cannot be sent, and tells the user why nothing happened.
        if (Utils.isNetworkAvailable()) {
            //as network is available save data
            saveData();

        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();

        }
    }

    private void saveData() {
        // The loader covers the content until one of the two listeners hides it again.
        Utils.showLoader(mContentParent, loader);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/updateHawker", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                Log.d(TAG, "MUR UPDATE HAWK: RESPONSE "+response);

                try {
                    // isReqSuccesful and simpleParser can throw JSONException on malformed JSON;
                    // the catch below shows that exception's message.
                    if(JsonParsor.isReqSuccesful(response)){
                        Toast.makeText(getApplicationContext(), "Hawker Info Updated" , Toast.LENGTH_LONG).show();
                        //going to the home activity
                        Intent intent = new Intent(AddExtraCopyActivity.this , HomeActivity.class);
                        // CLEAR_TOP removes any activities above an existing HomeActivity, this
                        // one included, so back does not return to this form.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response) , Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }




            }
        },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hiding the loader here too keeps the content usable after a failed request.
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
                params.put("HawkerId", hawkerId);
                params.put("MobileNo", hawkerMobile);
                Log.d(TAG, "MUR UPDATA HAWK PARAMS: "+params.toString());
                return params;
            }
        };

        //add the request in queue
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));

    }
}
