/*
 * A cross-process handler that ignores its input and asks the location service for the last fix of
 * every enabled provider. It returns the fix with the latest time as latitude, longitude, accuracy
 * and time entries.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/**
 * Answers the host's last known location (the newest of the device's location providers); null
 * when there is none or the app may not read it.
 */
public class LocationHandler implements CrossProcessHandler {
    @Override
    public CrossProcessDataEntity process(@Nullable CrossProcessDataEntity data) {
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        try {
            // getProviders(true) lists only enabled providers; a provider with no stored fix
            // returns null and is passed over.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The strict comparison keeps the first of two fixes that have equal times.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        if (newest == null) {
            return null;
        }
        return new CrossProcessDataEntity.Builder()
                .put("latitude", newest.getLatitude())
                .put("longitude", newest.getLongitude())
                .put("accuracy", newest.getAccuracy())
                .put("time", newest.getTime())
                .build();
    }

    @NonNull
    @Override
    public String getType() {
        return "getLocation";
    }
}
