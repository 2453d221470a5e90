// Stand-in for the script engine's Monitor: where engine failures are reported. impl is the one in
// use; this default writes them to the Android log.
package com.he;

import android.util.Log;

public class Monitor {
    private static final String TAG = "HeliumMonitor";

    public static Monitor impl = new Monitor();

    public void onAurumInitFail(int code, int heliumCode) {
        Log.e(TAG, "audio init failed: " + code + "/" + heliumCode);
    }

    public void onLoadEffectFail(Throwable t) {
        Log.e(TAG, "effect load failed", t);
    }

    public void onCameraOpenFail(int cameraId, int attempt, Exception e) {
        Log.e(TAG, "camera " + cameraId + " open failed, attempt " + attempt, e);
    }

    public void onHeliumAddViewFail() {
        Log.e(TAG, "add view failed");
    }

    public void onHeliumSetupFail() {
        Log.e(TAG, "setup failed");
    }
}
