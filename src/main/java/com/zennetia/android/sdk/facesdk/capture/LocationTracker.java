/*
 * Takes a one-time location reading. refreshLocation asks the network provider for its last known
 * fix first, falls back to GPS only when that gives none, and copies the coordinates into latitude
 * and longitude. The constructor runs it once, so a new tracker already holds whatever fix was
 * available. The listener is registered only for the duration of the read, and its callbacks do
 * nothing.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class LocationTracker implements LocationListener {

    public final Context context;
    // flag for GPS status
    public boolean gpsEnabled = false;
    // flag for network status
    public boolean networkEnabled = false;
    /**
     * Both coordinates stay 0.0 when no fix is found.
     */
    public double latitude; // latitude
    public double longitude; // longitude
    public LocationManager locationManager;
    /**
     * Null until a provider returns a last known fix. It keeps its previous value when both
     * providers are off.
     */
    public Location lastLocation = null;


    public LocationTracker(Context context) {
        this.context = context;
        refreshLocation();
    }

    /**
     * Re-reads the latitude from lastLocation when one exists; otherwise it returns the stored
     * value, which is 0.0 if none was ever set.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    public Location refreshLocation() {
        try {
            // getting GPS status
            locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers disabled, nothing is queried and lastLocation keeps its earlier
            // value.
            if (!gpsEnabled && !networkEnabled) {
            } else {

                if (networkEnabled) {
                    // Minimum 60000 ms and 50 m between updates. The registration is removed once
                    // the last known location has been read.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            50, this);
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }


                // GPS is tried only if the network provider produced no fix, so a network fix
                // always takes precedence.
                if (gpsEnabled && lastLocation == null) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            60000,
                            50, this);
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastLocation;
    }


    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
