/*
 * Answers from cached fixes only. After a permission check it asks every enabled provider for its
 * last known location, keeps the newest, and sends its coordinates and readings at once. No new
 * fix is requested, so the answer can be old or missing.
 */
package com.bytedance.bdp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * getLocation: the device's latest known position (the most recent fix of any provider), with its
 * accuracy, altitude and speed.
 */
public class GetLocationApi2 extends BaseApiHandler {
    public GetLocationApi2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        Context context = getContext().getApplicationContext();
        // Either fine or coarse permission is enough; the call fails with the system auth denial
        // only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callbackResult(buildSystemAuthDenyResult());
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // A missing location service leaves best null, which ends in the unavailable error below.
        if (manager != null) {
            // getProviders(true) lists only enabled providers.
            for (String provider : manager.getProviders(true)) {
                @SuppressWarnings("MissingPermission")
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix time wins, and on equal times the provider seen first stays; for
                // example, fixes at 1000 and 4000 ms give the one at 4000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        // No enabled provider had any fix, so the answer is an error with code 21101.
        if (best == null) {
            callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "location unavailable", 21101).build());
            return;
        }
        // timestamp is the fix time in milliseconds, as Location reports it.
        callbackOk(new SandboxJsonObject()
                .put("latitude", best.getLatitude())
                .put("longitude", best.getLongitude())
                .put("accuracy", best.getAccuracy())
                .put("altitude", best.getAltitude())
                .put("speed", best.getSpeed())
                .put("timestamp", best.getTime()));
    }
}
