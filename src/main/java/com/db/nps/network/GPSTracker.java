package com.db.nps.network;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * Location from the LocationManager. It is also a Context (wrapping the one it was made with),
 * since screens use it for toasts. Latitude and longitude stay 0.0 while there is no fix.
 */
public class GPSTracker extends ContextWrapper {

    private final LocationManager locationManager;
    private Location location;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        super(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes the last known fix (GPS first, then network) and asks each enabled provider for a
     * fresh one, which a later read gets. Without location permission nothing changes.
     */
    public Location getLocation() {
        try {
            Location lastKnown = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    if (lastKnown == null) {
                        lastKnown = locationManager.getLastKnownLocation(provider);
                    }
                    LocationManagerCompat.getCurrentLocation(locationManager, provider, null,
                            ContextCompat.getMainExecutor(this), fix -> {
                                if (fix != null) {
                                    setLocation(fix);
                                }
                            });
                }
            }
            if (lastKnown != null) {
                setLocation(lastKnown);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }

    private void setLocation(Location fix) {
        location = fix;
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * True when location services are on (GPS or network).
     */
    public boolean isLocationEnabled(Context context) {
        return LocationManagerCompat.isLocationEnabled(
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }
}
