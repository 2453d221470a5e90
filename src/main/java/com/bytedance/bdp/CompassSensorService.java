/*
 * Gives a running app's APIs access to device features through one context service. Subclasses
 * supply the compass, Wi-Fi and screen capture objects, and the other getters wrap or alias these.
 * The GPS, clipboard and dial handlers are built here as lambdas over the app context and the
 * current activity. Each getter call makes a new wrapper or lambda, and the lambdas read the
 * system services when they run, not when they are made.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.bytedance.bdp.appbase.base.BaseContext;

import org.jetbrains.annotations.NotNull;

/**
 * The device abilities a running app reaches through one service: motion sensors, Wi-Fi,
 * screenshots (given by the implementation), and the clipboard, the dialer and the GPS switch.
 */
public abstract class CompassSensorService extends AppBaseContextHandler<BaseContext> {
    public CompassSensorService(@NotNull BaseContext context) {
        super(context);
    }

    @NotNull
    public abstract AccelerometerController getCompassApi();

    @NotNull
    public abstract WifiStateMonitor getWifiApi();

    @NotNull
    public abstract ScreenCaptureService getScreenCaptureApi();

    @NotNull
    public AccelerometerController getAccelerometerController() {
        return getCompassApi();
    }

    /**
     * Returns a new Compass wrapper around getCompassApi on every call.
     */
    @NotNull
    public AccelerometerController.Compass getSensorController() {
        return new AccelerometerController.Compass(getCompassApi());
    }

    /**
     * This getter, getWifiMonitor and getWifiInfoManager all return the same getWifiApi object.
     */
    @NotNull
    public WifiStateMonitor getWifiStateMonitor() {
        return getWifiApi();
    }

    @NotNull
    public WifiStateMonitor getWifiMonitor() {
        return getWifiApi();
    }

    @NotNull
    public WifiStateMonitor getWifiInfoManager() {
        return getWifiApi();
    }

    /** A handle on the screenshot listener. */
    @NotNull
    public SensorObserver create() {
        return new SensorObserver(getScreenCaptureApi());
    }

    @NotNull
    public GpsMonitor getGpsMonitor() {
        return () -> {
            // Looked up on every isEnabled call. Without a location service, GPS counts as off.
            LocationManager manager = (LocationManager) getAppContext().getSystemService(Context.LOCATION_SERVICE);
            return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        };
    }

    /** Reads the clipboard's first item as text. */
    @NotNull
    public DataRequester getDataRequester() {
        return callback -> {
            ClipboardManager clipboard = (ClipboardManager) getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                // An internal error is reported only when the clipboard service itself is missing.
                callback.dispatchResult(ApiResult2.FACTORY.internalError("clipboard service unavailable"));
                return;
            }
            ClipData clip = clipboard.getPrimaryClip();
            // coerceToText turns a non-text item, such as a URI or an intent, into text. No clip
            // or an empty clip gives an empty string, not an error.
            CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).coerceToText(getAppContext()) : null;
            callback.dispatchResult(ApiResult2.success(text != null ? text.toString() : ""));
        };
    }

    /** Opens the dialer with the number given. */
    @NotNull
    public MessageHandler getMessageHandler() {
        return (phoneNumber, callback) -> {
            Activity activity = getContext().getCurrentActivity();
            // ACTION_DIAL only fills the number into the dialer; placing the call is left to the
            // user.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            try {
                if (activity != null) {
                    activity.startActivity(intent);
                } else {
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is added only on the application-context
                    // path.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getAppContext().startActivity(intent);
                }
                callback.onCompleted();
            } catch (Exception e) {
                callback.onFailed(e.getMessage());
            }
        };
    }

    public interface GpsMonitor {
        boolean isEnabled();
    }

    public interface DataRequester {
        void requestData(@NotNull OperateResultCallback<String> callback);
    }

    public interface MessageHandler {
        void onMessage(@NotNull String phoneNumber, @NotNull ApiSuccessCallback callback);
    }
}
