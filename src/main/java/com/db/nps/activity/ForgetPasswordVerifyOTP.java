/*
 * Checks the OTP and the new password typed on this screen, then posts them with the mobile number
 * received from the launching intent. The checks run in a fixed order: OTP, then new password,
 * then the match. The first one that fails shows a toast, and no request is made. Every reply that
 * parses has its server message shown, and only a success reply closes the screen.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Second step of a forgotten password: the OTP that otp/forgetPasswordOTP sent to the
 * "mobileNumber" extra, and the new password typed twice. On success it closes, back to
 * LoginActivity.
 */
public class ForgetPasswordVerifyOTP extends ParentActivity {

    private EditText mOtp, mNewPassword, mConfirmPassword;
    /**
     * Read once in onCreate. It is used both in the message on screen and as the "MOBILENO" field
     * of the request.
     */
    private String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_verify_otp);
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        TextView mMessage = findViewById(R.id.message);
        mMessage.setText("A Verification Code has been sent on mobile number " + mobileNumber);
        mOtp = findViewById(R.id.otp);
        mNewPassword = findViewById(R.id.newPassword);
        mConfirmPassword = findViewById(R.id.confirmPassword);
        Button mSubmit = findViewById(R.id.submit);
        mSubmit.setOnClickListener(v -> checkDataAndVerify());
    }

    private void checkDataAndVerify() {
        // Trimmed, so spaces pasted around the code are dropped before it is sent.
        String otp = mOtp.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        // The OTP is checked only for being non-empty. Its length and characters are left for the
        // server to judge.
        if (otp.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter OTP", Toast.LENGTH_LONG).show();
        } else if (newPassword.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Password Cannot be Empty", Toast.LENGTH_LONG).show();
        } else if (!newPassword.equals(mConfirmPassword.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "Passwords do not match", Toast.LENGTH_LONG).show();
        } else {
            verifyOtp(otp, newPassword);
        }
    }

    private void verifyOtp(String otp, String newPassword) {
        showCustomProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/otp/forgetPasswordVerifyOTP",
                response -> {
                    hideCustomProgressDialog();
                    try {
                        // Shown before the success test, so a wrong or expired code shows the
                        // server's reason while the fields stay filled in for a retry.
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        if (JsonParsor.isReqSuccesful(response)) {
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
                Map<String, String> params = new HashMap<>();
                // Unlike ChangePassowrdActivity, the number comes from the intent rather than from
                // stored user info.
                params.put("MOBILENO", mobileNumber);
                params.put("OTP", otp);
                params.put("NEW_PASSWORD", newPassword);
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
