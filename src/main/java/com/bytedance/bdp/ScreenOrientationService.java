/*
 * Keeps, for each activity, the orientation it requested before this service first changed it, so
 * requestOrientation and restoreOrientation work as a pair. Requests may repeat: only the first
 * one stores the old value, and restore both reapplies that value and forgets it. The map holds
 * activities as weak keys, so an activity that is never restored is not kept alive by this map.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.util.ResourceUtil;

import java.util.WeakHashMap;

/**
 * Turns an activity for a component that wants another orientation (a fullscreen video) and
 * turns it back afterwards. The orientation an activity had before the first request is what
 * restoreOrientation gives back.
 */
public class ScreenOrientationService extends ServiceBase {
    private final WeakHashMap<Activity, Integer> savedOrientations = new WeakHashMap<>();

    public ScreenOrientationService(AppbrandApplicationImpl app) {
        super(app);
    }

    /** A null activity is ignored. */
    public void requestOrientation(Activity target, ScreenOrientation orientation) {
        if (target == null) {
            return;
        }
        // Only the first request saves, so a later request cannot overwrite the true original: a
        // portrait activity turned to LANDSCAPE and then to SENSOR_LANDSCAPE still goes back to
        // portrait.
        if (!savedOrientations.containsKey(target)) {
            savedOrientations.put(target, target.getRequestedOrientation());
        }
        ResourceUtil.setScreenOrientation(target, toActivityOrientation(orientation));
    }

    /** Does nothing for an activity that was not turned. */
    public void restoreOrientation(Activity target) {
        if (target == null) {
            return;
        }
        // remove makes restore one-shot; a second call finds nothing and leaves the orientation
        // alone.
        Integer saved = savedOrientations.remove(target);
        if (saved != null) {
            ResourceUtil.setScreenOrientation(target, saved);
        }
    }

    /**
     * PORTRAIT has no case of its own and falls to the default, which maps to
     * SCREEN_ORIENTATION_PORTRAIT.
     */
    private static int toActivityOrientation(ScreenOrientation orientation) {
        switch (orientation) {
            case LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case REVERSE_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case REVERSE_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            case SENSOR_LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            case SENSOR_PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            default:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }
}
