/*
 * Shows a form for editing an existing hawker record passed in as the "data" extra, fills it from
 * the server and posts the edited values back. onCreate wires the views and listeners, then
 * getHawkerDetails fills the text fields and the four document slots. Typing runs per-field checks
 * in GenericTextWatcher. Leaving the mobile or Aadhaar field sends the value to the server through
 * checkDuplicate, which stores the verdict in validMobile or validAadhar. Picking a document goes
 * through onActivityResult, which shrinks the image and hands it to uploadFile, and the returned
 * path is kept in a string field. updateHawker reads those flags, fields and paths on submit.
 */
package com.db.nps.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.HawkerDetails;
import com.db.nps.pojo.HawkerPojo;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.FileUtils;
import com.db.nps.utils.Utils;
import com.db.nps.utils.ValidationUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Form state is carried between the asynchronous calls. The four document paths and the two
 * duplicate-check flags are written by network callbacks and read later by updateHawker when the
 * user submits.
 */
public class HawkerUpdateActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.hawker_id)
    TextView mHawkerId;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.hawker_name)
    TextInputEditText hawker_name;
    @BindView(R.id.hawker_email)
    TextInputEditText hawker_email;
    @BindView(R.id.hawker_mobile1)
    TextInputEditText hawker_mobile1;
    @BindView(R.id.hawker_mobile2)
    TextInputEditText hawker_mobile2;
    @BindView(R.id.hawker_address1)
    TextInputEditText hawker_address1;
    @BindView(R.id.hawker_bank)
    TextInputEditText hawker_bank;
    @BindView(R.id.hawker_account_no)
    TextInputEditText hawker_account_no;
    @BindView(R.id.hawker_address2)
    TextInputEditText hawker_address2;
    @BindView(R.id.hawker_adhar_no)
    TextInputEditText hawker_adhar_no;
    @BindView(R.id.hawker_pan_no)
    TextInputEditText hawker_pan_no;
    @BindView(R.id.hw_father_name)
    TextInputEditText hw_father_name;
    /**
     * The two date fields are buttons whose text holds the date. That text is sent as it stands in
     * the hawker_dob and hawker_dom parameters.
     */
    @BindView(R.id.hawker_dob)
    MaterialButton hawker_dob;
    @BindView(R.id.hawker_dom)
    MaterialButton hawker_dom;
    @BindView(R.id.hawkr_education)
    TextInputEditText hawkr_education;
    /**
     * Tapping this image submits the form through updateHawker.
     */
    @BindView(R.id.submit)
    ImageView submit;
    /**
     * Four document slots. Tapping a preview opens a file chooser, and the matching txt_ label
     * below is changed once that slot's upload returns a file path.
     */
    @BindView(R.id.hawker_photo)
    ImageView hawker_photo;
    @BindView(R.id.hawker_indentity_proof)
    ImageView hawker_indentity_proof;
    @BindView(R.id.hawker_address_proof)
    ImageView hawker_address_proof;
    @BindView(R.id.hawker_passbook_proof)
    ImageView hawker_passbook_proof;
    @BindView(R.id.txt_hawker_photo)
    TextView txt_hawker_photo;
    @BindView(R.id.txt_hawker_indentity_proof)
    TextView txt_hawker_indentity_proof;
    @BindView(R.id.txt_hawker_address_proof)
    TextView txt_hawker_address_proof;
    @BindView(R.id.txt_hawker_passbook_proof)
    TextView txt_hawker_passbook_proof;
    @BindView(R.id.dateDemo)
    Button dateDemo;
    @BindView(R.id.bank_ifsc)
    TextInputEditText bank_ifsc;
    /**
     * Overlay passed, together with mContentParent, to Utils.showLoader and Utils.hideLoader
     * around the server calls.
     */
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.parentContainer)
    LinearLayout mContentParent;
    private HawkerPojo hawkerPojo;
    /**
     * Request codes for the four document slots. Each is passed to startActivityForResult and
     * comes back in onActivityResult and uploadFile, where a switch on it picks the preview, the
     * label and the stored path.
     */
    private final int REQUEST_CHOOSER_HAWKER_PHOTO = 101;
    private final int REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF = 102;
    private final int REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF = 103;
    private final int REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF = 104;
    private final int REQUEST_ACTION_TYPE_BROWSE = 201;
    private final int REQUEST_ACTION_TYPE_CAMERA = 202;
    /**
     * Appended to a slot's label once its upload returns a file path.
     */
    private final String success = " \u2714";
    private final long MAX_FILE_SIZE = 25600;

    /**
     * Server paths or URLs of the four documents. They are filled from the loaded details or from
     * upload replies, and updateHawker sends them, with null turned into an empty string.
     */
    private String strHawker_photo = null;
    private String strHawker_indentity_proof = null;
    private String strHawker_address_proof = null;
    private String strHawker_passbook_proof = null;
    private boolean valid =true;
    /**
     * Set by checkDuplicate replies and read by updateHawker. Both start true, so a submit goes
     * ahead for a value whose check has not returned.
     */
    private boolean validMobile =true;
    private boolean validAadhar =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawker_uppdate);

        // ButterKnife fills every @BindView field from the layout set just above, so no bound view
        // may be touched before this call.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Both date buttons start at today's date from Utils.getCurrDate2. A successful details
        // load overwrites them, and the pickers replace them when the user chooses a date.
        hawker_dob.setText(Utils.getCurrDate2());
        hawker_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDOB();
            }
        });

        hawker_dom.setText(Utils.getCurrDate2());
        hawker_dom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDOM();
            }
        });

        // If any of the three permissions is not yet granted, all three are requested together
        // with request code 1. Setup goes on without waiting for the answer.
        String[] permession = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!Utils.hasPermissions(this, permession))
            ActivityCompat.requestPermissions(HawkerUpdateActivity.this, permession, 1);

        sp = MySharedPreferences.getInstance(HawkerUpdateActivity.this);
        // The location line is set only when both the depot name and the depot unit name are
        // stored. Otherwise the view keeps its layout text.
        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            mLocation.setText(sp.getDepotName() + ", " + sp.getDepotUnitName());
        }

        if (getIntent().hasExtra("data"))
            hawkerPojo = getIntent().getParcelableExtra("data");

        // Without a HawkerPojo under "data" the screen closes at once. The return stops the rest
        // of setup, so every later use of hawkerPojo, including each request's getParams, sees a
        // non-null object.
        if (hawkerPojo == null) {
            finish();
            return;
        }



        // Starts the asynchronous details load. The fields are filled in its response listener,
        // which runs after the watchers below are attached, so filling them fires those watchers.
        getHawkerDetails();

        Log.d("hawkerPojo", hawkerPojo.toString());

        // Shows the depot hawker code, or an empty string when the pojo has none.
        mHawkerId.setText(hawkerPojo.getDepotHawkerCode() != null ? hawkerPojo.getDepotHawkerCode() : "");

        mRequestQue = MyVolley.getInstance().getRequestQueue();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateHawker();
            }
        });

        // Each watcher keeps the view it was built for, and afterTextChanged switches on that
        // view's id to pick the rule.
        hawker_name.addTextChangedListener(new GenericTextWatcher(hawker_name));
        hawker_email.addTextChangedListener(new GenericTextWatcher(hawker_email));
        hawker_mobile1.addTextChangedListener(new GenericTextWatcher(hawker_mobile1));
        hawker_mobile2.addTextChangedListener(new GenericTextWatcher(hawker_mobile2));
        hawker_address1.addTextChangedListener(new GenericTextWatcher(hawker_address1));
        hawker_bank.addTextChangedListener(new GenericTextWatcher(hawker_bank));
        hawker_account_no.addTextChangedListener(new GenericTextWatcher(hawker_account_no));
        bank_ifsc.addTextChangedListener(new GenericTextWatcher(bank_ifsc));
        hawker_address2.addTextChangedListener(new GenericTextWatcher(hawker_address2));
        hawker_adhar_no.addTextChangedListener(new GenericTextWatcher(hawker_adhar_no));
        hawker_pan_no.addTextChangedListener(new GenericTextWatcher(hawker_pan_no));
        hw_father_name.addTextChangedListener(new GenericTextWatcher(hw_father_name));
        hawker_dob.addTextChangedListener(new GenericTextWatcher(hawker_dob));
        hawker_dom.addTextChangedListener(new GenericTextWatcher(hawker_dom));
        hawkr_education.addTextChangedListener(new GenericTextWatcher(hawkr_education));

        // When the primary mobile field loses focus, its text is checked on the server. The reply
        // arrives later and sets validMobile. A submit made before that reply uses the previous
        // verdict.
        hawker_mobile1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    checkDuplicate(hawker_mobile1);
                }
            }
        });

        // Same as the mobile field, but for the Aadhaar value and validAadhar.
        hawker_adhar_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    checkDuplicate(hawker_adhar_no);
                }
            }
        });

        // The four document listeners differ only in their request code. Each opens a chooser for
        // any type, narrowed to images and PDFs by EXTRA_MIME_TYPES, and the request code is what
        // sends the result to this slot in onActivityResult.
        hawker_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();

                getContentIntent.setType("*/*");
                String[] mimetypes = {"image/*", "application/pdf"};
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                getContentIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(getContentIntent, REQUEST_CHOOSER_HAWKER_PHOTO);
            }
        });

        hawker_indentity_proof.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();

                getContentIntent.setType("*/*");
                String[] mimetypes = {"image/*", "application/pdf"};
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                getContentIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(getContentIntent, REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF);
            }
        });

        hawker_address_proof.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();

                getContentIntent.setType("*/*");
                String[] mimetypes = {"image/*", "application/pdf"};
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                getContentIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(getContentIntent, REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF);
            }
        });

        hawker_passbook_proof.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();

                getContentIntent.setType("*/*");
                String[] mimetypes = {"image/*", "application/pdf"};
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                getContentIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(getContentIntent, REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF);
            }
        });
    }



    /**
     * Fetches the current record for hawkerPojo's id and copies each value into its field. The
     * loader shown here stays up until one of the two listeners hides it.
     */
    private void getHawkerDetails() {
        Utils.showLoader(mContentParent, loader);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://server.example/api-v2/hawker/hawkerdetails",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);

                        try {
                            // Only a successful reply is decoded: its "data" string is turned by
                            // gson into HawkerDetails. A JSONException raised while reading the
                            // reply is caught below and its message is shown.
                            if (JsonParsor.isReqSuccesful(response)) {
                                JSONObject jsonObject = new JSONObject(response);
                                HawkerDetails hawkerDetails = gson.fromJson(jsonObject.getString("data"), HawkerDetails.class);
                                // Each setText fires that field's watcher, so a stored value that
                                // fails a rule is marked with an error as soon as it loads.
                                hawker_name.setText(hawkerDetails.getHawker_name());
                                hawker_email.setText(hawkerDetails.getHawker_email());
                                hawker_mobile1.setText(hawkerDetails.getHawker_mobile1());
                                hawker_mobile2.setText(hawkerDetails.getHawker_mobile2());
                                hawker_address1.setText(hawkerDetails.getHawker_address1());
                                hawker_bank.setText(hawkerDetails.getHawker_bank());
                                hawker_account_no.setText(hawkerDetails.getHawker_account_no());
                                bank_ifsc.setText(hawkerDetails.getBank_ifsc());


                                hawker_address2.setText(hawkerDetails.getHawker_addres2());
                                hawker_adhar_no.setText(hawkerDetails.getHawker_adhar_no());
                                hawker_pan_no.setText(hawkerDetails.getHawker_pan_no());
                                hw_father_name.setText(hawkerDetails.getHw_father_name());
                                hawker_dob.setText(hawkerDetails.getHawker_dob());
                                hawker_dom.setText(hawkerDetails.getHawker_dom());
                                hawkr_education.setText(hawkerDetails.getHawkr_education());

                                // For each document URL present, the URL becomes the slot's
                                // current path and a 100 by 100 thumbnail is loaded into its
                                // preview. A later successful upload replaces the path; otherwise
                                // updateHawker sends this URL back unchanged.
                                if (hawkerDetails.getAddress_proof()!=null){
                                    strHawker_address_proof = hawkerDetails.getAddress_proof();
                                    Picasso.get()
                                            .load(hawkerDetails.getAddress_proof())
                                            .resize(100, 100)
                                            .into(hawker_address_proof);
                                }
                                if (hawkerDetails.getId_proof()!=null){
                                    strHawker_indentity_proof = hawkerDetails.getId_proof();
                                    Picasso.get()
                                            .load(hawkerDetails.getId_proof())
                                            .resize(100, 100)
                                            .into(hawker_indentity_proof);
                                }

                                if (hawkerDetails.getKyc_form()!=null){
                                    strHawker_photo = hawkerDetails.getKyc_form();
                                    Picasso.get()
                                            .load(hawkerDetails.getKyc_form())
                                            .resize(100,100)
                                            .into(hawker_photo);
                                }

                                if (hawkerDetails.getBank_proof()!=null){
                                    strHawker_passbook_proof = hawkerDetails.getBank_proof();
                                    Picasso.get()
                                            .load(hawkerDetails.getBank_proof())
                                            .resize(100,100)
                                            .into(hawker_passbook_proof);
                                }



                                Log.d("Hawker", " " + hawkerDetails.toString());
                                Toast.makeText(getApplicationContext(), "Hawker " + hawkerDetails.toString(), Toast.LENGTH_LONG).show();
                            }

                            // The message from simpleParser is shown whether or not the request
                            // succeeded, so a success can produce two toasts.
                            if (JsonParsor.simpleParser(response) != null) {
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
                // On a network or server error the loader is hidden, and the fields keep the
                // values set in onCreate.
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

                // The record is requested by the pojo's id, which Volley reads when it builds the
                // request body.
                params.put("hawkerId", hawkerPojo.getId());


                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };

        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }


    /**
     * Checks run in a fixed order, and the first failure marks its field, shows a toast and stops.
     * The order is: Aadhaar empty, Aadhaar flagged as duplicate, mobile flagged as duplicate, name
     * empty, mobile empty, address empty. Errors set by the text watchers, such as a bad email, do
     * not stop the submit.
     */
    private void updateHawker() {

        if (hawker_adhar_no.getText().toString().isEmpty()) {
            hawker_adhar_no.setError("Please enter valid adhar no");
            Toast.makeText(getApplicationContext(), "Please enter valid adhar no", Toast.LENGTH_LONG).show();
            return;
        }

        // validAadhar and validMobile change only when a checkDuplicate reply arrives. A false
        // verdict blocks the submit until a later check of a new value returns true.
        if (!validAadhar){
            hawker_adhar_no.setError("Please enter valid adhar no");
            Toast.makeText(getApplicationContext(), "Please enter valid adhar no", Toast.LENGTH_LONG).show();
            return;
        }

        if (!validMobile){
            hawker_mobile1.setError("Please enter valid mobile no");
            Toast.makeText(getApplicationContext(), "Please enter valid mobile no", Toast.LENGTH_LONG).show();
            return;
        }

        if (hawker_name.getText().toString().isEmpty()) {
            hawker_name.setError("Please enter hawker name");
            Toast.makeText(getApplicationContext(), "Please enter hawker name", Toast.LENGTH_LONG).show();
            return;
        }

        if (hawker_mobile1.getText().toString().isEmpty()) {
            hawker_mobile1.setError("hawker mobile no is requred");
            Toast.makeText(getApplicationContext(), "hawker mobile no is requred", Toast.LENGTH_LONG).show();
            return;
        }

        if (hawker_address1.getText().toString().isEmpty()) {
            hawker_address1.setError("Please enter hawker address");
            Toast.makeText(getApplicationContext(), "Please enter hawker address", Toast.LENGTH_LONG).show();
            return;
        }


        // The loader stays up until one of the listeners below hides it.
        Utils.showLoader(mContentParent, loader);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://server.example/api-v2/hawker/updateHawker",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);

                        try {
                            // On success the app goes to HomeActivity. With CLEAR_TOP, if a
                            // HomeActivity is already on the back stack, the activities above it
                            // are closed, this screen included.
                            if (JsonParsor.isReqSuccesful(response)) {
                                Toast.makeText(getApplicationContext(), "Hawker Info Updated", Toast.LENGTH_LONG).show();
                                Intent i = new Intent(HawkerUpdateActivity.this, HomeActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }

                            // As in getHawkerDetails, a parsed server message is also shown, on
                            // success or failure.
                            if (JsonParsor.simpleParser(response) != null) {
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
                // Values are read from the fields when Volley builds the body, not when the user
                // taps submit. Keys are sent exactly as written here, in two naming styles.
                Map<String, String> params = new HashMap<>();

                params.put("HawkerId", hawkerPojo.getId());
                params.put("HawkerName", hawker_name.getText().toString());
                params.put("MobileNo", hawker_mobile1.getText().toString());
                params.put("MobileNo2", hawker_mobile2.getText().toString());
                params.put("HawkerEmail", hawker_email.getText().toString());
                params.put("HawkerAddress", hawker_address1.getText().toString());
                params.put("HawkerAccountNo", hawker_account_no.getText().toString());
                params.put("HawkerBank",hawker_bank.getText().toString());
                params.put("BankIfsc",bank_ifsc.getText().toString());

                // For each optional field an empty field yields an empty string and a filled one
                // yields its text, so every key is present in the request.
                params.put("hawker_addres2", !hawker_address2.getText().toString().isEmpty() ? hawker_address2.getText().toString() : "");
                params.put("hawker_adhar_no", !hawker_adhar_no.getText().toString().isEmpty() ? hawker_adhar_no.getText().toString() : "");
                params.put("hawker_pan_no", !hawker_pan_no.getText().toString().isEmpty() ? hawker_pan_no.getText().toString() : "");
                params.put("hw_father_name", !hw_father_name.getText().toString().isEmpty() ? hw_father_name.getText().toString() : "");
                params.put("hawker_dob", !hawker_dob.getText().toString().isEmpty() ? hawker_dob.getText().toString() : "");
                params.put("hawker_dom", !hawker_dom.getText().toString().isEmpty() ? hawker_dom.getText().toString() : "");
                params.put("hawkr_education", !hawkr_education.getText().toString().isEmpty() ? hawkr_education.getText().toString() : "");
                // User and depot ids are taken from stored preferences.
                params.put("user_id",sp.getUserInfo("USER_ID"));
                params.put("depot_id",sp.getDepotId("DEPOT_ID"));

                // A document slot with no loaded URL and no successful upload is sent as an empty
                // string.
                params.put("hawker_kyc_form",strHawker_photo==null? "":strHawker_photo);
                params.put("hawker_indentity_proof",strHawker_indentity_proof==null? "":strHawker_indentity_proof);
                params.put("hawker_address_proof",strHawker_address_proof==null? "":strHawker_address_proof);
                params.put("hawker_address_passbook_proof",strHawker_passbook_proof==null? "":strHawker_passbook_proof);


                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };

        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }


    /**
     * All four chooser results are handled the same way. The picked content is decoded as a bitmap
     * and scaled down. The copy is saved to the media store and the saved file is measured. If it
     * is small enough it is shown and uploaded. Any other request code goes only to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int file_size = 0;
        switch (requestCode) {
            case REQUEST_CHOOSER_HAWKER_PHOTO:
                try {
                    // If the result is cancelled, nothing changes. If the content cannot be
                    // decoded as a bitmap, as with a PDF the chooser allows, the exception is
                    // caught below. The slot then keeps its previous preview and path, and a
                    // message is shown.
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        Bitmap bitmap  = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        // Each side is scaled by 0.8 and truncated, so 1000x750 becomes 800x600,
                        // about 64% of the pixels.
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*0.8), (int)(bitmap.getHeight()*0.8), true);
                        // The scaled copy is inserted into the shared media store under the title
                        // "NPSale". The returned content URI replaces the picked one, so the
                        // preview and the upload both use the copy.
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), resized, "NPSale", null));
                        // Size is counted in whole units. Bytes divided by 1024 give kilobytes,
                        // and a second division gives megabytes, each truncated. For 30,000,000
                        // bytes that is 29,296 KB and then 28 MB, which is rejected. For 5,000,000
                        // bytes it is 4,882 KB and then 4 MB, which passes.
                        long fileSizeInMB = Integer.parseInt(String.valueOf(FileUtils.getFile(getApplicationContext(), uri).length()/ 1024));
                        file_size = (int) (fileSizeInMB / 1024);

                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        // A file passes only below 26,214,400 bytes, which is 25 times 1024 times
                        // 1024. A larger file leaves the old preview and path in place and shows a
                        // toast.
                        if (file_size < 25) {
                            // The preview is set before the upload finishes. uploadFile clears it
                            // again if the server reports a status other than success.
                            hawker_photo.setImageURI(uri);
                            uploadFile(uri, REQUEST_CHOOSER_HAWKER_PHOTO);

                        } else {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to read the selected file", Toast.LENGTH_LONG).show();
                }

                break;

            // Identity-proof slot: same decode, scale, save, size check and upload as the photo
            // slot, shown in hawker_indentity_proof.
            case REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF:
                try {
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        Bitmap bitmap  = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*0.8), (int)(bitmap.getHeight()*0.8), true);
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), resized, "NPSale", null));
                        long fileSizeInMB = Integer.parseInt(String.valueOf(FileUtils.getFile(getApplicationContext(), uri).length()/ 1024));
                        file_size = (int) (fileSizeInMB / 1024);

                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        if (file_size < 25) {
                            hawker_indentity_proof.setImageURI(uri);
                            uploadFile(uri, REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF);

                        } else {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to read the selected file", Toast.LENGTH_LONG).show();
                }

                break;

            // Address-proof slot: same steps, shown in hawker_address_proof.
            case REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF:

                try {
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        Bitmap bitmap  = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*0.8), (int)(bitmap.getHeight()*0.8), true);
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), resized, "NPSale", null));
                        long fileSizeInMB = Integer.parseInt(String.valueOf(FileUtils.getFile(getApplicationContext(), uri).length()/ 1024));
                        file_size = (int) (fileSizeInMB / 1024);

                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        if (file_size < 25) {
                            hawker_address_proof.setImageURI(uri);
                            uploadFile(uri, REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF);

                        } else {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to read the selected file", Toast.LENGTH_LONG).show();
                }

                break;

            // Passbook-proof slot: same steps, shown in hawker_passbook_proof.
            case REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF:

                try {
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        Bitmap bitmap  = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth()*0.8), (int)(bitmap.getHeight()*0.8), true);
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), resized, "NPSale", null));
                        long fileSizeInMB = Integer.parseInt(String.valueOf(FileUtils.getFile(getApplicationContext(), uri).length()/ 1024));
                        file_size = (int) (fileSizeInMB / 1024);

                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        if (file_size < 25) {
                            hawker_passbook_proof.setImageURI(uri);
                            uploadFile(uri, REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF);

                        } else {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to read the selected file", Toast.LENGTH_LONG).show();
                }

                break;

        }

        // super runs after the switch for every request code, including the four handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadFile(Uri fileUri, int FILE_TYPE) {
        Utils.showLoader(mContentParent, loader);
        File file = FileUtils.getFile(this, fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        RequestBody file_type = null;
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        switch (FILE_TYPE) {
            case REQUEST_CHOOSER_HAWKER_PHOTO:
                file_type = RequestBody.create(MediaType.parse("text/plain"), "hawkerPhoto");
                break;

            case REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF:
                file_type = RequestBody.create(MediaType.parse("text/plain"), "hawkerIndentityProof");
                break;

            case REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF:
                file_type = RequestBody.create(MediaType.parse("text/plain"), "hawkerAddressProof");
                break;

            case REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF:
                file_type = RequestBody.create(MediaType.parse("text/plain"), "hawkerPassbookProof");
                break;
        }
        // The upload is asynchronous, so the slot's fields change only in this callback, which
        // runs after onActivityResult has returned.
        app.getBaseServise().upload(file_type, body).enqueue(new Callback<HawkerCreateActivity.UploadPojo>() {
            @Override
            public void onResponse(Call<HawkerCreateActivity.UploadPojo> call, retrofit2.Response<HawkerCreateActivity.UploadPojo> response) {
                Utils.hideLoader(mContentParent, loader);

                // Nothing changes unless the body and its message are present, and then the
                // message is shown. If data is present with a status other than "Success", the
                // slot's preview is cleared and its stored path keeps its earlier value.
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    if (response.body().getData() != null) {
                        if(!response.body().getStatus().equals("Success")){
                            if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF) {
                                hawker_address_proof.setImageURI(null);

                            } else if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF) {
                                hawker_indentity_proof.setImageURI(null);

                            } else if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_PHOTO) {
                                hawker_photo.setImageURI(null);

                            }else if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF) {
                                hawker_passbook_proof.setImageURI(null);

                            }
                            return;
                        }

                        // On success with a file path, the path becomes the slot's value for
                        // updateHawker, and its label gets the success suffix and colour. A null
                        // path leaves both as they were.
                        if (response.body().getData().getFilePath() != null) {
                            if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF) {

                                strHawker_address_proof = response.body().getData().getFilePath();

                                txt_hawker_address_proof.setText("Bank details" + success);
                                txt_hawker_address_proof.setTextColor(Color.parseColor("#388e3c"));

                            } else if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF) {
                                strHawker_indentity_proof = response.body().getData().getFilePath();

                                txt_hawker_indentity_proof.setText("Adhaar" + success);
                                txt_hawker_indentity_proof.setTextColor(Color.parseColor("#388e3c"));
                            } else if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_PHOTO) {
                                strHawker_photo = response.body().getData().getFilePath();

                                txt_hawker_photo.setText("Kyc" + success);
                                txt_hawker_photo.setTextColor(Color.parseColor("#388e3c"));

                            }else if (FILE_TYPE == REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF) {
                                strHawker_passbook_proof = response.body().getData().getFilePath();

                                txt_hawker_passbook_proof.setText("Pan" + success);
                                txt_hawker_passbook_proof.setTextColor(Color.parseColor("#388e3c"));

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HawkerCreateActivity.UploadPojo> call, Throwable t) {
                // On a transport failure only the loader is hidden. The preview set in
                // onActivityResult stays, and the stored path keeps its earlier value.
                Utils.hideLoader(mContentParent, loader);
                Log.d("uploadFile onFailure", t.getMessage());
            }
        });
    }


    /**
     * Sends the text of editText, keyed MobileNo or AdharNo according to the field's id, together
     * with this hawker's id. The reply is turned into a field error and a validity flag.
     */
    private void checkDuplicate(EditText editText) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://server.example/api-v2/hawker/checkDuplicateVal",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.hideLoader(mContentParent, loader);
                        Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);

                        try {
                            if (JsonParsor.isReqSuccesful(response)) {

                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("data")) {
                                    String data = jsonObject.getString("data");
                                    // A data value of "0" marks the value as a duplicate: the
                                    // matching flag goes false and the field shows an error. Any
                                    // other value clears the error and sets the flag true, so a
                                    // corrected entry allows submission again once its check
                                    // returns.
                                    if (data.equals("0")) {
                                        if(editText.getId()==R.id.hawker_mobile1) {
                                            validMobile = false;
                                        }
                                        if(editText.getId()==R.id.hawker_adhar_no) {
                                            validAadhar = false;
                                        }
                                        editText.setError("given value is duplicate");

                                    }else{
                                        editText.setError(null);
                                        if(editText.getId()==R.id.hawker_mobile1) {
                                            validMobile = true;
                                        }
                                        if(editText.getId()==R.id.hawker_adhar_no) {
                                            validAadhar = true;
                                        }
                                    }
                                    Log.d("jsonObject", data);
                                    Toast.makeText(getApplicationContext(), data, Toast.LENGTH_LONG).show();
                                }else{
                                    // A successful reply without a "data" key leaves both flags as
                                    // they were.
                                    Toast.makeText(getApplicationContext(), "no response", Toast.LENGTH_LONG).show();
                                }

                            }

                            if (JsonParsor.simpleParser(response) != null) {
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
                Map<String, String> params = new HashMap<>();
                // Only the two watched ids add a value. For any other field, only HawkerId would
                // be sent.
                switch (editText.getId()){
                    case R.id.hawker_mobile1 :
                        params.put("MobileNo", editText.getText().toString());
                        break;
                    case R.id.hawker_adhar_no :
                        params.put("AdharNo", editText.getText().toString());
                        break;
                }
                params.put("HawkerId", hawkerPojo.getId());
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + params.toString());
                return params;
            }
        };

        mRequestQue.add(Utils.setVolleyTimeout(stringRequest));
    }

    /**
     * Opens a date picker set to today. The current Date is formatted as day, month and year
     * strings, and each is parsed to int. The chosen date is written as d/M/yyyy without zero
     * padding, so 5 March 1990 becomes 5/3/1990.
     */
    private void getDOB() {
        try {
            Date cal = new Date();
            final int day = Integer.parseInt(String.valueOf(DateFormat.format("dd", cal)));
            final int month = Integer.parseInt(String.valueOf(DateFormat.format("MM", cal)));
            final int year = Integer.parseInt(String.valueOf(DateFormat.format("yyyy", cal)));

            // DatePickerDialog expects a zero-based month
            DatePickerDialog date = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The callback month is zero-based, hence the +1. The new button text also
                    // fires this field's watcher, which has no rule for it.
                    hawker_dob.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                }
            }, year, month - 1, day);
            date.setTitle("Select DOB");
            date.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getDOB, but it writes to the hawker_dom button and uses its own dialog title.
     */
    private void getDOM() {
        try {
            Date cal = new Date();
            final int day = Integer.parseInt(String.valueOf(DateFormat.format("dd", cal)));
            final int month = Integer.parseInt(String.valueOf(DateFormat.format("MM", cal)));
            final int year = Integer.parseInt(String.valueOf(DateFormat.format("yyyy", cal)));

            // DatePickerDialog expects a zero-based month
            DatePickerDialog date = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    hawker_dom.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                }
            }, year, month - 1, day);
            date.setTitle("Select DOM");
            date.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks one field each time its text changes. One instance is made per field, so the stored
     * view's id tells which rule applies. It only calls setError when a rule fails and never
     * clears an earlier error itself.
     */
    private final class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            Log.d("GenericTextWatcher", s + " i=" + i + " i1=" + i1 + " i2=" + i2);
        }

        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            Log.d("GenericTextWatcher", "" + editable.toString());
            Log.d("GenericTextWatcher", "" + view.getId());
            // Fields with no case here (hawker_address2, hawker_adhar_no, hawker_pan_no,
            // hw_father_name, hawker_dob, hawker_dom, hawkr_education) are only logged.
            switch (view.getId()) {
                case R.id.hawker_name:
                    if (!ValidationUtils.noSpecialCharacters(hawker_name)) {
                        hawker_name.setError("No special character are allowed");
                    }
                    break;
                // Email, bank, account number and IFSC rules run only when
                // ValidationUtils.nonEmpty passes, so an empty field of these gets no error.
                case R.id.hawker_email:
                    if (ValidationUtils.nonEmpty(hawker_email)) {
                        if (!ValidationUtils.validateEmail(hawker_email)) {
                            hawker_email.setError("Please enter valid email");
                        }
                    }
                    break;
                case R.id.hawker_mobile1:
                    // The mobile pattern needs exactly ten digits, the first from 6 to 9. For
                    // example 9876543210 passes, while 5876543210 and 987654321 fail. Both mobile
                    // fields are checked without a nonEmpty guard.
                    if (!ValidationUtils.mobileNumberValidation(hawker_mobile1, Pattern.compile("^[6-9]\\d{9}$"))) {
                        hawker_mobile1.setError("Please enter valid mobile no");
                    }
                    break;
                case R.id.hawker_mobile2:
                    if (!ValidationUtils.mobileNumberValidation(hawker_mobile2, Pattern.compile("^[6-9]\\d{9}$"))) {
                        hawker_mobile2.setError("Please enter valid mobile no 2");
                    }
                    break;
                case R.id.hawker_address1:
                    if (!ValidationUtils.nonEmpty(hawker_address1)) {
                        hawker_address1.setError("Please enter valid address");
                    }
                    break;

                case R.id.hawker_bank:
                    if (ValidationUtils.nonEmpty(hawker_bank)) {
                        if (!ValidationUtils.noSpecialCharacters(hawker_bank)) {
                            hawker_bank.setError("No special character allowed");
                        }
                    }
                    break;

                case R.id.hawker_account_no:
                    if (ValidationUtils.nonEmpty(hawker_account_no)) {
                        // The account number goes through the mobile-number check with the bounds
                        // 10 and 20 instead of a pattern.
                        if (!ValidationUtils.mobileNumberValidation(hawker_account_no,10,20)) {
                            hawker_account_no.setError("Please enter valid account no");
                        }
                    }
                    break;
                case R.id.bank_ifsc:
                    if (ValidationUtils.nonEmpty(bank_ifsc)) {
                        if (!ValidationUtils.noSpecialCharacters(bank_ifsc)) {
                            bank_ifsc.setError("Please enter valid bank IFSC code");
                        }
                    }
                    break;
            }
        }
    }
}
