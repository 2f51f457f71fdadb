/*
 * Collects a new hawker's details on a registration form, uploads up to four document images, and
 * posts the whole record to a server, then opens DepotWiseEditionActivity for the created hawker.
 * Each document pick goes through onActivityResult, which shrinks the image, saves a copy to the
 * media store and hands it to uploadFile. The server path that the upload returns is kept in one
 * of four string fields, and addHawker sends them later. The first mobile and adhar fields are
 * checked against the server for duplicates when they lose focus, and the resulting validMobile
 * and validAadhar flags gate submission. GenericTextWatcher runs the per-field format checks both
 * while typing and, through fieldsValid, once more on submit.
 */
package com.db.nps.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.fragments.BottomNavigationDrawerFragment;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.FileUtils;
import com.db.nps.utils.Utils;
import com.db.nps.utils.ValidationUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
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
 * Implements the bottom-sheet menu callback, so a browse or camera choice made in
 * BottomNavigationDrawerFragment comes back here with the request code the sheet was opened with.
 * sp, mRequestQue and app are not declared in this class and come from ParentActivity or its
 * parents.
 */
public class HawkerCreateActivity extends ParentActivity implements BottomNavigationDrawerFragment.onBottomBarMenuClickListner {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Shows "depot name, unit name" from the stored preferences, and only when both are present.
     */
    @BindView(R.id.location)
    TextView mLocation;

    /**
     * Utils.showLoader and Utils.hideLoader always take this container and the loader below
     * together, around each upload and each form submit.
     */
    @BindView(R.id.parentContainer)
    LinearLayout mContentParent;
    @BindView(R.id.loader)
    RelativeLayout loader;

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

    @BindView(R.id.hawker_address2)
    TextInputEditText hawker_address2;

    @BindView(R.id.hawker_adhar_no)
    TextInputEditText hawker_adhar_no;

    @BindView(R.id.hawker_pan_no)
    TextInputEditText hawker_pan_no;

    @BindView(R.id.hawker_bank)
    TextInputEditText hawker_bank;

    @BindView(R.id.hawker_account_no)
    TextInputEditText hawker_account_no;

    @BindView(R.id.hw_father_name)
    TextInputEditText hw_father_name;

    /**
     * The two date fields are buttons, not text inputs. Their text holds the chosen date, starts
     * as today's date, and is what addHawker sends. A click opens a date picker.
     */
    @BindView(R.id.hawker_dob)
    MaterialButton hawker_dob;

    @BindView(R.id.hawker_dom)
    MaterialButton hawker_dom;

    @BindView(R.id.hawkr_education)
    TextInputEditText hawkr_education;

    @BindView(R.id.bank_ifsc)
    TextInputEditText bank_ifsc;

    @BindView(R.id.submit)
    ImageView submit;

    /**
     * Tapping any of the four document images opens a file chooser. The image shows the picked
     * file as a preview until the server rejects the upload.
     */
    @BindView(R.id.hawker_photo)
    ImageView hawker_photo;

    @BindView(R.id.hawker_indentity_proof)
    ImageView hawker_indentity_proof;

    @BindView(R.id.hawker_address_proof)
    ImageView hawker_address_proof;

    @BindView(R.id.hawker_passbook_proof)
    ImageView hawker_passbook_proof;


    /**
     * Caption under each document image. After a successful upload it is replaced by a fixed label
     * with a green check mark.
     */
    @BindView(R.id.txt_hawker_photo)
    TextView txt_hawker_photo;

    @BindView(R.id.txt_hawker_indentity_proof)
    TextView txt_hawker_indentity_proof;

    @BindView(R.id.txt_hawker_address_proof)
    TextView txt_hawker_address_proof;

    @BindView(R.id.txt_hawker_passbook_proof)
    TextView txt_hawker_passbook_proof;




    /**
     * Request codes for the four document slots. Each value serves as the activity result code, as
     * the FILE_TYPE argument of uploadFile, and as the type passed back through the bottom sheet,
     * so the four must stay distinct from each other.
     */
    private final int REQUEST_CHOOSER_HAWKER_PHOTO = 101;
    private final int REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF= 102;
    private final int REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF= 103;
    private final int REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF= 104;


    private final int REQUEST_ACTION_TYPE_BROWSE = 201;
    /**
     * Sent as the ACTION extra on the camera intent built in captureImage.
     */
    private final int REQUEST_ACTION_TYPE_CAMERA = 202;
    /**
     * A space plus a check-mark character, appended to a document caption once that slot's upload
     * succeeds.
     */
    private final String success =" \u2714";
    private final long MAX_FILE_SIZE = 25600;

    /**
     * These hold server-side file paths and are null until an upload for that slot returns
     * "Success" with a filePath. Photo and address proof must be set before addHawker will send
     * anything. The identity proof and passbook are sent as "" while they are null.
     */
    private String strHawker_photo = null, strHawker_indentity_proof =null, strHawker_address_proof = null,strHawker_passbook_proof = null;
    /**
     * Result shared between fieldsValid and GenericTextWatcher. fieldsValid resets it to true, and
     * any failing format check sets it to false. Live typing can also set it to false, but the
     * next submit resets it before checking again.
     */
    private boolean valid = true;

    /**
     * Set true only when checkDuplicate gets back a data value other than "0" for the first mobile
     * field. Every keystroke in that field clears it again. Both flags start false, so addHawker
     * refuses to submit until each field has passed a duplicate check.
     */
    private boolean validMobile = false;
    /**
     * Same rule as validMobile, for the adhar field, driven by the same two places.
     */
    private boolean validAadhar = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_registration);

        // Must run before any of the listeners below are attached, because they all use the bound
        // views.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Follows setSupportActionBar so the action bar being configured is the toolbar just set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Because both dates are prefilled with Utils.getCurrDate2, a hawker saved without opening
        // either picker is sent with today's date for both.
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

       // All three permissions are requested together once, at start, and only if any is missing.
       // Request code 1 is also used by the two permission helpers further down.
       String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!Utils.hasPermissions(this, permission)) {
            ActivityCompat.requestPermissions(this, permission, 1);
        }

        // sp is kept for later: addHawker reads the user id and depot id from it when it builds
        // the request body.
        sp = MySharedPreferences.getInstance(HawkerCreateActivity.this);
        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            mLocation.setText(sp.getDepotName() + ", " + sp.getDepotUnitName());
        }

        // Shared Volley queue used by both addHawker and checkDuplicate.
        mRequestQue = MyVolley.getInstance().getRequestQueue();



        // The submit image acts as the form's send button. All validation and the network call
        // happen inside addHawker.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHawker();
            }
        });

        // The chooser offers images and PDFs. onActivityResult decodes whatever is picked as a
        // bitmap, so a file that does not decode as an image ends in its catch block with the
        // "Unable to use the selected file" toast.
        hawker_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();
                getContentIntent.setType("*/*");
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                Intent chooserIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(chooserIntent, REQUEST_CHOOSER_HAWKER_PHOTO);
            }
        });

        // Same chooser as the photo slot. Only the request code differs, and it routes the result
        // to the identity-proof case.
        hawker_indentity_proof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();
                getContentIntent.setType("*/*");
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                Intent chooserIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(chooserIntent, REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF);
            }
        });

        hawker_address_proof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();
                getContentIntent.setType("*/*");
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                Intent chooserIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(chooserIntent, REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF);
            }
        });

        hawker_passbook_proof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getContentIntent = FileUtils.createGetContentIntent();
                getContentIntent.setType("*/*");
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                Intent chooserIntent = Intent.createChooser(getContentIntent, "Select photo");
                startActivityForResult(chooserIntent, REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF);
            }
        });

        // Each field gets its own watcher for live format checks. The dob and dom buttons get
        // watchers too, but afterTextChanged has no case for their ids, and onTextChanged only
        // acts on the mobile and adhar ids, so typing in those two buttons has no effect.
        hawker_name.addTextChangedListener(new GenericTextWatcher(hawker_name));
        hawker_email.addTextChangedListener(new GenericTextWatcher(hawker_email));
        hawker_mobile1.addTextChangedListener(new GenericTextWatcher(hawker_mobile1));
        hawker_mobile2.addTextChangedListener(new GenericTextWatcher(hawker_mobile2));
        hawker_address1.addTextChangedListener(new GenericTextWatcher(hawker_address1));
        hawker_address2.addTextChangedListener(new GenericTextWatcher(hawker_address2));
        hawker_adhar_no.addTextChangedListener(new GenericTextWatcher(hawker_adhar_no));
        hawker_pan_no.addTextChangedListener(new GenericTextWatcher(hawker_pan_no));
        hawker_bank.addTextChangedListener(new GenericTextWatcher(hawker_bank));
        hawker_account_no.addTextChangedListener(new GenericTextWatcher(hawker_account_no));
        hw_father_name.addTextChangedListener(new GenericTextWatcher(hw_father_name));
        hawker_dob.addTextChangedListener(new GenericTextWatcher(hawker_dob));
        hawker_dom.addTextChangedListener(new GenericTextWatcher(hawker_dom));
        hawkr_education.addTextChangedListener(new GenericTextWatcher(hawkr_education));
        bank_ifsc.addTextChangedListener(new GenericTextWatcher(bank_ifsc));

        // Leaving the first mobile field sends its current text to checkDuplicate, which then sets
        // validMobile. Because GenericTextWatcher.onTextChanged clears the flag on any edit, a
        // changed number has to be checked again by leaving the field once more.
        hawker_mobile1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    checkDuplicate(hawker_mobile1);
                }
            }
        });

        // Same focus-loss duplicate check, for the adhar field and validAadhar.
        hawker_adhar_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    checkDuplicate(hawker_adhar_no);
                }
            }
        });

    }

    /**
     * The checks run in a fixed order: the server duplicate flags first, then the required text
     * fields, then the required uploads, then the field formats. The first failure shows its
     * message and returns, so at most one error appears per tap. Email, second mobile, PAN, bank
     * and identity proof are not required here.
     */
    private void addHawker() {
        // validAadhar is required here even though the adhar format rule applies only to non-empty
        // text. Every submit therefore needs an adhar value that has passed checkDuplicate.
        if(!validAadhar){
            hawker_adhar_no.setError("Please enter valid adhar no");
            Toast.makeText(getApplicationContext(),"Please enter valid adhar no",Toast.LENGTH_LONG).show();
            return;
        }
        // validMobile is false until a duplicate check succeeds. For that reason an empty first
        // mobile field normally stops here, with the invalid-number message, before it reaches the
        // required check below.
        if(!validMobile){
            hawker_mobile1.setError("Please enter valid mobile no");
            Toast.makeText(getApplicationContext(),"Please enter valid mobile no",Toast.LENGTH_LONG).show();
            return;
        }

        // These emptiness checks look only at the raw text, so a name or address made of spaces
        // passes them.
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

        // The photo and address-proof paths are set only in uploadFile's success branch. A pick
        // that is still uploading, or that the server rejected, blocks submission here.
        if(strHawker_photo == null) {
            Toast.makeText(getApplicationContext(), "Please attach hawker photo", Toast.LENGTH_LONG).show();
            return;
        }
        if(strHawker_address_proof ==null) {
            Toast.makeText(getApplicationContext(), "Please attach hawker address proof", Toast.LENGTH_LONG).show();
            return;
        }
        // fieldsValid reruns every format rule at once and marks each bad field, so the user sees
        // all the problems, not only the first.
        if (!fieldsValid()) {
            Toast.makeText(getApplicationContext(), "Please correct the highlighted fields", Toast.LENGTH_LONG).show();
            return;
        }

        // The loader is hidden in both the response and error listeners below, so it stays up
        // until the server answers or the request fails.
        Utils.showLoader(mContentParent, loader);
        StringRequest request = new StringRequest(Request.Method.POST, "https://cashsale.example/api-v2/hawker/add_hawker", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);
                try {
                    // On a successful reply that carries data, that value is passed along as the
                    // new hawker's id, together with the typed name, in the "data" and
                    // "hawker_name" extras. A successful reply without data shows the toast but
                    // stays on this screen.
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                            String hawkerId = jsonObject.getString("data");
                            Intent intent = new Intent(HawkerCreateActivity.this, DepotWiseEditionActivity.class);
                            intent.putExtra("data", hawkerId);
                            intent.putExtra("hawker_name", hawker_name.getText().toString());
                            // CLEAR_TOP closes any activities above an existing
                            // DepotWiseEditionActivity in its task before the intent is delivered.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                        Toast.makeText(getApplicationContext(), "Hawker Info Updated", Toast.LENGTH_LONG).show();
                    }
                    // Any message that JsonParsor.simpleParser extracts is shown whether or not
                    // the request succeeded, so a successful submit can show two toasts.
                    if(JsonParsor.simpleParser(response) !=null){
                        Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A JSONException from parsing the reply ends up here. Its message is shown
                    // and the form keeps everything the user entered.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent, loader);
                // Covers transport errors and timeouts. Only the error's message is shown, and the
                // form is left as it is for another try.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The same header map from Utils.getHeader is used for both requests in this
                // screen.
                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Each form field maps to one POST key, and the keys are sent exactly as spelled
                // here, including hawker_addres2 and hawkr_education. An empty field is sent as
                // "", never left out.
                map.put("hawker_name", !hawker_name.getText().toString().isEmpty() ? hawker_name.getText().toString() : "");
                map.put("hawker_email", !hawker_email.getText().toString().isEmpty() ? hawker_email.getText().toString() : "");
                map.put("hawker_mobile1", !hawker_mobile1.getText().toString().isEmpty() ? hawker_mobile1.getText().toString() : "");
                map.put("hawker_mobile2", !hawker_mobile2.getText().toString().isEmpty() ? hawker_mobile2.getText().toString() : "");
                map.put("hawker_address1", !hawker_address1.getText().toString().isEmpty() ? hawker_address1.getText().toString() : "");
                map.put("hawker_addres2", !hawker_address2.getText().toString().isEmpty() ? hawker_address2.getText().toString() : "");
                map.put("hawker_adhar_no", !hawker_adhar_no.getText().toString().isEmpty() ? hawker_adhar_no.getText().toString() : "");
                map.put("hawker_pan_no", !hawker_pan_no.getText().toString().isEmpty() ? hawker_pan_no.getText().toString() : "");
                map.put("hawker_bank", !hawker_bank.getText().toString().isEmpty() ? hawker_bank.getText().toString() : "");
                map.put("hawker_account_no", !hawker_account_no.getText().toString().isEmpty() ? hawker_account_no.getText().toString() : "");
                map.put("hw_father_name", !hw_father_name.getText().toString().isEmpty() ? hw_father_name.getText().toString() : "");
                map.put("hawker_dob", !hawker_dob.getText().toString().isEmpty() ? hawker_dob.getText().toString() : "");
                map.put("hawker_dom", !hawker_dom.getText().toString().isEmpty() ? hawker_dom.getText().toString() : "");
                map.put("hawkr_education", !hawkr_education.getText().toString().isEmpty() ? hawkr_education.getText().toString() : "");
                map.put("bank_ifsc", !bank_ifsc.getText().toString().isEmpty() ? bank_ifsc.getText().toString() : "");
                // The user and depot ids come from the preferences instance loaded in onCreate.
                map.put("user_id", sp.getUserInfo("USER_ID"));
                map.put("depot_id", sp.getDepotId("DEPOT_ID"));
                // The photo path goes under the hawker_kyc_form key. The photo and address-proof
                // paths cannot be null here, because addHawker returns early otherwise. The two
                // optional documents fall back to "".
                map.put("hawker_kyc_form", strHawker_photo);
                map.put("hawker_indentity_proof", strHawker_indentity_proof !=null?strHawker_indentity_proof:"");
                map.put("hawker_address_proof", strHawker_address_proof);
                map.put("hawker_address_passbook_proof", strHawker_passbook_proof !=null?strHawker_passbook_proof:"");
                // Only the key names are logged, not the values.
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + map.keySet());
                return map;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));

    }

    /**
     * Reruns the live format checks for eleven text fields by calling a fresh watcher's
     * afterTextChanged on each field's current text. valid is reset to true first, and only the
     * watcher's failure branches write it, so it ends false if any one field fails. Father name,
     * education and the two dates are not in the list and have no format rule.
     */
    private boolean fieldsValid() {
        valid = true;
        TextInputEditText[] fields = {hawker_name, hawker_email, hawker_mobile1, hawker_mobile2, hawker_address1, hawker_address2, hawker_adhar_no, hawker_pan_no, hawker_bank, hawker_account_no, bank_ifsc};
        for (TextInputEditText field : fields) {
            // The watcher is created only to reuse its switch on the view id. Nothing is
            // registered on the field.
            new GenericTextWatcher(field).afterTextChanged(field.getText());
        }
        return valid;
    }

    /**
     * Handles the four document slots in the same way: decode the pick, shrink it, save a copy,
     * check its size, then preview and upload it. An exception from any step, including a missing
     * data intent on RESULT_OK, is caught and reported with one toast. A cancelled pick does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {

            switch (requestCode) {
                case REQUEST_CHOOSER_HAWKER_PHOTO:
                    if (resultCode == RESULT_OK) {
                        // The upload and preview use the new media-store copy, not the original
                        // pick. Scaling to 0.8 in each dimension turns a 4000x3000 image into
                        // 3200x2400, with the int cast dropping any fraction.
                        Uri uri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap image = Bitmap.createScaledBitmap(bitmap,(int) (bitmap.getWidth() * 0.8),(int) (bitmap.getHeight() * 0.8), true);
                        // insertImage returns the new item's content URI as a string, or null if
                        // the insert fails. A null makes Uri.parse throw, which ends in the catch
                        // below.
                        Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), image, "NPSale", null));
                        // The content URI is resolved to a File only so that its byte length can
                        // be read.
                        File file = FileUtils.getFile(getApplicationContext(), tempUri);



                        // Asks the media scanner to index the saved copy. The callback only logs.
                        // Of the four cases, only the photo case does this.
                        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                    }
                                });



                        // size in MB
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024)) / 1024;
                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        // The byte length is divided by 1024 twice using integer division, giving
                        // whole units rounded down. For example, 26,214,400 bytes gives 25600,
                        // then 25, and is refused. 26,214,399 bytes gives 25599, then 24, and is
                        // uploaded.
                        if (file_size >= 25) {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();

                        } else {

                            // The preview is set before the upload starts. uploadFile clears it
                            // again if the server answers with a status other than Success.
                            hawker_photo.setImageURI(tempUri);
                            uploadFile(tempUri, REQUEST_CHOOSER_HAWKER_PHOTO);
                        }
                    }
                    break;

                // Same steps as the photo case without the media scan. Only the preview view and
                // the code passed to uploadFile differ, and the same holds for the two cases
                // below.
                case REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF:
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap image = Bitmap.createScaledBitmap(bitmap,(int) (bitmap.getWidth() * 0.8),(int) (bitmap.getHeight() * 0.8), true);
                        Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), image, "NPSale", null));
                        File file = FileUtils.getFile(getApplicationContext(), tempUri);
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024)) / 1024;
                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        if (file_size >= 25) {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();
                        } else {
                            hawker_indentity_proof.setImageURI(tempUri);
                            uploadFile(tempUri, REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF);
                        }
                    }
                    break;

                case REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF:
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap image = Bitmap.createScaledBitmap(bitmap,(int) (bitmap.getWidth() * 0.8),(int) (bitmap.getHeight() * 0.8), true);
                        Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), image, "NPSale", null));
                        File file = FileUtils.getFile(getApplicationContext(), tempUri);
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024)) / 1024;
                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        if (file_size >= 25) {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();
                        } else {
                            hawker_address_proof.setImageURI(tempUri);
                            uploadFile(tempUri, REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF);
                        }
                    }
                    break;

                case REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF:
                    if (resultCode == RESULT_OK) {
                        Uri uri = data.getData();
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        Bitmap image = Bitmap.createScaledBitmap(bitmap,(int) (bitmap.getWidth() * 0.8),(int) (bitmap.getHeight() * 0.8), true);
                        Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), image, "NPSale", null));
                        File file = FileUtils.getFile(getApplicationContext(), tempUri);
                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024)) / 1024;
                        Log.d("MAX_FILE_SIZE", "file_size : " + file_size);
                        if (file_size >= 25) {
                            Toast.makeText(getApplicationContext(), "Filesize is larger than 25mb", Toast.LENGTH_LONG).show();
                        } else {
                            hawker_passbook_proof.setImageURI(tempUri);
                            uploadFile(tempUri, REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF);
                        }
                    }
                    break;
            }
        }
        catch (Exception e){
            e.printStackTrace();
            // One toast covers every failure in the chain, so the slot keeps its previous preview
            // and path.
            Toast.makeText(getApplicationContext(), "Unable to use the selected file", Toast.LENGTH_LONG).show();
        }
        // Called for every request code after the switch, so codes not handled above still reach
        // the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true when the camera permission is already held, or when the device is below API 23.
     * Otherwise it starts a request with code 1 and returns false straight away, without waiting
     * for the user's answer, so the caller has to ask again later.
     */
    public boolean isCameraPermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("HawkerCreate", "Permission is granted");
                return true;
            } else {

                Log.v("HawkerCreate", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("HawkerCreate", "Permission is granted");
            return true;
        }
    }

    /**
     * Same pattern as isCameraPermissionGranted, but only for READ_EXTERNAL_STORAGE.
     * WRITE_EXTERNAL_STORAGE is not checked.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("HawkerCreate", "Permission is granted");
                return true;
            } else {

                Log.v("HawkerCreate", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("HawkerCreate", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            switch (grantResults[0]) {
            }
        }
    }


    /**
     * Sends one document as a multipart upload through the Retrofit service from
     * app.getBaseServise, with a text part that names the slot. The loader is shown until the call
     * returns. The call is asynchronous, so the path fields are only filled once the callback
     * runs. FILE_TYPE must be one of the four REQUEST_CHOOSER codes, because the callback compares
     * against them to choose which preview to clear or which path and caption to set.
     */
    private void uploadFile(Uri fileUri, int FILE_TYPE) {

        Utils.showLoader(mContentParent, loader);
        File file = FileUtils.getFile(this, fileUri);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/*"),
                file
        );

        // The form-data part is named "file" and carries the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Each slot sends its own fixed label. Any other code leaves file_type null.
        RequestBody file_type = null;
        switch (FILE_TYPE) {
            case REQUEST_CHOOSER_HAWKER_PHOTO:
                file_type = RequestBody.create(
                        MediaType.parse("text/plain"), "hawkerPhoto");
                break;

            case REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF:
                file_type = RequestBody.create(
                        MediaType.parse("text/plain"), "hawkerIndentityProof");
                break;

            case REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF:
                file_type = RequestBody.create(
                        MediaType.parse("text/plain"), "hawkerAddressProof");
                break;

            case REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF:
                file_type = RequestBody.create(
                        MediaType.parse("text/plain"), "hawkerPassbookProof");
                break;
        }


        app.getBaseServise().upload(file_type, body).enqueue(new Callback<UploadPojo>() {
            @Override
            public void onResponse(Call<UploadPojo> call, retrofit2.Response<UploadPojo> response) {
                Utils.hideLoader(mContentParent, loader);
                // With no body, or a body without a message, nothing happens beyond hiding the
                // loader. Otherwise the server message is shown before anything else.
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                    // A reply without data changes nothing, even when its status is Success. The
                    // slot's path field keeps whatever value it had before.
                    if (response.body().getData() != null) {
                        // A non-Success status clears only that slot's preview image. Its path
                        // field and caption are left untouched.
                        if(!response.body().getStatus().equals("Success")){
                            if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF) {
                                hawker_address_proof.setImageURI(null);
                            }
                            else if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF){
                                hawker_indentity_proof.setImageURI(null);
                            }
                            else if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_PHOTO){
                                hawker_photo.setImageURI(null);
                            }
                            else if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF){
                                hawker_passbook_proof.setImageURI(null);
                            }
                        }
                        else if (response.body().getData().getFilePath() != null) {
                            if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_ADDRESS_PROOF) {
                                strHawker_address_proof = response.body().getData().getFilePath();
                                txt_hawker_address_proof.setText("Bank details"+ success);
                                txt_hawker_address_proof.setTextColor(Color.parseColor("#388e3c"));
                            }
                            else if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_INDENTITY_PROOF){
                                strHawker_indentity_proof = response.body().getData().getFilePath();
                                txt_hawker_indentity_proof.setText("Pan"+ success);
                                txt_hawker_indentity_proof.setTextColor(Color.parseColor("#388e3c"));
                            }
                            else if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_PHOTO){
                                strHawker_photo = response.body().getData().getFilePath();
                                txt_hawker_photo.setText("Kyc"+ success );
                                txt_hawker_photo.setTextColor(Color.parseColor("#388e3c"));
                            }
                            else if(FILE_TYPE == REQUEST_CHOOSER_HAWKER_PASSBOOK_PROOF){
                                strHawker_passbook_proof = response.body().getData().getFilePath();
                                txt_hawker_passbook_proof.setText("Pan"+ success);
                                txt_hawker_passbook_proof.setTextColor(Color.parseColor("#388e3c"));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadPojo> call, Throwable t) {
                // Network or conversion failures only hide the loader and log. The user gets no
                // toast, and the slot's preview and path stay as they were.
                Utils.hideLoader(mContentParent, loader);
                Log.d("uploadFile onFailure", t.getMessage());
            }
        });


    }


    /**
     * Starts the system camera for the given slot code, but only if some app can handle the
     * capture intent. The result comes back to onActivityResult under that same slot code.
     */
    private void captureImage(int type) {

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra("ACTION", REQUEST_ACTION_TYPE_CAMERA);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(captureIntent, type);
        } else {
            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Works like the image taps in onCreate, but limits the chooser to images, with no PDF option.
     * The request code decides which slot's case in onActivityResult handles the result.
     */
    private void browseImage(int requestCode) {
        Log.d("REQUEST_CODE"," " + requestCode);
        Intent getContentIntent = FileUtils.createGetContentIntent();
        getContentIntent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(getContentIntent, "Select photo");
        startActivityForResult(chooserIntent, requestCode);
    }

    private void showBottomSheet(int requestCode) {

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        BottomNavigationDrawerFragment bottomNavigationDrawerFragment = new BottomNavigationDrawerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("REQUEST_CODE", requestCode);
        bottomNavigationDrawerFragment.setArguments(bundle);
        bottomNavigationDrawerFragment.show(getSupportFragmentManager(), bottomNavigationDrawerFragment.getTag());
    }


    /**
     * Called back by BottomNavigationDrawerFragment, where type is the request code that fragment
     * was given. The switch uses the item's group id, not its item id, so the browse and camera
     * entries must sit in groups with those ids.
     */
    @Override
    public void onBottomBarMenuClick(MenuItem item, int type) {
        switch (item.getGroupId()) {

            case R.id.browse:
                browseImage(type);
                break;
            case R.id.camera:
                captureImage(type);
                break;

        }


    }

    /**
     * Writes the bitmap to the media store under the title "Title" and returns the new item's
     * content URI. A null result from insertImage makes Uri.parse throw.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns "" when there is no resolver or the query gives no cursor. Otherwise it moves to the
     * first row, reads the DATA column, closes the cursor and returns that value.
     */
    public String getRealPathFromURI(Uri uri) {
        if (getContentResolver() != null) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        return "";
    }

    /**
     * Asks the server whether the first mobile or adhar text is already in use, and records the
     * answer in validMobile or validAadhar. The body carries one key chosen by the field id,
     * MobileNo or AdharNo, and is empty for any other field. Only the reply can change a flag, and
     * edits made while the request is in flight are not taken into account.
     */
    private void checkDuplicate(EditText editText) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://cashsale.example/api-v2/hawker/checkDuplicateVal", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, loader);
                Log.d("TAG", "MUR UPDATE HAWK: RESPONSE " + response);
                try {
                    // When JsonParsor does not report success, neither flag changes, so addHawker
                    // keeps blocking until a later check succeeds.
                    if (JsonParsor.isReqSuccesful(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                            String jsonObjectResponse = jsonObject.getString("data");
                            // A data value of exactly "0" marks the field as a duplicate and
                            // clears its flag. Any other value, such as "1", removes the error and
                            // sets the flag.
                            if(jsonObjectResponse.equals("0")){
                                if(editText.getId() == R.id.hawker_mobile1){
                                    validMobile = false;
                                }
                                if(editText.getId() == R.id.hawker_adhar_no){
                                    validAadhar = false;
                                }
                                editText.setError("given value is duplicate");
                            }else{
                                editText.setError(null);
                                if(editText.getId() == R.id.hawker_mobile1){
                                    validMobile = true;
                                }
                                if(editText.getId() == R.id.hawker_adhar_no){
                                    validAadhar = true;
                                }
                            }
                            Log.d("jsonObject",jsonObjectResponse);
                        } else{
                            Toast.makeText(getApplicationContext(),"no response for validation",Toast.LENGTH_LONG).show();
                        }
                    }
                    // As in addHawker, the parsed message is shown for success and failure alike.
                    if(JsonParsor.simpleParser(response) !=null){
                        Toast.makeText(getApplicationContext(),JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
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
                Map<String, String> map = new HashMap<>();
                // The key is chosen from the same view id that the response handler uses to pick
                // which flag to set.
                switch (editText.getId()){
                    case R.id.hawker_adhar_no:
                        map.put("AdharNo", editText.getText().toString());
                        break;

                    case R.id.hawker_mobile1:
                        map.put("MobileNo", editText.getText().toString());
                        break;
                }
                Log.d("PARAM", "MUR UPDATA HAWK PARAMS: " + map.keySet());
                return map;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));

    }



    /**
     * One instance per field, switching on the bound view's id. fieldsValid also uses it by
     * calling afterTextChanged directly. It writes the outer valid, validMobile and validAadhar
     * fields.
     */
    private final class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Only logs. Nothing depends on it.
         */
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            Log.d("GenericTextWatcher", "length=" + s.length() + " i=" + i + " i1=" + i1 + " i2=" + i2);
        }

        /**
         * Any change to the first mobile or adhar text drops that field's duplicate-check flag,
         * which forces a new check before addHawker will accept the form.
         */
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            if (view.getId() == R.id.hawker_mobile1) {
                validMobile = false;
            } else if (view.getId() == R.id.hawker_adhar_no) {
                validAadhar = false;
            }
        }

        /**
         * Only failing checks write state: they set an error on the field and set valid to false.
         * A passing check leaves both untouched, so resetting valid is left to fieldsValid.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            Log.d("GenericTextWatcher", "" + editable.length());
            Log.d("GenericTextWatcher", "" + view.getId());

            switch (view.getId()) {

                // The name must pass noSpecialCharacters whatever its length. An empty name is
                // caught earlier, in addHawker.
                case R.id.hawker_name:
                    if (!ValidationUtils.noSpecialCharacters(hawker_name)) {
                        hawker_name.setError("No special character are allowed");
                        valid = false;
                    }
                    break;

                // Email is optional. It is checked only when non-empty.
                case R.id.hawker_email:
                    if (ValidationUtils.nonEmpty(hawker_email)) {
                        if (!ValidationUtils.validateEmail(hawker_email)) {
                            hawker_email.setError("Please enter valid email");
                            valid = false;
                        }
                    }
                    break;

                // Required, and must be ten digits starting with 6 to 9. For example, 9876543210
                // passes, while 5876543210 and 987654321 fail.
                case R.id.hawker_mobile1:
                    if (!ValidationUtils.mobileNumberValidation(hawker_mobile1, Pattern.compile("^[6-9]\\d{9}$"))) {
                        hawker_mobile1.setError("Please enter valid mobile no");
                        valid = false;
                    }
                    break;

                // The second mobile is optional but uses the same ten-digit pattern when filled
                // in.
                case R.id.hawker_mobile2:
                    if (ValidationUtils.nonEmpty(hawker_mobile2)) {
                        if (!ValidationUtils.mobileNumberValidation(hawker_mobile2, Pattern.compile("^[6-9]\\d{9}$"))) {
                            hawker_mobile2.setError("Please enter valid mobile no");
                            valid = false;
                        }
                    }
                    break;

                // The only rule here that fails on empty text. addHawker's own empty check usually
                // catches it first.
                case R.id.hawker_address1:
                    if (!ValidationUtils.nonEmpty(hawker_address1)) {
                        hawker_address1.setError("Please enter valid address");
                        valid = false;
                    }
                    break;

                // Optional. When filled in, it must pass matchMinLength with 10.
                case R.id.hawker_address2:
                    if (ValidationUtils.nonEmpty(hawker_address2)) {
                        if (!ValidationUtils.matchMinLength(hawker_address2, 10) || !ValidationUtils.nonEmpty(hawker_address2)) {
                            hawker_address2.setError("Please enter valid address 2");
                            valid = false;
                        }
                    }
                    break;

                // Optional for the format check, which passes the bounds 12 and 12 to
                // mobileNumberValidation. addHawker still requires validAadhar.
                case R.id.hawker_adhar_no:
                    if (ValidationUtils.nonEmpty(hawker_adhar_no)) {
                        if (!ValidationUtils.mobileNumberValidation(hawker_adhar_no, 12, 12)) {
                            hawker_adhar_no.setError("Please enter valid adhhar no");
                            valid = false;
                        }
                    }
                    break;

                // PAN, bank name and IFSC below share one rule: checked only when non-empty, and
                // only with noSpecialCharacters.
                case R.id.hawker_pan_no:
                    if (ValidationUtils.nonEmpty(hawker_pan_no)) {
                        if (!ValidationUtils.noSpecialCharacters(hawker_pan_no)) {
                            hawker_pan_no.setError("No special character allowed");
                            valid = false;
                        }
                    }
                    break;

                case R.id.hawker_bank:
                    if (ValidationUtils.nonEmpty(hawker_bank)) {
                        if (!ValidationUtils.noSpecialCharacters(hawker_bank)) {
                            hawker_bank.setError("No special character allowed");
                            valid = false;
                        }
                    }
                    break;

                // Optional. When filled in, it is checked with mobileNumberValidation using the
                // bounds 10 and 20.
                case R.id.hawker_account_no:
                    if (ValidationUtils.nonEmpty(hawker_account_no)) {
                        if (!ValidationUtils.mobileNumberValidation(hawker_account_no, 10, 20)) {
                            hawker_account_no.setError("Please enter valid account no");
                            valid = false;
                        }
                    }
                    break;

                case R.id.bank_ifsc:
                    if (ValidationUtils.nonEmpty(bank_ifsc)) {
                        if (!ValidationUtils.noSpecialCharacters(bank_ifsc)) {
                            bank_ifsc.setError("Please enter valid bank IFSC code");
                            valid = false;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Reply body of the upload call. uploadFile compares status with "Success", shows message as a
     * toast, and reads the stored path from data.filePath.
     */
    public static final class UploadPojo {
        String status, message;
        Data data;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        /**
         * Part of the upload reply. uploadFile reads filePath, while fileType is only carried
         * along and printed by toString.
         */
        public static final class Data {
            String filePath, fileType;

            public String getFileType() {
                return fileType;
            }

            public void setFileType(String fileType) {
                this.fileType = fileType;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            @Override
            public String toString() {
                return "Data{" +
                        "filePath='" + filePath + '\'' +
                        ", fileType='" + fileType + '\'' +
                        '}';
            }
        }
    }

    /**
     * Opens a date picker preset to today, not to the date already on the button. It writes the
     * pick back as day/month/year with no zero padding, so day 5 with picker month 2 becomes
     * "5/3/" followed by the year. Any exception while building the dialog is only printed.
     */
    private void getDOB() {
        try {
            Date date = new Date();
            // Today's day, month and year are read by formatting the current Date and parsing each
            // part back to an int.
            int selectedDate = Integer.parseInt(String.valueOf(DateFormat.format("dd", date)));
            int selectedMonth = Integer.parseInt(String.valueOf(DateFormat.format("MM", date)));
            int selectYear = Integer.parseInt(String.valueOf(DateFormat.format("yyyy", date)));
            // DatePickerDialog expects a zero-based month
            DatePickerDialog datePickerDialog = new DatePickerDialog(HawkerCreateActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    // The picker reports a zero-based month, hence month + 1 when writing the
                    // text.
                    hawker_dob.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year));
                }
            }, selectYear, selectedMonth - 1, selectedDate);
            datePickerDialog.setTitle("Select DOB");
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getDOB, but for the hawker_dom button and titled "Select DOM".
     */
    private void getDOM() {
        try {
            Date date = new Date();
            int selectedDate = Integer.parseInt(String.valueOf(DateFormat.format("dd", date)));
            int selectedMonth = Integer.parseInt(String.valueOf(DateFormat.format("MM", date)));
            int selectYear = Integer.parseInt(String.valueOf(DateFormat.format("yyyy", date)));
            // DatePickerDialog expects a zero-based month
            DatePickerDialog datePickerDialog = new DatePickerDialog(HawkerCreateActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    hawker_dom.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year));

                }
            }, selectYear, selectedMonth - 1, selectedDate);
            datePickerDialog.setTitle("Select DOM");
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
