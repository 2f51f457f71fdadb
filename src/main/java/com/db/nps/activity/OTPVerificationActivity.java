/*
 * Confirms an order with a four-digit code sent to a hawker's mobile, then hands the order to the
 * payment screen. onCreate reads the order data from the launching intent, sends the code at once,
 * starts a 20-second timer that reveals the resend link, and loads the list of reasons. The four
 * digit boxes move focus forward and back as digits are typed or deleted. An all-zero code is
 * routed to a reason panel, whose button verifies only once a reason is picked. Any other code is
 * checked directly. verify posts the code and, on success, starts PaymentActivity with the order
 * extras plus the server's otp fields.
 */
package com.db.nps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.db.nps.custom.BetterSpinner;
import com.db.nps.model.MasterReportReasonpojo;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OTPVerificationActivity extends ParentActivity {
    private static final String TAG = "OTP_ACTIVITY";
    @BindView(R.id.otp1)
    EditText mOtp1Et;
    @BindView(R.id.otp2)
    EditText mOtp2Et;
    @BindView(R.id.otp3)
    EditText mOtp3Et;
    @BindView(R.id.otp4)
    EditText mOtp4Et;
    @BindView(R.id.otp_verification)
    TextView mOtpVerification;
    @BindView(R.id.reset)
    TextView mResetParent;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loader)
    RelativeLayout loader;
    @BindView(R.id.contentParent)
    RelativeLayout mContentParent;
    @BindView(R.id.verifyBtn2)
    Button mVerifyBtn2;

    @BindView(R.id.ReasonLayout)
    LinearLayout ReasonLayout;
    @BindView(R.id.submi_container)
    LinearLayout submi_container;
    @BindView(R.id.otpReason)
    BetterSpinner otpReason;
    @BindView(R.id.resetBtn)
    Button resetBtn;

    /**
     * Looked up without annotations; sendOTP makes linearEdit visible and sets txtPleaseWait to
     * "Verify" once the server reports the code as sent.
     */
    LinearLayout linearEdit;
    TextView txtPleaseWait;
    private String totalCopies, totalAmount;
    /**
     * Filled by getOtpReasonsData in the same order as the spinner entries, so a spinner position
     * indexes straight into this list.
     */
    private ArrayList<MasterReportReasonpojo> masterReportReasonpojo;
    /**
     * Order payload from the launching intent, forwarded unchanged to PaymentActivity under the
     * same "res" key.
     */
    private String res;
    private String hawkerId;
    private String hawkerName;
    private String hawkerMobile,orderType;
    private MySharedPreferences sp;
    private RequestQueue mRequestque;
    /**
     * Id of the reason last picked in the spinner; it starts empty. Being static, it is shared by
     * every instance of this screen in the process, and a new pick is the only thing that changes
     * it.
     */
    private static String strReasonId="";

    @BindView(R.id.verifyBtn)
    Button mVerifyBtn;

    /**
     * Set by checkDataAndVerify from the joined digit boxes before verify is called.
     */
    private String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpverification);
        // Binding must run before any annotated field is used below, or those fields are still
        // null.
        ButterKnife.bind(this);
        txtPleaseWait = findViewById(R.id.txtPleaseWait);
        linearEdit = findViewById(R.id.linearEdit);
        mRequestque = MyVolley.getInstance().getRequestQueue();
        sp = MySharedPreferences.getInstance(this);
        // Opens the soft keyboard on entry so the first digit can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The location label is set only when both depot names are stored; otherwise the layout's
        // own text stays.
        if (sp.getDepotName() != null && sp.getDepotUnitName() != null) {
            mLocation.setText(sp.getDepotName() + "," + sp.getDepotUnitName());
        }
        mTime.setText(Utils.getTime());
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Log.e("asfasfaafa", "Oncreate");
        // The "res" extra marks a valid launch. Without it finish is called, but finish only
        // schedules the close, so the setup below still runs.
        if (getIntent().hasExtra("res")) {
            Log.e("asfasfaafa", "If");
            res = getIntent().getStringExtra("res");
            hawkerId = getIntent().getStringExtra("hId");
            hawkerName = getIntent().getStringExtra("hawkerName");
            hawkerMobile = getIntent().getStringExtra("mobile");
            orderType = getIntent().getStringExtra("orderType");

            String display = "A Verification Code has been sent to " + hawkerName + " on mobile number " + hawkerMobile;
            mOtpVerification.setText(display);
            mOtpVerification.setVisibility(View.VISIBLE);

        } else {
            Log.e("asfasfaafa", "else");
            finish();
        }

        mOtp1Et.setFocusable(true);
        mOtp1Et.addTextChangedListener(new GenericTextWatcher(mOtp1Et));
        mOtp2Et.addTextChangedListener(new GenericTextWatcher(mOtp2Et));
        mOtp3Et.addTextChangedListener(new GenericTextWatcher(mOtp3Et));
        mOtp4Et.addTextChangedListener(new GenericTextWatcher(mOtp4Et));
        // Key listeners handle backspace in a box that is already empty; afterTextChanged cannot
        // see this case because the text does not change. Focus then moves to the previous box,
        // and returning false lets the box still receive the key.
        mOtp2Et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    if (mOtp2Et.getText().toString().length() == 0) {
                        mOtp1Et.requestFocus();
                    }
                return false;
            }
        });
        mOtp3Et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    if (mOtp3Et.getText().toString().length() == 0) {
                        mOtp2Et.requestFocus();
                    }
                return false;
            }
        });
        mOtp3Et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    if (mOtp3Et.getText().toString().length() == 0) {
                        mOtp2Et.requestFocus();
                    }
                return false;
            }
        });
        mOtp4Et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    if (mOtp4Et.getText().toString().length() == 0) {
                        mOtp3Et.requestFocus();
                    }
                return false;
            }
        });


        // Counts 20000 ms in 1000 ms ticks. The ticks do nothing; only onFinish matters, and it
        // reveals the resend link after 20 seconds.
        final CountDownTimer timer = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mResetParent.setVisibility(View.VISIBLE);
            }
        };

        timer.start();


        // Resend requests a new code, hides the link and restarts the same timer, so the link
        // shows again 20 seconds later.
        mResetParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOTP();
                mResetParent.setVisibility(View.GONE);
                timer.start();

            }
        });

        // The first code is sent as soon as the screen opens; with no network only a toast is
        // shown and the user must use resend later.
        checkNetworkAndVerify();

        mVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An all-zero code asks for a reason before verifying
                if(mOtp1Et.getText().toString().equalsIgnoreCase("0")
                        && mOtp2Et.getText().toString().equalsIgnoreCase("0")
                        && mOtp3Et.getText().toString().equalsIgnoreCase("0")
                        && mOtp4Et.getText().toString().equalsIgnoreCase("0")) {


                    // Swaps the normal submit row for the reason panel. Nothing is sent yet;
                    // verification happens from the panel's own button.
                    submi_container.setVisibility(View.GONE);
                    ReasonLayout.setVisibility(View.VISIBLE);
                } else {
                    checkDataAndVerify();
                }

            }
        });

        // Verifies from the reason panel. It needs non-empty spinner text, and the digits must
        // still all be zero. For example, if a box is changed to "5" after the panel opened, it
        // shows a toast instead of verifying.
        mVerifyBtn2.setOnClickListener(v -> {
            if(otpReason.getText().toString().length()==0){
                Toast.makeText(this, "Please Select Reason", Toast.LENGTH_LONG).show();
            }else if(mOtp1Et.getText().toString().equalsIgnoreCase("0")
                    && mOtp2Et.getText().toString().equalsIgnoreCase("0")
                    && mOtp3Et.getText().toString().equalsIgnoreCase("0")
                    && mOtp4Et.getText().toString().equalsIgnoreCase("0")) {
                checkDataAndVerify();

            }else{

                    Toast.makeText(this, "You did not set default otp", Toast.LENGTH_SHORT).show();


            }
        });
        // Clears the digits and the reason text and returns to the submit row. strReasonId keeps
        // its old id, but verify only sends it while the spinner text is non-empty.
        resetBtn.setOnClickListener(v -> {
            mOtp1Et.setText("");
            mOtp2Et.setText("");
            mOtp3Et.setText("");
            mOtp4Et.setText("");
            otpReason.setText("");

            submi_container.setVisibility(View.VISIBLE);
            ReasonLayout.setVisibility(View.GONE);
        });


        // Reasons are fetched alongside the code request, so the spinner stays empty until this
        // response arrives.
        getOtpReasonsData();


    }

    /**
     * Moves focus across the four digit boxes as their content changes. One instance is attached
     * to each box, and the watched view's id picks the rule. One character moves focus to the next
     * box, and an emptied box sends focus back to the previous one. The first box never goes back
     * and the last never moves forward.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        public GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.otp1:
                    if (text.length() == 1)
                        mOtp2Et.requestFocus();
                    break;
                case R.id.otp2:
                    if (text.length() == 1)
                        mOtp3Et.requestFocus();
                    else if (text.length() == 0)
                        mOtp1Et.requestFocus();
                    break;
                case R.id.otp3:
                    if (text.length() == 1)
                        mOtp4Et.requestFocus();
                    else if (text.length() == 0)
                        mOtp2Et.requestFocus();
                    break;
                case R.id.otp4:
                    if (text.length() == 0)
                        mOtp3Et.requestFocus();
                    break;
            }
        }
    }

    /**
     * Posts hawkerId, the mobile number and orderType to the code-generation endpoint with the
     * common headers. On success it reveals the digit row; otherwise it shows the server message
     * taken by JsonParsor.simpleParser. Without network it returns silently, so callers that need
     * a toast must check first.
     */
    private void sendOTP() {


        if (Utils.isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Sending OTP", Toast.LENGTH_LONG).show();
            StringRequest orderRequest = new StringRequest(Request.Method.POST, "https://orders.example/api-v2/otp/generateOTP",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, "OTP SENT RESPONSE : " + response);
                            try {
                                if (JsonParsor.isReqSuccesful(response)) {
                                    Toast.makeText(getApplicationContext(), "OTP Sent", Toast.LENGTH_LONG).show();
                                    linearEdit.setVisibility(View.VISIBLE);
                                    txtPleaseWait.setText("Verify");
                                }else {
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
                    params.put("USERID",hawkerId);
                    params.put("MOBILENO",hawkerMobile);
                    params.put("orderType",orderType);
                    return params;
                }
            };

            mRequestque.add(orderRequest);
        }
    }

    /**
     * Loads the reasons offered for an all-zero code. The list is replaced before the request, so
     * a repeat call starts empty. The response must have status "Success" and a
     * data.MASTEROTPREASON array whose objects carry id and reduction_reason; any other status
     * toasts the server's message.
     */
    private void getOtpReasonsData() {


        masterReportReasonpojo = new ArrayList<>();
        if (Utils.isNetworkAvailable()) {

            StringRequest orderRequest = new StringRequest(Request.Method.POST, "https://orders.example/api-v2/depot/incressDecressReason",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("RS_", "OTP Response" + response);
                            try {
                                JSONObject rLobj = new JSONObject(response);
                                String result = rLobj.getString("status");

                                if (result.equalsIgnoreCase("Success")) {
                                    JSONArray rLarray = rLobj.getJSONObject("data").getJSONArray("MASTEROTPREASON");

                                    for (int i = 0; i < rLarray.length(); i++) {
                                        JSONObject jsonObject = rLarray.getJSONObject(i);
                                        MasterReportReasonpojo masterReportReasonpojos = new MasterReportReasonpojo();
                                        masterReportReasonpojos.setReasonId(jsonObject.getString("id"));
                                        masterReportReasonpojos.setReduction_reason(jsonObject.getString("reduction_reason"));
                                        masterReportReasonpojo.add(masterReportReasonpojos);
                                    }
                                    // Labels are built from the parsed list in the same order, so
                                    // adapter position i matches list index i, which the click
                                    // listener below relies on.
                                    List<String> categories = new ArrayList<String>();
                                    for (int i = 0; i < masterReportReasonpojo.size(); i++) {
                                        String value = new String(masterReportReasonpojo.get(i).getReduction_reason());
                                        categories.add(value);
                                    }
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter(OTPVerificationActivity.this, R.layout.spinner_raw, categories);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    otpReason.setAdapter(dataAdapter);
                                    otpReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parmater, View v, int position, long id) {
                                            // Only the id is stored; the picked label stays as the
                                            // spinner text, which verify checks to decide whether
                                            // to send this id.
                                            strReasonId = masterReportReasonpojo.get(position).getReasonId();
                                        }
                                    });
                                } else {
                                    Toast.makeText(OTPVerificationActivity.this, rLobj.getString("message"), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();

                    Log.e("RS_", "Error Response: " + error.getMessage());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    return Utils.getHeader();
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // No form fields are sent; the headers alone go with this request.
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

            };


            mRequestque.add(orderRequest);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins the four boxes, removes spaces, and rejects an empty or short code before calling
     * verify. For example, boxes "1", "2", "", "4" give "124", which has length 3 and shows
     * "Verification Code Too Short!".
     */
    private void checkDataAndVerify() {


        otp = fetchOtp().replace(" ", "");
        if (otp.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Empty Verification Code!", Toast.LENGTH_SHORT).show();
        } else if (otp.length() < 4) {
            Toast.makeText(getApplicationContext(), "Verification Code Too Short!", Toast.LENGTH_SHORT).show();
        } else {
            Log.d(TAG, "MUR OTP entered");
            verify(hawkerMobile, otp);
        }
    }

    private void checkNetworkAndVerify() {
        if (Utils.isNetworkAvailable()) {
            sendOTP();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the loader and posts MOBILENO, OTP, orderType and strReasonId. MOBILENO comes from the
     * hawkerMobile field; the mobile argument is only logged. The loader is hidden on both the
     * success and the error path before anything else runs.
     */
    public void verify(final String mobile, final String otp) {

        Utils.showLoader(mContentParent, loader);
        Log.e("sfasasfasasfafa", mobile);
        StringRequest orderRequest = new StringRequest(Request.Method.POST, "https://orders.example/api-v2/otp/otpmatch",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("sfasasfasasfafa", "dfdfdf" + response);
                        Utils.hideLoader(mContentParent, loader);
                        try {

                            // Only a successful match starts the payment screen; any other reply
                            // shows the server message and leaves the user here to retry.
                            if (JsonParsor.isReqSuccesful(response)) {
                                Intent paymentActivity = new Intent(OTPVerificationActivity.this, PaymentActivity.class);
                                // CLEAR_TOP removes any activities above an existing
                                // PaymentActivity in its task, and NEW_TASK lets the start run as
                                // a new-task launch.
                                paymentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                paymentActivity.putExtra("res", res);
                                // With a "reasonMap" extra, the hawker extras are copied straight
                                // from the launching intent along with reasonMap. Otherwise they
                                // come from the fields that onCreate read from those same keys.
                                if(getIntent().hasExtra("reasonMap")){
                                    paymentActivity.putExtra("hId", getIntent().getStringExtra("hId"));
                                    paymentActivity.putExtra("hawkerName", getIntent().getStringExtra("hawkerName"));
                                    paymentActivity.putExtra("mobile", getIntent().getStringExtra("mobile"));
                                    paymentActivity.putExtra("orderType", getIntent().getStringExtra("orderType"));
                                    paymentActivity.putExtra("reasonMap",getIntent().getStringExtra("reasonMap"));
                                }else{
                                    paymentActivity.putExtra("hId", hawkerId);
                                    paymentActivity.putExtra("hawkerName", hawkerName);
                                    paymentActivity.putExtra("mobile", hawkerMobile);
                                    paymentActivity.putExtra("orderType", orderType);
                                }

                                if (getIntent().hasExtra("isCIOrder")){
                                    paymentActivity.putExtra("isCIOrder","isCIOrder");
                                }
                                // otpStatus and otpType are forwarded only when the reply holds
                                // them under data; PaymentActivity gets no such extras otherwise.
                                if(response != null) {
                                    JSONObject object = new JSONObject(response);
                                    if(object.has("data")) {
                                        JSONObject jsonObject = object.getJSONObject("data");
                                        if(jsonObject.has("otpStatus")) {
                                            paymentActivity.putExtra("otpStatus",jsonObject.getString("otpStatus"));
                                        }
                                        if(jsonObject.has("otpType")) {
                                            paymentActivity.putExtra("otpType",jsonObject.getString("otpType"));
                                        }
                                    }
                                }

                                paymentActivity.putExtra("orderType",orderType);
                                Log.d("orderType",orderType);
                                startActivity(paymentActivity);
                            } else {
                                Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("afsafafafaf", "Catch " + e.getMessage());
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent, loader);
                Log.e("afsafafafaf", String.valueOf(error.getMessage()));
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return Utils.getHeader();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("MOBILENO", hawkerMobile);
                params.put("OTP", otp);
                params.put("orderType", orderType);


                // The reason id is sent only while the spinner shows a reason; normal codes, with
                // empty spinner text, send an empty value.
                if(otpReason.getText().toString().length()==0){
                    params.put("strReasonId","");

                }else {
                    params.put("strReasonId", strReasonId);

                }
                Log.d(TAG, "MURn MOBILE " + mobile);
                return params;
            }
        };


        mRequestque.add(orderRequest);
    }

    /**
     * Concatenates the boxes in order. Only the first box is trimmed; the caller then removes any
     * remaining spaces.
     */
    private String fetchOtp() {
        return mOtp1Et.getText().toString().trim() +
                mOtp2Et.getText().toString() + mOtp3Et.getText().toString() + mOtp4Et.getText().toString();
    }


}
