/*
 * Base activity that sets up state shared by subclasses: a Gson instance, the app-wide Volley
 * queue, preferences, a GPS tracker and the NPSale application. These are created in onCreate, so
 * subclasses must call super.onCreate before using them. On every resume it registers for
 * connectivity callbacks, reads a location, requests fine-location permission if needed, and shows
 * a "Enable GPS" dialog when location is off. onPause removes the connectivity registration, and
 * onDestroy dismisses the dialog. Connectivity changes go to showSnack, which recolors the status
 * bar. The class also provides helpers to show and hide a circular progress dialog.
 */
package com.db.nps.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.db.nps.NPSale;
import com.db.nps.R;
import com.db.nps.custom.CircularDialog;
import com.db.nps.network.GPSTracker;
import com.db.nps.network.JsonParsor;
import com.db.nps.network.MyVolley;
import com.db.nps.pojo.DeviceInfo;
import com.db.nps.reciver.NetworkStateReciver;
import com.db.nps.storage.MySharedPreferences;
import com.db.nps.utils.AppDeviceInfo;
import com.db.nps.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Also serves as a dialog key listener; onKey returns false, so it never consumes a key.
 */
public class ParentActivity extends AppCompatActivity implements DialogInterface.OnKeyListener
		, NetworkStateReciver.ConnectivityReceiverListener {
	private static final String TAG = "ParentActivity";
	protected Gson gson;
	protected RequestQueue mRequestQue;
	private CircularDialog customProgressDialog;
	/**
	 * Preference store used for device info and stored IDs such as USER_ID and TEMP_USER_ID.
	 */
	protected MySharedPreferences sp;
	AlertDialog alertDialog;
	protected GPSTracker gpsTracker;
	protected NPSale app;

	protected Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pretty printing only affects JSON produced by toJson; parsing with fromJson works the
		// same either way.
		gson = new GsonBuilder().setPrettyPrinting().create();
		// The queue comes from the MyVolley singleton, so requests from every subclass share it.
		mRequestQue = MyVolley.getInstance().getRequestQueue();
		sp = MySharedPreferences.getInstance(this);
		gpsTracker = new GPSTracker(this);
		// The cast requires the application class to be NPSale; any other application class throws
		// ClassCastException here.
		app = (NPSale) getApplicationContext();
		context = getApplicationContext();

		// Built once per activity and reused on each resume. Because it cannot be cancelled and
		// has only a Settings button, pressing that button is the only way to close it.
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Enable GPS");
		alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
		alertDialog.setCancelable(false);
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Settings", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reads the tracker's current coordinates and passes them in the options Bundle of
				// startActivityForResult, using request code 1, while opening the system location
				// settings screen.
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				GPSTracker tracker = new GPSTracker(ParentActivity.this);
				tracker.getLocation();
				double Latitude = tracker.getLatitude();
				double Longitude = tracker.getLongitude();
				Bundle extras = new Bundle();
				extras.putDouble("mlat", Latitude);
				extras.putDouble("mlong", Longitude);
				startActivityForResult(intent, 1, extras);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers this activity for connectivity callbacks on every resume; onPause sets the
		// listener back to null.
		NPSale.getInstance().setConnectivityListener(this);
		// Refreshes the tracker first, then checks permission. A resume after returning from
		// settings therefore re-checks GPS and shows the dialog again if location is still off.
		gpsTracker.getLocation();
		initLocation();
	}

	private void initLocation() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			// Request code 1 is handled in onRequestPermissionsResult, which re-checks GPS once
			// permission is granted.
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
		} else {
			getLocation();
		}
	}

	private void getLocation() {
		if (!gpsTracker.isLocationEnabled(this)) {
			// The isShowing check keeps repeated resumes from calling show() on the dialog while
			// it is already open.
			if (!alertDialog.isShowing()) {
				alertDialog.show();
			}

		}
	}

	private void setLatLong() {
		String deviceJson = sp.getDeviceInfo("DEVICE_INFO");
		if (deviceJson.isEmpty()) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 11 is acted on. It re-checks GPS and, when data is present, logs the
		// coordinates it carries.
		switch (requestCode) {
			case 11:
				getLocation();
				if (data != null) {
					double mlat = data.getExtras().getDouble("mlat");
					double mlong = data.getExtras().getDouble("mlong");
					Log.d("mlat", "" + mlat);
					Log.d("mlong", "" + mlong);

				}
				break;
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		switch (requestCode) {
			case 1: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getLocation();
				}
				return;
			}
		}
	}

	private void setUserInfo() {

		gpsTracker.getLocation();
		final DeviceInfo deviceInfo = AppDeviceInfo.getDeviceInfo(this);
		// A reading with both coordinates exactly 0 counts as having no fix, so nothing is sent.
		// For example, (0.0, 0.0) returns here, while (0.0, 77.1) goes on.
		if (gpsTracker.getLongitude() == 0 && gpsTracker.getLatitude() == 0) {
			return;
		} else {
			Log.d("gpsTracker", gpsTracker.getLongitude() + " : " + gpsTracker.getLatitude());


		}
		deviceInfo.setLongitude(String.valueOf(gpsTracker.getLongitude()));
		deviceInfo.setLatitude(String.valueOf(gpsTracker.getLatitude()));
		// Falls back to "Unknown" when the platform reports no model name.
		if (Build.MODEL != null) {
			deviceInfo.setDeviceModel(Build.MODEL);
		} else {
			deviceInfo.setDeviceModel("Unknown");
		}

		final String jsonDeviceInfo = gson.toJson(deviceInfo, DeviceInfo.class);
		if (Utils.isNetworkAvailable()) {
			StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/api-v2/user/userLatlong",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							Log.d(TAG, "DeviceInfo onResponse: " + response);
							try {
								// The device JSON is saved as soon as any reply arrives, before
								// the reply is checked for success.
								sp.setDeviceInfo("DEVICE_INFO", jsonDeviceInfo);
								if (response != null) {
									Toast.makeText(getApplicationContext(), JsonParsor.simpleParser(response), Toast.LENGTH_LONG).show();
								}
								if (JsonParsor.isReqSuccesful(response)) {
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
					sp.getData("TEMP_USER_ID");
					params.put("deviceId", (deviceInfo.getDeviceId()!=null?deviceInfo.getDeviceId():"0"));
					// The user ID is read from TEMP_USER_ID, and "0" is sent when that entry is
					// null.
					params.put("uid", (sp.getData("TEMP_USER_ID")!=null? sp.getData("TEMP_USER_ID"): "0"));
					params.put("latitude", (deviceInfo.getLatitude()!=null?deviceInfo.getLatitude():"0"));
					params.put("longitude", (deviceInfo.getLatitude()!=null?deviceInfo.getLongitude():"0"));
					params.put("deviceModel", (deviceInfo.getDeviceModel()!=null?deviceInfo.getDeviceModel():"0"));
					try {
						// The version is read from the package manager, with "1.0.0" as the
						// fallback if the package lookup fails.
						params.put("appVersion", getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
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

	/**
	 * Lets subclasses poll the current network state and show it the same way a change callback
	 * would.
	 */
	protected void checkConnection() {
		boolean isConnected = NetworkStateReciver.isConnected();
		showSnack(isConnected);
	}

	/**
	 * Prefers the first child of android.R.id.content, which is the inflated layout. If there is
	 * none, it falls back to the decor view's root.
	 */
	private View getRootView() {
		ViewGroup contentViewGroup = findViewById(android.R.id.content);
		View rootView = null;

		// Check if there's content container (ActionBarActivity)
		if (contentViewGroup != null) {
			rootView = contentViewGroup.getChildAt(0);
		}
		// Nope, use decor view (Activity)
		if (rootView == null) {
			rootView = getWindow().getDecorView().getRootView();
		}
		return rootView;
	}


	@Override
	public void onNetworkConnectionChanged(boolean isConnected) {
		showSnack(isConnected);
	}

	/**
	 * Showing the status in Snackbar
	 */
	private void showSnack(boolean isConnected) {
		// On API 21 and later the status bar uses colorPrimaryDark while connected and turns red
		// while offline.
		if (isConnected) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(Color.parseColor("#ff0000"));
			}
		}
		if (getRootView() != null) {
			// The bar is created indefinite, then moved to the top of the screen at full width by
			// rewriting its layout params.
			Snackbar snackbar = Snackbar
					.make(getRootView(), "OK", Snackbar.LENGTH_INDEFINITE);
			View snackbarView = snackbar.getView();
			FrameLayout.LayoutParams params =
					(FrameLayout.LayoutParams) snackbarView.getLayoutParams();
			params.width = FrameLayout.LayoutParams.MATCH_PARENT;
			params.gravity = Gravity.TOP;
			snackbarView.setLayoutParams(params);
			if (!snackbar.isShown()) {
				snackbar.dismiss();
			} else {
				snackbar.show();
			}
			snackbar.setDuration(1);
			snackbar.setAction("OK", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					snackbar.dismiss();
				}
			});

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the listener registered in onResume so the app object stops referring to this
		// activity once it leaves the foreground.
		NPSale.getInstance().setConnectivityListener(null);
	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing before dropping it keeps it from outliving the
		// destroyed activity's window.
		super.onDestroy();
		gpsTracker = null;
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		alertDialog = null;
	}

	public void showCustomProgressDialog(Context context, boolean isCancelable) {
		// Each call makes a new dialog and overwrites the field, so hideCustomProgressDialog can
		// only close the most recent one.
		customProgressDialog = new CircularDialog(context);
		customProgressDialog.show();
		customProgressDialog.setCancelable(isCancelable);
	}

	public void hideCustomProgressDialog() {
		// Clears the field only when the dialog was showing; a dialog that was already closed
		// keeps its reference until the next show call.
		if (customProgressDialog != null && customProgressDialog.isShowing()) {
			customProgressDialog.dismiss();
			customProgressDialog = null;
		}
	}

	public void showCustomProgressDialog(Context context) {
		// The short form always makes the dialog non-cancelable.
		showCustomProgressDialog(context, false);
	}
	@Override
	public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
		return false;
	}

}
