/*
 * Runs the sign-in screen. On start, a stored login step sends a user who is already signed in
 * straight to a home screen; otherwise a user-type picker opens, and its result decides whether
 * the first field takes a mobile number or an employee id. Submitting checks the inputs and posts
 * them through one of two login paths; on success each path copies menu, notification, user and
 * role data into sp and saves the login step that onCreate reads on later launches. Roles "2" and
 * "3" then report device location and model before moving on, while role "6" goes straight to the
 * night-incharge home. Every resume also checks the app version against the server, and a
 * forgot-password dialog requests an OTP before opening the verify screen.
 */
package com.db.nps.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.Api.DataResponseListener;
import com.db.nps.Api.NPSalesApi;
import com.db.nps.R;
import com.db.nps.model.nightInchargeLogin.LOGINUSERDETAILS;
import com.db.nps.model.nightInchargeLogin.NightInchargeLoginModel;
import com.db.nps.model.nightInchargeLogin.USERDATA;
import com.db.nps.network.GPSTracker;
import com.db.nps.network.JsonParsor;
import com.db.nps.pojo.DeviceInfo;
import com.db.nps.pojo.LoginModel;
import com.db.nps.pojo.MenuPojo;
import com.db.nps.pojo.NotificationsPojo;
import com.db.nps.utils.AppDeviceInfo;
import com.db.nps.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.dialog.MaterialDialogs;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields sp, gson, mRequestQue and gpsTracker are not declared here, so they come from
 * ParentActivity; every network call below is queued on mRequestQue and every persisted value goes
 * through sp.
 */
public class LoginActivity extends ParentActivity {
    @BindView(R.id.mobileno)
    TextInputEditText mMobile;
    @BindView(R.id.textinputlayoutMobile)
    TextInputLayout textinputlayoutMobile;

    @BindView(R.id.password)
    TextInputEditText mPassword;
    @BindView(R.id.submit)
    MaterialButton mLogin;
    @BindView(R.id.forgetpassword)
    MaterialButton mForgotPassword;
    @BindView(R.id.contentParent)
    LinearLayout mContentParent;
    @BindView(R.id.loader)
    RelativeLayout mLoader;
    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.tvChangeLoginType)
    MaterialButton tvChangeLoginType;

    /**
     * Stays empty until the picker returns. "1" selects the mobile-number login, and any other
     * non-empty value, such as "2", goes to nightInchargeLogin.
     */
    String loginType = "";
    /**
     * Built once in onCreate and reused; showAdminConntact looks up its views again each time it
     * opens.
     */
    Dialog forgetPasswordDialog;

    private AppCompatEditText edMobileNumber;
    private AppCompatTextView btnSendOTP;
    MaterialAlertDialogBuilder materialAlertDialogBuilder;
    /**
     * Holds the number last submitted in the forgot-password dialog. sendOTP's success handler
     * reads this field rather than its own parameter, so the field must still hold the same number
     * when the response arrives.
     */
    String strMobile;
    /**
     * Static handle on the live instance, used as a Toast context in checkDataAndLogin; onDestroy
     * clears it only while it still points at the instance being destroyed.
     */
    public static AppCompatActivity mainActivity;
    /**
     * Set by login's response handler and read again inside setUserInfo's response handler to
     * choose the next screen, so it must be filled before setUserInfo runs.
     */
    private LoginModel loginModel;
    private NightInchargeLoginModel nighInchargeLoginModel;
    @BindView(R.id.footer)
    FrameLayout footer;
    private BottomSheetDialog mBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = LoginActivity.this;
        // Step "1" is saved by the mobile login and step "6" by the night-incharge login. finish()
        // only schedules the close, so the rest of onCreate still runs and binds the layout on
        // these paths too.
        if (sp.getLoginSteps().equals("1")) {
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else if (sp.getLoginSteps().equalsIgnoreCase("6")) {
            Intent intent = new Intent(LoginActivity.this, HomeScreenForNightIncharge.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // With no saved step, the picker opens; its choice comes back through onActivityResult
            // under request code 2.
            selectUserType();
        }
        // A window feature must be requested before setContentView, or Android throws, so this
        // order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the @BindView fields resolve; the listeners set below
        // depend on those bound views.
        ButterKnife.bind(this);
        forgetPasswordDialog = new Dialog(this);
        forgetPasswordDialog.setContentView(R.layout.custom_forget_password);
        forgetPasswordDialog.setCancelable(true);
        mForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdminConntact();
            }
        });
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDataAndLogin();
            }
        });
        tvChangeLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUserType();
            }
        });

        version.setText(Utils.getVersion(this));
    }

    /**
     * Request code 2 is the value onActivityResult matches. tvChangeLoginType reopens the picker,
     * so the type can change any number of times before submitting.
     */
    private void selectUserType() {
        Intent intent = new Intent(LoginActivity.this, SelectUserTypeActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Checks run in this order: the type-specific check of the first field, then the password,
     * then whether a type was chosen. Example: with no type chosen, "98765" and "pw" pass the
     * first two checks, and the user gets "Please Select a Login Type".
     */
    private void checkDataAndLogin() {


        String mobile = mMobile.getText().toString().trim();
        String password = mPassword.getText().toString().trim();

        if (loginType.equalsIgnoreCase("1")) {

            // Only a minimum length is checked, with no check for digits: "98765" (5 chars) is
            // rejected, while an 11-character entry passes.
            if (mobile.length() < 10) {
                mMobile.setError("Invalid Mobile Number");
                Toast.makeText(getApplicationContext(), "Invalid Mobile Number", Toast.LENGTH_LONG).show();
                return;
            }


        } else if (loginType.equalsIgnoreCase("2")) {

            // For employee-id login the field only has to be non-empty after trimming.
            if (TextUtils.isEmpty(mobile)) {
                Toast.makeText(mainActivity, "Please Enter Employee Id!!", Toast.LENGTH_SHORT).show();

                return;
            }


        }


        if (password.isEmpty()) {
            mPassword.setError("Invalid Password");
            Toast.makeText(getApplicationContext(), "Invalid Password", Toast.LENGTH_LONG).show();
            return;
        }

        if (loginType.equalsIgnoreCase("")) {
            Toast.makeText(mainActivity, "Please Select a Login Type", Toast.LENGTH_SHORT).show();
        } else {

            // Only "1" takes the network-checked mobile login; every other non-empty type goes to
            // nightInchargeLogin.
            if (loginType.equalsIgnoreCase("1")) {
                checkNetworkAndLogin(mobile, password);
            } else {
                nightInchargeLogin(mobile, password);
            }
        }

    }

    /**
     * This path shows no loader.
     */
    private void nightInchargeLogin(String mobile, String password) {
        Toast.makeText(this, "Test", Toast.LENGTH_LONG).show();

        // Without a network, no request is made and only the no-internet message appears.
        if (Utils.isNetworkAvailable()) {
            NPSalesApi.getInstance().login_noi(mobile, password, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {

                    try {
                        // JsonParsor.isReqSuccesful decides success. On failure, the text returned
                        // by JsonParsor.simpleParser is shown and nothing is stored.
                        if (JsonParsor.isReqSuccesful(response)) {
                            nighInchargeLoginModel =
                                    gson.fromJson(response, NightInchargeLoginModel.class);
                            nighInchargeLoginModel.getData().getUSERDATA();
                            // The anonymous TypeToken subclass keeps the generic list type, so
                            // Gson writes the menu data as an ArrayList<MenuPojo> JSON array
                            // before it is stored through sp.
                            Type type = new TypeToken<ArrayList<MenuPojo>>() {
                            }.getType();
                            String Menuresponse = gson.toJson(nighInchargeLoginModel.getData().getAppMenuData(), type);
                            sp.setMenu(Menuresponse);
                            Type type1 = new TypeToken<ArrayList<NotificationsPojo>>() {
                            }.getType();
                            String responseNotification = gson.toJson(nighInchargeLoginModel.getData().getNotificationData(), type1);
                            sp.setNotification(responseNotification);
                            // Menu, notification and user details are written before the role
                            // check, so they stay in sp even when the role is not "6".
                            LOGINUSERDETAILS userDetails = nighInchargeLoginModel.getData().getLOGINUSERDETAILS();
                            sp.setUserInfo("USER_MOBILE_NUMBER", mobile);
                            sp.setUserInfo("USER_ID", userDetails.getId());
                            sp.setData("TEMP_USER_ID", userDetails.getId());
                            sp.setUserInfo("USER_NAME", userDetails.getFirstName() + " " + userDetails.getLastName());
                            sp.setUserInfo("USER_EMAIL", userDetails.getWorkEmail());

                            // Only role "6" gets a login step and moves on. For any other role the
                            // handler ends here with no message and the user stays on this screen.
                            if (nighInchargeLoginModel.getData().getUSERROLE().equals("6")) {
                                if (nighInchargeLoginModel.getData().getUSERDATA() == null) {
                                    Toast.makeText(getApplicationContext(), "user data not found", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                USERDATA userData = nighInchargeLoginModel.getData().getUSERDATA();
                                sp.setId("id", userData.getId());
                                sp.setEmployeeId("emp_id", userData.getEmpId());
                                sp.setPlantId("plant_id", userData.getPlantId());
                                sp.setPlantName("plantName", userData.getPlantName());
                                sp.setUnitId("UNIT_ID", userData.getUnitId());
                                sp.setUserRole("USER_ROLE", nighInchargeLoginModel.getData().getUSERROLE());
                                // Step "6" makes onCreate forward to HomeScreenForNightIncharge on
                                // the next launch.
                                sp.setLoginSteps("6");
                                Toast.makeText(getApplicationContext(), "Login Successfully", Toast.LENGTH_LONG).show();

                                // This intent has no task flags, unlike the forwards in onCreate;
                                // finish() takes the login screen off the back stack.
                                startActivity(new Intent(LoginActivity.this, HomeScreenForNightIncharge.class));
                                finish();

                            }


                        } else {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onData_FailureResponse(String response) {
                    // Shows the server's text, or "Login failed" when that text is empty.
                    Toast.makeText(getApplicationContext(), TextUtils.isEmpty(response) ? "Login failed" : response, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }


    private void checkNetworkAndLogin(String mobile, String password) {
        if (Utils.isNetworkAvailable()) {
            login(mobile, password);
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the number and password as form fields. The response is read twice: once with org.json
     * to save unit ids, then through Gson into LoginModel for everything else.
     */
    private void login(final String mobile, final String password) {
        // The loader is hidden at the top of both the response and the error listener, so it
        // clears whatever the outcome.
        Utils.showLoader(mContentParent, mLoader);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/user/login", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, mLoader);
                Log.e("Login Res", response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    Log.e("LoginResponseCI", response);
                    // The value is thrown away, but getString still throws when "status" is
                    // missing, which skips the unit-id loop below.
                    jsonObject.getString("status");

                    JSONObject jobj = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = jobj.getJSONArray("USERDATA");

                    // Each entry overwrites UNIT_ID, so the last one wins. Example: entries with
                    // UNITID A, B and C leave C stored.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        sp.setUnitId("UNIT_ID", jo.getString("UNITID"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("MUR", "MUR Login onResponse : " + response);
                try {

                    if (JsonParsor.isReqSuccesful(response)) {
                        Log.d("MUR", "MUR Login onResponse: " + 1);

                        loginModel = gson.fromJson(response, LoginModel.class);


                        // The null checks run top to bottom and the first failure shows its
                        // message and returns before anything is written to sp.
                        if (loginModel == null) {

                            Toast.makeText(getApplicationContext(), "response not found", Toast.LENGTH_LONG).show();
                            return;

                        } else if (loginModel.getData() == null) {

                            Toast.makeText(getApplicationContext(), "data record found", Toast.LENGTH_LONG).show();
                            return;
                        } else if (loginModel.getData().getUSERROLE() == null) {

                            Toast.makeText(getApplicationContext(), "user id not found", Toast.LENGTH_LONG).show();
                            return;
                        } else if (loginModel.getData().getUSERDATA() == null) {

                            Toast.makeText(getApplicationContext(), "user data not found", Toast.LENGTH_LONG).show();
                            return;
                        } else if (loginModel.getData().getAppMenuData() == null) {

                            Toast.makeText(getApplicationContext(), "menu data not found", Toast.LENGTH_LONG).show();
                            return;
                        }

                        Type type = new TypeToken<ArrayList<MenuPojo>>() {
                        }.getType();
                        String Menuresponse = gson.toJson(loginModel.getData().getAppMenuData(), type);
                        sp.setMenu(Menuresponse);
                        Type type1 = new TypeToken<ArrayList<NotificationsPojo>>() {
                        }.getType();
                        String responseNotification = gson.toJson(loginModel.getData().getNotificationData(), type1);
                        sp.setNotification(responseNotification);
                        LoginModel.LoginUserDetails userDetails = loginModel.getData().getLOGINUSERDETAILS();

                        // The stored mobile number is the one the user typed, not a value from the
                        // response.
                        sp.setUserInfo("USER_MOBILE_NUMBER", mobile);
                        sp.setUserInfo("USER_ID", userDetails.getId());
                        // TEMP_USER_ID is read back by setUserInfo as the "uid" parameter.
                        sp.setData("TEMP_USER_ID", userDetails.getId());
                        sp.setUserInfo("USER_NAME", userDetails.getFirst_name() + " " + userDetails.getLast_name());
                        sp.setUserInfo("USER_EMAIL", userDetails.getWork_email());


                        // Role "2" is tied to one depot: the first USERDATA entry supplies the
                        // depot id, unit name, depot name and user id.
                        if (loginModel.getData().getUSERROLE().equals("2")) {

                            if (loginModel.getData().getUSERDATA() == null) {
                                Toast.makeText(getApplicationContext(), "user data not found", Toast.LENGTH_LONG).show();
                                return;
                            }

                            // Only index 0 is used. An empty list shows a message and returns, so
                            // no login step is saved.
                            if (loginModel.getData().getUSERDATA().size() > 0) {
                                LoginModel.UserData userData = loginModel.getData().getUSERDATA().get(0);
                                sp.setDepotId("DEPOT_ID", userData.getDEPOTID());
                                // String.toLowerCase() with no argument uses the device's default
                                // locale.
                                sp.setDepotUnitName(userData.getUNITNAME().toLowerCase());
                                sp.setDepotName(userData.getDEPOTNAME());
                                sp.setUserId("userId", userData.getUSER_ID());
                                sp.setUserRole("USER_ROLE", loginModel.getData().getUSERROLE());
                                // Step "1" is saved before setUserInfo, so on later launches
                                // onCreate sends both role "2" and role "3" to HomeActivity, even
                                // if setUserInfo stops early.
                                sp.setLoginSteps("1");
                                Toast.makeText(getApplicationContext(), "Login Successfully", Toast.LENGTH_LONG).show();


                                setUserInfo();

                            } else {
                                Toast.makeText(getApplicationContext(), "no user data not found", Toast.LENGTH_LONG).show();
                                return;

                            }
                        }


                        // Role "3" saves the whole USERDATA list as a JSON depot list, with no
                        // size check, and is sent to DepotListActivity by setUserInfo.
                        if (loginModel.getData().getUSERROLE().equals("3")) {
                            sp.setUserRole("USER_ROLE", loginModel.getData().getUSERROLE());
                            sp.setLoginSteps("1");
                            Toast.makeText(getApplicationContext(), "Login Successfully", Toast.LENGTH_LONG).show();

                            Type type2 = new TypeToken<ArrayList<LoginModel.UserData>>() {
                            }.getType();

                            Log.d("logindata", gson.toJson(loginModel.getData().getUSERDATA(), type2));

                            sp.setDepotList(gson.toJson(loginModel.getData().getUSERDATA(), type2));

                            setUserInfo();

                        }

                    } else {
                        Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure here shows the exception message to the user.
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Utils.hideLoader(mContentParent, mLoader);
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
                params.put("USER_MOBILE_NUMBER", mobile);
                params.put("USER_PASSWORD", password);

                return params;
            }


        };
        // Each request passes through Utils.setVolleyTimeout before it is queued.
        mRequestQue.add(Utils.setVolleyTimeout(request));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the picker and the OTP screen, so each
        // return sends a fresh version request.
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance being destroyed late from clearing the static
        // handle a newer instance has already set.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    MaterialDialogs materialDialogs;
    AlertDialog alertDialog;


    /**
     * The dialog is shown before its views are looked up. The click listener is set again on each
     * call and replaces the previous one.
     */
    private void showAdminConntact() {
        forgetPasswordDialog.show();

        edMobileNumber = forgetPasswordDialog.findViewById(R.id.edMobileNumber);
        btnSendOTP = forgetPasswordDialog.findViewById(R.id.btnSendOTP);

        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(LoginActivity.this);
                strMobile = edMobileNumber.getText().toString();

                // The number must be exactly 10 characters and is not trimmed, unlike the login
                // fields. Example: "12345" gives the "Valid Mobile Number" message.
                if (strMobile.length() == 0) {
                    Toast.makeText(LoginActivity.this, "Please Enter Mobile Number!!", Toast.LENGTH_SHORT).show();
                } else if (strMobile.length() != 10) {
                    Toast.makeText(LoginActivity.this, "Please Enter Valid Mobile Number!!", Toast.LENGTH_SHORT).show();
                } else {
                    sendOTP(strMobile);
                }
            }
        });
    }

    private void sendOTP(final String mobileNumber) {
        // The dialog is closed and its field cleared before the request, so after a failure the
        // user has to reopen it and type the number again.
        forgetPasswordDialog.dismiss();
        edMobileNumber.setText("");

        Utils.showLoader(mContentParent, mLoader);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/otp/forgetPasswordOTP", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.hideLoader(mContentParent, mLoader);
                Log.d("RS_", "OTP Response" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("status");
                    // The status is compared to "Success" without regard to case. The server
                    // message is shown either way, and only success opens ForgetPasswordVerifyOTP
                    // with the number under "mobileNumber".
                    if (msg.equalsIgnoreCase("Success")) {
                        Toast.makeText(LoginActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(LoginActivity.this, ForgetPasswordVerifyOTP.class);
                        intent.putExtra("mobileNumber", strMobile);
                        startActivity(intent);
                    } else {
                        Toast.makeText(LoginActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.hideLoader(mContentParent, mLoader);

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
                HashMap<String, String> params = new HashMap<>();
                params.put("MOBILENO", mobileNumber);
                return params;
            }
        };
        mRequestQue.add(Utils.setVolleyTimeout(request));

    }

    private void showDialog() {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle("App update")
                .setMessage("please update your app to newer version")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(getApplicationContext(), "App updating...", Toast.LENGTH_LONG).show();

                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                        } catch (ActivityNotFoundException anfe) {
                            // no store app installed, fall back to the web page
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                    }
                });
        // With cancel disabled, the back key and taps outside cannot close the dialog; only the
        // button can.
        builder.setCancelable(false);

        // create() builds the dialog without showing it; it appears only when show() is called on
        // alertDialog.
        alertDialog = builder.create();

    }

    /**
     * Sends location, device id, model and app version for the user in TEMP_USER_ID, then picks
     * the next screen once the server answers. It is called only from the role "2" and role "3"
     * branches of login.
     */
    private void setUserInfo() {


        gpsTracker = new GPSTracker(LoginActivity.this);

        gpsTracker.getLocation();

        DeviceInfo mdeviceInfo = AppDeviceInfo.getDeviceInfo(this);

        // A reading of exactly (0.0, 0.0) counts as no fix: the method stops with a message, sends
        // nothing and does not navigate.
        if (gpsTracker.getLongitude() == (0.0) && gpsTracker.getLatitude() == (0.0)) {

            Toast.makeText(this, "No lat long", Toast.LENGTH_LONG).show();
            return;
        }

        mdeviceInfo.setLongitude(String.valueOf(gpsTracker.getLongitude()));
        mdeviceInfo.setLatitude(String.valueOf(gpsTracker.getLatitude()));

        // Falls back to "Unknown" when Build.MODEL is null.
        if (Build.MODEL != null) {
            mdeviceInfo.setDeviceModel(Build.MODEL);
        } else {
            mdeviceInfo.setDeviceModel("Unknown");
        }

        // The JSON is built now but saved only inside the response handler.
        String deviceInfo = gson.toJson(mdeviceInfo, DeviceInfo.class);

        if (Utils.isNetworkAvailable()) {

            StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/user/userLatlong", new Response.Listener<String>() {
                private String TAG = "userinfo";

                @Override
                public void onResponse(String response) {

                    Log.d(TAG, "DeviceInfo onResponse: " + response);


                    try {
                        // The device info is saved on any response, before the success check.
                        sp.setDeviceInfo("DEVICE_INFO", deviceInfo);
                        if (response != null)
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        if (!JsonParsor.isReqSuccesful(response)) {
                            Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
                        }

                        // Navigation happens whatever the server answered. Role "3" goes to
                        // DepotListActivity and every other role to HomeActivity, with NEW_TASK
                        // and CLEAR_TOP.
                        if (loginModel.getData().getUSERROLE().equals("3")) {
                            Intent intent = new Intent(LoginActivity.this, DepotListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {

                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // On a network error only a message appears: there is no navigation, although
                    // the login step is already saved.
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
                    // Each parameter falls back to "0" when its source is null; uid comes from
                    // TEMP_USER_ID, saved during login.
                    params.put("deviceId", mdeviceInfo.getDeviceId() != null ? mdeviceInfo.getDeviceId() : "0");
                    params.put("uid", sp.getData("TEMP_USER_ID") != null ? sp.getData("TEMP_USER_ID") : "0");
                    params.put("latitude", mdeviceInfo.getLatitude() != null ? mdeviceInfo.getLatitude() : "0");
                    params.put("longitude", mdeviceInfo.getLatitude() != null ? mdeviceInfo.getLongitude() : "0");
                    params.put("deviceModel", mdeviceInfo.getDeviceModel() != null ? mdeviceInfo.getDeviceModel() : "0");
                    // The log is written before appVersion is added, so it does not include that
                    // key.
                    Log.e("passing params", String.valueOf(new JSONObject(params)));


                    try {
                        // Sends the versionName string, or "1.0.0" when the package lookup fails.
                        PackageInfo pinfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                        params.put("appVersion", pinfo.versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        params.put("appVersion", "1.0.0");

                        e.printStackTrace();
                    }


                    return params;
                }
            };
            mRequestQue.add(Utils.setVolleyTimeout(request));

        } else {
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the type picker may close without a result, e.g. on back press
        if (requestCode == 2 && data != null && data.getStringExtra("type") != null) {
            loginType = data.getStringExtra("type");

            // "2" changes the hint to Employee Id; any other type shows Mobile Number.
            if (loginType.equalsIgnoreCase("2")) {
                textinputlayoutMobile.setHint("Employee Id");
            } else {
                textinputlayoutMobile.setHint("Mobile Number");
            }

        }
    }

    /**
     * Posts the installed versionCode. Only a "Failed" status raises the update prompt; every
     * other status is ignored, and JSON errors are only logged.
     */
    private void checkVersion() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/checkApiversion", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("Failed")) {


                        // The prompt cannot be cancelled. Update opens the store page and finishes
                        // this activity, so the user cannot continue without leaving the app.
                        new AlertDialog.Builder(LoginActivity.this).setTitle("Update App").setCancelable(false).setMessage("You have older version app, You need to update the Application").setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                String appPackageName = getPackageName();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                                finish();
                            }
                        }).show();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
                PackageInfo pinfo = null;

                try {
                    pinfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // versionCode is the integer build number, not the versionName string; for
                // example, 42 is sent as "42".
                int versionNumber = pinfo.versionCode;
                params.put("version", String.valueOf(versionNumber));

                return params;
            }


        };
        mRequestQue.add(Utils.setVolleyTimeout(request));

    }
}
