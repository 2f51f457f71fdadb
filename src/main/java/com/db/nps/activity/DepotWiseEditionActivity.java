/*
 * Lets the user enter a copy count per weekday for each edition of one hawker, who is named by the
 * "data" intent extra. onCreate posts DepotId and hawkerId to depotEdtn, and getEditionData then
 * inflates one labelled row per returned edition code into row_content. When submit is tapped,
 * getEditionParams reads every row's seven day fields into a map keyed by edition code and
 * serialised as JSON. sendData then posts this to edtnHawkerCopySave and opens HomeActivity on
 * success. The rows are filled asynchronously, so submit can be tapped while row_content is still
 * empty; the data field is then "{}".
 */
package com.db.nps.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.DepotWiseEdnPojo;
import com.db.nps.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class DepotWiseEditionActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.row_content)
    LinearLayout row_content;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    @BindView(R.id.location)
    TextView mLocation;
    /**
     * Hawker id from the "data" extra. It is sent as "hawkerId" when loading editions and as
     * "UserId" when saving.
     */
    private String hawkerId = null;
    private String hawker_name = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depot_wise_edition);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // finish() does not end onCreate, so the lines below still run and getStringExtra returns
        // null for the missing extra.
        if (!getIntent().hasExtra("data"))
            finish();

        hawkerId = getIntent().getStringExtra("data");
        hawker_name = getIntent().getStringExtra("hawker_name");
        name.setText(hawker_name);

        mLocation.setText("Edition Per Day");

        // The request is sent before the submit listener is attached. Rows appear only after the
        // response arrives.
        getEditionData();


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendData();
            }
        });
    }

    private void sendData() {
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            // The map is built here, on the main thread at tap time, because reading EditText
            // contents must happen on the UI thread. Volley calls getParams later from its network
            // thread.
            final HashMap<String, String> editionParams = getEditionParams();
            StringRequest mStrReq = new StringRequest(Request.Method.POST, "https://cashsale.example/api-v2/hawker/edtnHawkerCopySave", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideLoader(mContentParent, loader);
                    try {
                        // On success HomeActivity opens with CLEAR_TOP, which drops any activities
                        // above an existing HomeActivity in the task.
                        if (JsonParsor.isReqSuccesful(response)) {
                            Intent intent = new Intent(DepotWiseEditionActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            Log.d("DepotWiseEdition", "MUR SAVE BOOKING onResponse: " + response);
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
                    // The params were built from the field values when submit was tapped.
                    Log.d("DepotWise", "" + gson.toJson(editionParams, HashMap.class));
                    return editionParams;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(mStrReq));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds the save request body from the rows currently in row_content. For example, a row
     * labelled E1 with only Monday set to 5 gives data =
     * {"E1":{"mon":"5","tue":"0","wed":"0","thu":"0","fri":"0","sat":"0","sun":"0"}}.
     */
    private HashMap<String, String> getEditionParams() {
        LinearLayout layout = row_content;
        HashMap<String, String> mMap = new HashMap<>();
        HashMap<String, HashMap<String, String>> mainLabelMap = new HashMap<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View viewParent = layout.getChildAt(i);
            HashMap<String, String> mColum = new HashMap<>();

            // row_content only ever holds rows inflated from item_colum_depot_edt_data in
            // getEditionData, so each of these ids is found in every child.
            Button label = viewParent.findViewById(R.id.label);
            EditText mon = viewParent.findViewById(R.id.day_mon);
            EditText tue = viewParent.findViewById(R.id.day_tue);
            EditText wed = viewParent.findViewById(R.id.day_wed);
            EditText thu = viewParent.findViewById(R.id.day_thu);
            EditText fri = viewParent.findViewById(R.id.day_fri);
            EditText sat = viewParent.findViewById(R.id.day_sat);
            EditText sun = viewParent.findViewById(R.id.day_sun);


            // Empty fields become "0"; any other text is sent exactly as typed, with no check that
            // it is a number.
            mColum.put("mon", mon.getText().toString().isEmpty() ? "0" : mon.getText().toString());
            mColum.put("tue", tue.getText().toString().isEmpty() ? "0" : tue.getText().toString());
            mColum.put("wed", wed.getText().toString().isEmpty() ? "0" : wed.getText().toString());
            mColum.put("thu", thu.getText().toString().isEmpty() ? "0" : thu.getText().toString());
            mColum.put("fri", fri.getText().toString().isEmpty() ? "0" : fri.getText().toString());
            mColum.put("sat", sat.getText().toString().isEmpty() ? "0" : sat.getText().toString());
            mColum.put("sun", sun.getText().toString().isEmpty() ? "0" : sun.getText().toString());

            // The key is the edition code shown on the row's button. HashMap.put overwrites, so if
            // two rows have the same code only the later row's values are sent.
            mainLabelMap.put(label.getText().toString(), mColum);
        }
        // The explicit nested map type tells Gson to serialise the inner HashMaps as JSON objects
        // inside the outer one.
        Type mType = new TypeToken<HashMap<String, HashMap<String, String>>>() {}.getType();
        mMap.put("data", gson.toJson(mainLabelMap, mType));
        // DepotId comes from preferences; UserId here carries the hawker id from the intent.
        mMap.put("DepotId", sp.getDepotId("DEPOT_ID"));
        mMap.put("UserId", hawkerId);
        return mMap;
    }

    private void getEditionData() {
        Utils.showLoader(mContentParent, loader);
        StringRequest mStrReq = new StringRequest(Request.Method.POST, "https://cashsale.example/api-v2/depot/depotEdtn", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);
                try {
                    // This default stays unless the parsed model has a message. A toast is shown
                    // on every path that does not throw, including a successful load.
                    String message = "Something went wrong";
                    if (JsonParsor.isReqSuccesful(response)) {
                        // The response is parsed a second time, now by Gson into DepotWiseEdnPojo,
                        // after isReqSuccesful has checked it.
                        DepotWiseEdnPojo mModel = gson.fromJson(response, DepotWiseEdnPojo.class);
                        if (mModel != null) {
                            // Rows are built only when status equals "Success" exactly (the
                            // comparison is case-sensitive) and depotEdtn is non-empty. Otherwise
                            // any existing rows stay as they are.
                            if (mModel.getStatus() != null && mModel.getStatus().equals("Success")) {
                                if (mModel.getData() != null && mModel.getData().getDepotEdtn() != null) {
                                    if (mModel.getData().getDepotEdtn().size() > 0) {
                                        ArrayList<DepotWiseEdnPojo.DepotEdtnPojo> edl = mModel.getData().getDepotEdtn();

                                        LayoutInflater inflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                        // one inflated row per edition code
                                        row_content.removeAllViews();
                                        row_content.invalidate();
                                        for(DepotWiseEdnPojo.DepotEdtnPojo model:edl) {

                                            // Inflating with a null parent drops the layout_*
                                            // attributes of the row's root element, so addView
                                            // uses row_content's default layout params.
                                            View vv1 = inflater.inflate(R.layout.item_colum_depot_edt_data, null);
                                            // The tag stores the edition code; getEditionParams
                                            // reads the button text, which holds the same code.
                                            vv1.setTag(model.getEdtn_code());
                                            Button b = (Button) vv1.findViewById(R.id.label);
                                            b.setText(model.getEdtn_code());
                                            row_content.addView(vv1);
                                        }
                                        row_content.invalidate();

                                    }
                                }
                            }

                            if (mModel.getMessage() != null)
                                message = mModel.getMessage();
                        }
                    }
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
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
                // Sends DepotId from preferences and the hawker id from the intent. It is logged
                // before the request is sent.
                Map<String, String> mMap = new HashMap<>();
                mMap.put("DepotId", sp.getDepotId("DEPOT_ID"));
                mMap.put("hawkerId", hawkerId);
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + mMap.toString());
                return mMap;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(mStrReq));

    }
}
