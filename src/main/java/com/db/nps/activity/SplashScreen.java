/*
 * A splash screen that fetches a notification image from the server and then moves on to login.
 * onCreate checks connectivity, and showImage POSTs status=1. On a successful reply it loads the
 * returned image_url into the image view with Glide and starts a background thread that waits
 * three seconds before opening LoginActivity. LoginActivity is opened only from that success path;
 * the other outcomes show a toast.
 */
package com.db.nps.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.db.nps.Api.InternetConnection;
import com.db.nps.R;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {
    private static final String TAG = "SplaceScreen_ACTIVITY";
    ImageView imgNotification;
    Thread splashTread;
    private RequestQueue mRequestque;
    Context context;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace_screen);
        imgNotification = findViewById(R.id.imgNotification);
        mRequestque = MyVolley.getInstance().getRequestQueue();
        // Kept so the response listener can pass this activity to Glide.
        context = this;


        // Without a connection only a toast is shown and no request is made.
        if (InternetConnection.checkConnection(context)) {

            showImage();
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }


    }


    private void showImage() {

        // A second connectivity check, this time through Utils, before the request is built.
        if (Utils.isNetworkAvailable()) {
            StringRequest noti = new StringRequest(Request.Method.POST, "https://api.example/api-v2/depot/loginnotification", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        // The reply's "data" object must contain image_url; a missing key throws
                        // JSONException, which is caught below and shown as a toast.
                        if (JsonParsor.isReqSuccesful(response)) {
                            JSONObject object = new JSONObject(response).getJSONObject("data");
                            // equalsIgnoreCase(null) returns false for any string, so this branch
                            // runs whenever image_url is present.
                            if (!object.getString("image_url").equalsIgnoreCase(null)) {
                                RequestOptions requestOptions = new RequestOptions();
                                // The app logo shows while the image loads and replaces it if
                                // loading fails.
                                requestOptions.placeholder(R.drawable.ic_img_app_logo);
                                requestOptions.error(R.drawable.ic_img_app_logo);
                                Glide.with(context).load(object.getString("image_url")).apply(requestOptions).into(imgNotification);
                                StartAnimations();
                                // A separate thread keeps the three-second wait off the main
                                // thread.
                                MyThread myThread = new MyThread();
                                myThread.start();
                            }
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
                    params.put("status", "1");
                    return params;

                }
            };
            // Unlike in SearchHawkerActivity, this request is queued without
            // Utils.setVolleyTimeout, so it keeps the request's default retry policy.
            mRequestque.add(noti);
        }


    }


    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        anim.reset();

        Animation a = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        a.reset();
    }

    class MyThread extends Thread {

        @Override
        public void run() {
            try {
                // An interrupt only prints the stack trace; LoginActivity is still opened
                // afterwards.
                sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // SplashScreen is not finished here, so it stays on the back stack under
            // LoginActivity.
            Intent intent = new Intent(SplashScreen.this,
                    LoginActivity.class);
            startActivity(intent);
        }

    }
}
