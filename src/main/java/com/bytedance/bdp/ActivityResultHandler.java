/*
 * Contract for a handler that starts a location request from an Activity, with optional
 * coordinates and a request code, and then turns the matching activity result into an
 * ActivityResultEntity.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.ActivityResultEntity;

public interface ActivityResultHandler {
    boolean requestLocation(@NonNull Activity activity, @Nullable Double latitude, @Nullable Double longitude, int requestCode);

    ActivityResultEntity onActivityResult(int requestCode, int resultCode, Intent data);

    long getStartTime();
}
