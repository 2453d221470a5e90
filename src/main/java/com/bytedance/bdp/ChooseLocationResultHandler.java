/*
 * Handles location picking in two steps. requestLocation starts the picker activity with the
 * optional starting coordinates and the caller's request code. onActivityResult turns the returned
 * intent into an ActivityResultEntity.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.map.AppbrandChooseLocationActivity;
import com.tt.miniapp.maplocate.PoiInfo;
import com.tt.miniapphost.entity.ActivityResultEntity;

import java.io.Serializable;

public class ChooseLocationResultHandler implements ActivityResultHandler {

    @Override
    public ActivityResultEntity onActivityResult(int requestCode, int resultCode, Intent data) {
        double latitude = 0;
        double longitude = 0;
        boolean cancel = true;
        String locationAddress = null;
        String locationName = null;

        if (data != null) {
            Serializable object = data.getSerializableExtra("poi");
            if (object instanceof PoiInfo) {
                cancel = false;
                PoiInfo poiInfo = (PoiInfo) object;
                PoiInfo.Location mapMoveParams = poiInfo.location;
                latitude = mapMoveParams.latitude;
                longitude = mapMoveParams.longitude;

                locationAddress = poiInfo.address;
                locationName = poiInfo.name;
            }
        }

        return new ActivityResultEntity(cancel, latitude, longitude, locationAddress, locationName);
    }

    @Override
    public long getStartTime() {
        return -1;
    }

    @Override
    public boolean requestLocation(@NonNull Activity activity, @Nullable Double preLatitude,
                                   @Nullable Double preLongitude, int requestCode) {

        Intent intent = new Intent(activity, AppbrandChooseLocationActivity.class);
        // The boxed Double is stored without unboxing, so a null starting coordinate does not
        // throw here.
        intent.putExtra("latitude", preLatitude);
        intent.putExtra("longitude", preLongitude);
        activity.startActivityForResult(intent, requestCode);
        // Returns true once the activity has been started.
        return true;
    }
}
