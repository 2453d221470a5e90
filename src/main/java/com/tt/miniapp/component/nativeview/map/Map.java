/*
 * A FrameLayout that draws nothing itself and carries one MapContext for the page's map calls. It
 * also answers the device's position from LocationManager. MapContext starts at scale 16 with
 * location display off, and moveToLocation copies the task's latitude and longitude into it.
 */
package com.tt.miniapp.component.nativeview.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.FrameLayout;

import com.bytedance.bdp.MapAsyncMoveTask;

/**
 * The page's map component (a native view over the page). The host has no map SDK, so the view
 * draws no tiles; it keeps the map's state (centre, scale, whether the user's position is shown)
 * that the page's map calls read and change.
 */
public class Map extends FrameLayout {
    private final MapContext mapContext = new MapContext();

    public Map(Context context) {
        super(context);
    }

    public MapContext getMapContext() {
        return mapContext;
    }

    /**
     * The device's last known position (the most recent of its location providers), or null when
     * it has none. Callers check the location permission first.
     */
    @SuppressLint("MissingPermission")
    public Location getMyLocation() {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Without the location service there is no position to give, so the answer is null.
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers are asked, and the newest fix by time wins. A gps fix at time
        // 1000 and a network fix at 2000 give the network fix. The comparison is strict, so on a
        // tie the provider listed first is kept.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /** The state of one map: its centre, its scale (zoom level, 16 at first) and show-location. */
    public static class MapContext {
        private double latitude;
        private double longitude;
        private float scale = 16f;
        private boolean showLocation;

        public float getScale() {
            return scale;
        }

        public boolean isShowLocation() {
            return showLocation;
        }

        public void moveToLocation(MapAsyncMoveTask move) {
            latitude = move.latitude;
            longitude = move.longitude;
        }
    }
}
