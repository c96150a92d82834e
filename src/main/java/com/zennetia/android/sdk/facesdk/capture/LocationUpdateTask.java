/*
 * Reads a location on whatever thread runs this task and publishes it in three places: as text in
 * index 0 of each of the two caller-supplied arrays, and as "latitude, longitude" in
 * activity.geoLocation. For example, the result is "12.5, 77.25", or "0.0, 0.0" when there is no
 * fix. Both arrays must have at least one element.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.location.Location;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

public class LocationUpdateTask implements Runnable {

    public final FaceCaptureActivity activity;
    public final String[] latitudes;
    public final String[] longitudes;

    public LocationUpdateTask(FaceCaptureActivity activity, String[] latitudes, String[] longitudes) {
        this.activity = activity;
        this.latitudes = latitudes;
        this.longitudes = longitudes;
    }

    @Override
    public void run() {
        // Constructing the tracker performs the location query.
        LocationTracker locationTracker = new LocationTracker(activity);
        String.valueOf(locationTracker.getLatitude());
        if (String.valueOf(locationTracker.getLatitude()).isEmpty()) {
            return;
        }
        latitudes[0]= String.valueOf(
                locationTracker.getLatitude());
        // refresh the longitude from the last known location, if any
        Location lastLocation = locationTracker.lastLocation;
        if (lastLocation != null) {
            locationTracker.longitude = lastLocation.getLongitude();
        }
        longitudes[0]= String.valueOf(locationTracker.longitude);
        activity.geoLocation = latitudes[0]
                + ", " + longitudes[0];
    }
}
