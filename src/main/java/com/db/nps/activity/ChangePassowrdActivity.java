/*
 * Checks the three password fields on the device and only then posts the change to the server.
 * checkDataAndSave is the gate: the first check that fails shows a toast and nothing is sent.
 * changePassword sends the mobile number stored at login together with the old and new passwords.
 * It shows the server's message whatever the outcome and closes the screen only when the reply
 * reports success.
 */
package com.db.nps.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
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
 * Changes the logged-in user's password: the current one, checked by the server against the
 * login mobile number, and the new one typed twice.
 */
public class ChangePassowrdActivity extends ParentActivity {

    private EditText mOldPassword, mNewPassword, mConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passowrd);
        mOldPassword = findViewById(R.id.oldPassword);
        mNewPassword = findViewById(R.id.newPassword);
        mConfirmPassword = findViewById(R.id.confirmPassword);
        Button mSubmit = findViewById(R.id.submit);
        mSubmit.setOnClickListener(v -> checkDataAndSave());
    }

    private void checkDataAndSave() {
        // Both values are trimmed, so surrounding spaces are never sent, and a field holding only
        // spaces counts as empty.
        String oldPassword = mOldPassword.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        // The confirm field has no emptiness check of its own. Once the new password is non-empty,
        // an empty confirm field simply fails the match test below.
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Password Cannot be Empty", Toast.LENGTH_LONG).show();
        } else if (!newPassword.equals(mConfirmPassword.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "Passwords do not match", Toast.LENGTH_LONG).show();
        } else {
            // Passed as arguments, so the request sends the values as they stood at tap time, even
            // if the fields are edited while it runs.
            changePassword(oldPassword, newPassword);
        }
    }

    private void changePassword(String oldPassword, String newPassword) {
        showCustomProgressDialog(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/user/changePassword",
                response -> {
                    hideCustomProgressDialog();
                    try {
                        // The message is shown before the success test, so the user sees the
                        // server's text on success and on failure alike. On failure the screen
                        // stays open with its fields kept, ready for another try.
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
                // The account is named by the mobile number in the stored user info, not by
                // anything typed on this screen.
                params.put("USER_MOBILE_NUMBER", sp.getUserInfo("USER_MOBILE_NUMBER"));
                params.put("USER_PASSWORD", oldPassword);
                params.put("NEW_PASSWORD", newPassword);
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }
}
