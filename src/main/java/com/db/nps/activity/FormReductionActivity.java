/*
 * Collects a reduction request for the hawker passed in the launching intent and posts it as form
 * parameters. The request is made of a reduction type from the radio group, a reason and an
 * edition from two spinners, and contact and address text fields. On creation, two POST requests
 * load the reason lists and the edition list. The radio group chooses which reason list backs the
 * reason spinner, and onItemSelected turns spinner positions into the ids kept in mReasonId and
 * mDepotEdtnPojoId. saveData checks the type, fields, edition and reason before queueing a request
 * whose body is getData's map, then returns to SearchHawkerActivity when the server reports
 * success. All three requests share the loader overlay and use the inherited request queue,
 * preferences helper and Gson instance.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.db.nps.adapter.EditionAdapter;
import com.db.nps.adapter.ReasonAdapter;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.DepotWiseEdnPojo;
import com.db.nps.pojo.DepotWiseEdnPojo.DepotEdtnPojo;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.pojo.ReductionReason;
import com.db.nps.pojo.ReductionReason.Data;
import com.db.nps.utils.Utils;
import com.db.nps.utils.ValidationUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Serves as the item-selection listener for both spinners, which are told apart by the parent view
 * id. Each spinner registers this listener only after its list has loaded.
 */
public class FormReductionActivity extends ParentActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.parent)
    LinearLayout mContentParent;

    @BindView(R.id.firstname)
    TextInputEditText firstname;

    @BindView(R.id.lastname)
    TextInputEditText lastname;

    @BindView(R.id.mobile)
    TextInputEditText mobile;

    @BindView(R.id.houseno)
    TextInputEditText houseno;

    @BindView(R.id.street)
    TextInputEditText street;

    @BindView(R.id.society)
    TextInputEditText society;

    @BindView(R.id.area)
    TextInputEditText area;

    @BindView(R.id.pincode)
    TextInputEditText pincode;

    @BindView(R.id.city)
    TextInputEditText city;

    @BindView(R.id.submit)
    ImageView submit;

    @BindView(R.id.loader)
    RelativeLayout loader;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.location)
    TextView mLocation;

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.spinner_edn)
    Spinner spinner_edn;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Read from the "data" parcelable extra in onCreate. Its id is sent with the reason load, the
     * edition load and the submit.
     */
    private HawkerPojo hawkerPojo;
    /**
     * Edition list as returned by the server, with a placeholder inserted at index 0, so spinner
     * position n maps to pojoList.get(n). It stays null until an edition response with at least
     * one entry arrives.
     */
    ArrayList<DepotEdtnPojo> pojoList;
    List<Data> mReductionReasons;
    private DepotEdtnPojo depotEdtnPojo;

    /**
     * Reason lists split by the server's flag, "t" into the temporary list and "p" into the
     * permanent list. Each starts with a placeholder at index 0, so reason spinner positions index
     * straight into whichever list is on screen.
     */
    List<Data> mReductionReasons_temp = new ArrayList<>();
    List<Data> mReductionReasons_perm = new ArrayList<>();
    /**
     * A null value means no real reason is chosen, which happens at position 0, before any load,
     * or when no type is set. saveData refuses to submit while it is null.
     */
    private String mReasonId = null;
    /**
     * Edition code of the selected spinner entry. It is null while the placeholder is selected.
     */
    private String mDepotEdtnPojoId = null;
    /**
     * Holds "t" or "p" from the radio group, and stays null until a button is checked. It decides
     * both which reason list feeds the spinner and which list onItemSelected reads ids from.
     */
    private String mReductonTypeSelcted = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_reduction);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With no hawker extra, the screen closes. The return is needed because the lines below
        // and every request read hawkerPojo.
        if (getIntent().getParcelableExtra("data") == null) {
            this.finish();
            return;
        }
        this.hawkerPojo = getIntent().getParcelableExtra("data");
        name.setText(hawkerPojo.getName());
        mLocation.setText("Reduction form");


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });


        // Both loads are queued at once. Each one shows the shared loader and hides it in its own
        // response or error callback.
        getReasonData();
        getEditionData();

        // These watchers re-run the same checks saveData uses on every edit, so errors appear
        // while typing. Only these four fields are watched.
        area.addTextChangedListener(new GenericTextWatcher(area));
        mobile.addTextChangedListener(new GenericTextWatcher(mobile));
        firstname.addTextChangedListener(new GenericTextWatcher(firstname));
        city.addTextChangedListener(new GenericTextWatcher(city));


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                // This puts the value (true/false) into the variable
                boolean isChecked = checkedRadioButton.isChecked();
                // If the radiobutton that has changed in check state is now checked...
                if (isChecked) {
                    // The type is chosen by comparing the button's label text, so it only works if
                    // the layout labels are exactly "Temporary" or "Permanent". Any other label
                    // leaves the type and the spinner as they were.
                    if (checkedRadioButton.getText().equals("Temporary")) {
                        mReductonTypeSelcted = "t";
                        setupTempSpinner();
                    } else if (checkedRadioButton.getText().equals("Permanent")) {
                        mReductonTypeSelcted = "p";
                        setupPermSpinner();
                    }

                }
            }
        });
    }

    /**
     * Swaps in a fresh adapter over the temporary reasons each time Temporary is checked. If
     * reasons have not loaded yet, the list is empty and the spinner shows nothing.
     */
    private void setupTempSpinner() {
        ReasonAdapter dataAdapter = new ReasonAdapter(this, 0, 0, mReductionReasons_temp);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    private void setupPermSpinner() {
        ReasonAdapter dataAdapter = new ReasonAdapter(this, 0, 0, mReductionReasons_perm);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Builds the POST body. Both branches of each ternary give the field's text, so every text
     * field is sent as its string, with "" when it is empty. The selection ids and type come from
     * fields that saveData has already checked for null. UserId and DepotId are read from the
     * preferences helper.
     */
    private HashMap<String, String> getData() {

        HashMap<String, String> pojo = new HashMap<>();
        pojo.put("firstname", firstname.getText().toString().isEmpty() ? "" : firstname.getText().toString());
        pojo.put("lastname", lastname.getText().toString().isEmpty() ? "" : lastname.getText().toString());
        pojo.put("mobile", mobile.getText().toString().isEmpty() ? "" : mobile.getText().toString());
        pojo.put("houseno", houseno.getText().toString().isEmpty() ? "" : houseno.getText().toString());
        pojo.put("street", street.getText().toString().isEmpty() ? "" : street.getText().toString());
        pojo.put("society", society.getText().toString().isEmpty() ? "" : society.getText().toString());
        pojo.put("area", area.getText().toString().isEmpty() ? "" : area.getText().toString());
        pojo.put("pincode", pincode.getText().toString().isEmpty() ? "" : pincode.getText().toString());
        pojo.put("city", city.getText().toString().isEmpty() ? "" : city.getText().toString());

        pojo.put("ReasonId", mReasonId);
        pojo.put("HawkerId", hawkerPojo.getId());
        pojo.put("UserId", sp.getUserInfo("USER_ID"));
        pojo.put("DepotId", sp.getDepotId("DEPOT_ID"));
        pojo.put("edtn_code", mDepotEdtnPojoId);
        pojo.put("reduction_type", mReductonTypeSelcted);

        return pojo;
    }

    /**
     * Runs the checks in order and stops at the first one that fails with a return, marking the
     * field or showing a toast. Only when every such check passes does it send the request.
     */
    private void saveData() {
        if (mReductonTypeSelcted == null) {
            Toast.makeText(getApplicationContext(), "Please select reduction type", Toast.LENGTH_LONG).show();
            return;
        }
        if (!ValidationUtils.matchMinLength(city, 1)) {
            city.setError("Please enter city");
            return;
        }
        if (!ValidationUtils.matchMinLength(area, 1)) {
            area.setError("Please enter area");
            return;
        }
        if (!ValidationUtils.matchMinLength(pincode, 6)) {
            pincode.setError("Please enter valid pincode");
        }
        // The mobile number must be exactly ten digits starting with 6 to 9. For example,
        // "9876543210" passes, while "5876543210" and "987654321" fail.
        if (!ValidationUtils.mobileNumberValidation(mobile, Pattern.compile("^[6-9]\\d{9}$"))) {
            mobile.setError("Please enter valid mobile no");
            return;
        }
        if (!ValidationUtils.noSpecialCharacters(firstname)) {
            firstname.setError("Please enter first name");
            return;
        }
        if (firstname.getText().toString().isEmpty()) {
            firstname.setError("firstname no is required");
            Toast.makeText(getApplicationContext(), "firstname no is required", Toast.LENGTH_LONG).show();
            return;
        }

        if (mobile.getText().toString().isEmpty()) {
            mobile.setError("mobile no is required");
            Toast.makeText(getApplicationContext(), "mobile no is required", Toast.LENGTH_LONG).show();
            return;
        }


        if (area.getText().toString().isEmpty()) {
            area.setError("area is required");
            Toast.makeText(getApplicationContext(), "area is required", Toast.LENGTH_LONG).show();
            return;
        }

        if (city.getText().toString().isEmpty()) {
            city.setError("city is required");
            Toast.makeText(getApplicationContext(), "city is required", Toast.LENGTH_LONG).show();
            return;
        }

        // Both ids are null while their spinner sits on the placeholder at position 0, or before
        // their list has loaded.
        if (mDepotEdtnPojoId == null) {
            Toast.makeText(getApplicationContext(), "Please select edition", Toast.LENGTH_LONG).show();
            return;
        }
        if (mReasonId == null) {
            Toast.makeText(getApplicationContext(), "Please select reason", Toast.LENGTH_LONG).show();
            return;
        }

        // Nothing is queued when offline; a toast is shown instead.
        if (Utils.isNetworkAvailable()) {
            Utils.showLoader(mContentParent, loader);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/hawker/reductionForm", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Utils.hideLoader(mContentParent, loader);
                    try {

                        // The server's message is shown on every parsed response, success or not.
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        if (JsonParsor.isReqSuccesful(response)) {
                            // On success, the screen goes to SearchHawkerActivity with flag "7".
                            // CLEAR_TOP removes activities above an existing instance of that
                            // activity in the task.
                            Intent intent = new Intent(FormReductionActivity.this, SearchHawkerActivity.class);
                            intent.putExtra("flag", "7");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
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
                    // Volley calls this when it builds the request body, so the field values are
                    // read at send time, not when the button is tapped.
                    HashMap params = getData();
                    Log.d("FormReductionActivity", "MUR SAVE Params: " + params.toString());
                    return params;
                }
            };
            // The request gets the shared timeout settings before it is queued.
            mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Posts the depot and hawker ids and fills both reason lists from the reply. Reasons whose
     * flag is null or neither "t" nor "p" are dropped. The spinner is only given an adapter later,
     * when a radio button is checked.
     */
    private void getReasonData() {
        Utils.showLoader(mContentParent, loader);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/reductionReason", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);
                try {
                    String message = "Something went wrong";

                    if (JsonParsor.isReqSuccesful(response)) {
                        ReductionReason reductionReason = gson.fromJson(response, ReductionReason.class);
                        if (reductionReason != null) {
                            if (reductionReason.getStatus() != null && reductionReason.getStatus().equals("Success")) {
                                if (reductionReason.getData() != null && reductionReason.getData().size() > 0) {
                                    // The placeholders go in at index 0 before any reasons are
                                    // appended. That keeps position 0 as the prompt, which
                                    // onItemSelected treats as no selection.
                                    Data data_temp = new Data();
                                    data_temp.setReduction_reason("Please select temporary reason");
                                    mReductionReasons_temp.add(0, data_temp);

                                    Data data_perm = new Data();
                                    data_perm.setReduction_reason("Please select permanent reason");
                                    mReductionReasons_perm.add(0, data_perm);
                                    for (Data data : reductionReason.getData()) {
                                        if (data.getFlag()!=null){
                                            if (data.getFlag().equals("t")) {
                                                mReductionReasons_temp.add(data);
                                            } else if (data.getFlag().equals("p")) {
                                                mReductionReasons_perm.add(data);
                                            }
                                        }
                                    }
                                    // The listener is attached only once the lists hold data, so
                                    // positions it receives can be looked up in them.
                                    spinner.setOnItemSelectedListener(FormReductionActivity.this);

                                }

                            }

                            // The toast falls back to "Something went wrong" when the request
                            // failed or the server sent no message. Otherwise it shows the
                            // server's message, even when the data list was empty.
                            if (reductionReason.getMessage() != null) {
                                message = reductionReason.getMessage();
                            }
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
                // These are the same two parameters the edition load sends.
                Map params = new HashMap();
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("hawkerId", hawkerPojo.getId());
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }


    /**
     * Posts the depot and hawker ids and loads the edition list. Unlike the reasons, the edition
     * spinner gets its adapter here as soon as the data arrives, with the listener attached first.
     */
    private void getEditionData() {
        Utils.showLoader(mContentParent, loader);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/depotEdtn", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);
                try {
                    String message = "Something went wrong";

                    if (JsonParsor.isReqSuccesful(response)) {
                        DepotWiseEdnPojo wiseEdnPojo = gson.fromJson(response, DepotWiseEdnPojo.class);
                        if (wiseEdnPojo != null) {
                            if (wiseEdnPojo.getStatus() != null && wiseEdnPojo.getStatus().equals("Success")) {

                                if (wiseEdnPojo.getData() != null && wiseEdnPojo.getData().getDepotEdtn() != null && wiseEdnPojo.getData().getDepotEdtn().size() > 0) {
                                    // The parsed list itself is kept and then changed by add(0),
                                    // so the placeholder becomes part of pojoList.
                                    pojoList = wiseEdnPojo.getData().getDepotEdtn();
                                    DepotEdtnPojo pojo_edition = new DepotEdtnPojo();
                                    pojo_edition.setEdtn_name("Please select edition");

                                    // Example: a reply with editions [E1, E2] becomes
                                    // [placeholder, E1, E2]. Position 1 then selects E1.
                                    pojoList.add(0, pojo_edition);

                                    spinner_edn.setOnItemSelectedListener(FormReductionActivity.this);
                                    EditionAdapter dataAdapter = new EditionAdapter(FormReductionActivity.this, 0, 0, pojoList);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinner_edn.setAdapter(dataAdapter);
                                }

                            }

                            if (wiseEdnPojo.getMessage() != null) {
                                message = wiseEdnPojo.getMessage();
                            }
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
                Map params = new HashMap();
                params.put("DepotId", sp.getDepotId("DEPOT_ID"));
                params.put("hawkerId", hawkerPojo.getId());
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }

    /**
     * Turns a spinner position into the matching id. For example, with the temporary list
     * [placeholder, A, B] and type "t", position 2 stores B's id. Position 0 clears the id.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener, so the parent's view id decides which id is updated.
        if (parent.getId() == R.id.spinner_edn) {
            Log.d("viewid", "edition_parent=" + view.getId());
            if (position > 0) {
                mDepotEdtnPojoId = pojoList.get(position).getEdtn_code();
            } else {
                mDepotEdtnPojoId = null;
            }
        } else if (parent.getId() == R.id.spinner) {
            Log.d("viewid", "reason_parent=" + view.getId());
            if (position > 0) {
                // Without a type, there is no way to know which list the position refers to, so
                // the reason is cleared.
                if (mReductonTypeSelcted != null) {
                    if (mReductonTypeSelcted.equals("t")) {
                        mReasonId = mReductionReasons_temp.get(position).getId();
                    } else if (mReductonTypeSelcted.equals("p")) {
                        mReasonId = mReductionReasons_perm.get(position).getId();
                    }

                } else {
                    mReasonId = null;
                }

            } else {
                mReasonId = null;
            }
        }

        Log.d("viewid", " viewid parent =" + parent.getItemAtPosition(position));

    }


    /**
     * Nothing-selected leaves the stored ids as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Holds the watched view so afterTextChanged can switch on its id. It runs the same checks as
     * saveData, but it only marks errors and never blocks anything.
     */
    private final class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            // This callback only logs the change. onTextChanged does nothing.
            Log.d("GenericTextWatcher", "" + s + " i=" + i + " i1=" + i1 + " i2=" + i2);
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            Log.d("GenericTextWatcher", "" + text);
            Log.d("GenericTextWatcher", "" + view.getId());
            // A view id with no case here gets no check.
            switch (view.getId()) {
                case R.id.firstname:
                    if (!ValidationUtils.noSpecialCharacters(firstname)) {
                        firstname.setError("Please enter first name");

                    }
                    break;
                case R.id.mobile:
                    if (!ValidationUtils.mobileNumberValidation(mobile, Pattern.compile("^[6-9]\\d{9}$"))) {
                        mobile.setError("Please enter valid mobile no");

                    }
                    break;
                case R.id.area:
                    if (!ValidationUtils.matchMinLength(area, 1)) {
                        area.setError("Please enter area");
                    }
                    break;
                case R.id.city:
                    if (!ValidationUtils.matchMinLength(city, 1)) {
                        city.setError("Please enter city");
                    }
                    break;
                case R.id.pincode:
                    if (!ValidationUtils.matchMinLength(pincode, 6)) {
                        pincode.setError("Please enter valid pincode");
                    }
                    break;
            }
        }
    }


}
