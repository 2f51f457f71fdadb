/*
 * Shows where a truck is relative to its depot by polling a vehicle-location web API. The depot
 * coordinates, device id and dropping point arrive as intent extras in onCreate, which then starts
 * a GetTruckData task; the refresh icon starts another. Each task fetches the raw response off the
 * main thread, and onPostExecute parses the truck's latitude, longitude and speed. It then
 * reverse-geocodes the truck position into an address, shows the straight-line depot-to-truck
 * distance in kilometres, and reveals the directions button. That button opens a maps route built
 * from the depot and truck coordinates most recently stored by a successful fetch.
 */
package com.db.nps.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.db.nps.R;
import com.db.nps.network.GPSTracker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

public class VehicleTrackingActivity extends ParentActivity {
    public boolean isFirstTime = true;
    private GoogleMap mMap;
    String deviceId, droppingPlace;
    AppCompatButton btnGetDirection;
    Marker marker1, marker2;
    /**
     * Depot position, parsed once from string extras in onCreate; a missing or non-numeric extra
     * makes parseDouble throw there.
     */
    Double depoLat, depoLong;
    /**
     * Truck position, null until the first successful fetch and overwritten by every later one;
     * the directions button reads whatever values are current when it is tapped.
     */
    Double truckLat, truckLong;
    AppCompatTextView tvAddress;

    AppCompatImageView imgRefresh, imgBack;
    ProgressDialog dialog;
    Marker truckMarker, depoMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking);

        imgRefresh = findViewById(R.id.imgRefresh);
        dialog = new ProgressDialog(this);
        dialog.setTitle("Loading Data");
        dialog.setMessage("Please wait..!!!");
        dialog.setCancelable(false);
        btnGetDirection = findViewById(R.id.btnGetDirection);
        tvAddress = findViewById(R.id.tvAddress);
        imgBack = findViewById(R.id.imgBack);
        gpsTracker = new GPSTracker(this);

        depoLat = Double.parseDouble(getIntent().getStringExtra("DEPO_LATITUDE"));
        depoLong = Double.parseDouble(getIntent().getStringExtra("DEPO_LONGITUDE"));
        deviceId = getIntent().getStringExtra("DEVICE_ID");
        droppingPlace = getIntent().getStringExtra("DROPPING_POINT");
        // The button only becomes visible after a parse has set truckLat and truckLong, so the
        // route normally has both endpoints filled.
        btnGetDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String geoUri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + depoLat + "," + depoLong + "&daddr=" + truckLat + "," + truckLong;
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(geoUri));
                startActivity(Intent.createChooser(intent, "Select an application"));

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new, independent task rather than reusing one, because an
                // AsyncTask instance can be executed only once.
                new GetTruckData().execute();
            }
        });

        new GetTruckData().execute();

    }


    /**
     * Runs the location request on a background thread and updates the screen on the main thread,
     * hiding the progress dialog on every path through onPostExecute.
     */
    private class GetTruckData extends AsyncTask<Void, Void, String> {
        /**
         * Reads the entity stream in chunks of up to 4096 bytes until read reports end of stream,
         * decoding each chunk with the platform default charset.
         */
        protected String getASCIIContentFromEntity(HttpEntity entity)
                throws IllegalStateException, IOException {
            InputStream in = entity.getContent();
            StringBuffer out = new StringBuffer();
            int n = 1;
            while (n > 0) {
                byte[] b = new byte[4096];
                n = in.read(b);
                if (n > 0)
                    out.append(new String(b, 0, n));
            }
            return out.toString();
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            // The device id is URL-encoded and appended after a comma as the argument of the
            // location command.
            String url = "http://vahantrack.com/api/api.php?api=user&ver=1.0&key=YOUR_API_KEY&cmd=OBJECT_GET_LOCATIONS," + Uri.encode(deviceId);
            Log.e("URL1", "OBJECT_GET_LOCATIONS," + deviceId);
            HttpGet httpGet = new HttpGet(url);
            String text = null;
            try {
                HttpResponse response = httpClient.execute(httpGet, localContext);
                HttpEntity entity = response.getEntity();
                text = getASCIIContentFromEntity(entity);

            } catch (Exception e) {
                // A failure yields the exception's message instead of JSON, so onPostExecute's
                // parse raises JSONException and only hides the dialog; a null message takes the
                // else branch.
                return e.getLocalizedMessage();
            }

            return text;
        }

        @Override
        protected void onPreExecute() {
            showCustomProgressDialog(VehicleTrackingActivity.this, false);
        }

        @Override
        protected void onPostExecute(String results) {
            if (results != null) {
                try {
                    Log.e("Res", results);
                    AppCompatTextView tvSpeed = findViewById(R.id.tvSpeed);
                    AppCompatTextView tvDistance = findViewById(R.id.tvDistance);
                    JSONObject jsonObject = new JSONObject(results);
                    // The response is keyed by device id, so the object under deviceId holds this
                    // truck's lat, lng and speed as strings.
                    JSONObject truckLoc = jsonObject.getJSONObject(deviceId);
                    truckLat = Double.parseDouble(truckLoc.getString("lat"));
                    truckLong = Double.parseDouble(truckLoc.getString("lng"));
                    tvSpeed.setText(truckLoc.getString("speed") + " " + "km/hr");

                    Location depotLocation = new Location("DepoLocation");
                    depotLocation.setLatitude(depoLat);
                    depotLocation.setLongitude(depoLong);
                    tvAddress.setText(getAddress(truckLat, truckLong));

                    Location trucklocation = new Location("TruckLocation");
                    trucklocation.setLatitude(truckLat);
                    trucklocation.setLongitude(truckLong);

                    // distanceTo gives the straight-line distance in metres; dividing by 1000
                    // converts it to kilometres.
                    double distance = (depotLocation.distanceTo(trucklocation)) / 1000;
                    // Rounds to two decimals: 12345.6 m gives 12.3456 km, times 100 is 1234.56,
                    // Math.round gives 1235, and dividing the float 1235 by 100 gives 12.35.
                    float distanceInKms = (float) Math.round(distance * 100) / 100;
                    String dist = String.valueOf(distance);
                    tvDistance.setText(distanceInKms + " km");
                    btnGetDirection.setVisibility(View.VISIBLE);

                    hideCustomProgressDialog();


                } catch (JSONException e) {
                    hideCustomProgressDialog();
                    e.printStackTrace();
                }
            } else {
                hideCustomProgressDialog();
            }

        }


    }

    // great-circle distance in statute miles
    private double distance(double lat1, double lng1, double lat2, double lng2) {
        double theta = lng1 - lng2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        return dist * 60 * 1.1515;
    }

    /**
     * Asks the Geocoder for at most one address at the given point and joins its first address
     * line, locality and country name with spaces. Returns an empty string when the lookup throws
     * IOException or finds nothing.
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder gcd = new Geocoder(this, Locale.getDefault());

        // create a list to contain the result address
        List<Address> addresses = null;
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        String addre = addresses.get(0).getAddressLine(0);
        String city = addresses.get(0).getLocality();
        String state = addresses.get(0).getAdminArea();
        String country = addresses.get(0).getCountryName();
        String postalCode = addresses.get(0).getPostalCode();
        String knownName = addresses.get(0).getFeatureName();
        String address = addre + " " + city + " " + country;
        return address;
    }


    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }
}
