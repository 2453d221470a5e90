/*
 * Static device helpers: identifiers, connectivity, a header setting, the camera folder and the
 * brand. The device id and install id are resolved lazily. Each is taken first from the host's
 * init params and otherwise from the AppLog header, then cached in a static field. An id is only
 * reused once it passes isValidId, so a missing value is looked up again on the next call.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.json.JSONObject;

import com.tt.miniapphost.AppbrandContext;

public class DeviceUtils {

    /**
     * "0" is deliberately invalid, so the first call always performs a lookup.
     */
    private static String cachedDeviceId = "0";
    private static String cachedIid = "0";

    public static String getDeviceId() {
        if (isValidId(cachedDeviceId)) {
            return cachedDeviceId;
        }

        // Init params take priority; the header is consulted only when they give no valid id.
        if (AppbrandContext.getInst().getInitParams() != null) {
            cachedDeviceId = AppbrandContext.getInst().getInitParams().getDeviceId();
        }
        if (isValidId(cachedDeviceId)) {
            return cachedDeviceId;
        }

        JSONObject appConfig = AppLogHelper.getHeader();
        if (appConfig != null) {
            // A header without device_id stores "0", which is invalid, so the next call tries both
            // sources again.
            cachedDeviceId = appConfig.optString("device_id", "0");
        }
        // May still be an invalid value such as "0"; callers get it as is.
        return cachedDeviceId;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
        if (networkInfo != null) {
            // Returns true on the first network that is both available and connected; a null array
            // or no match gives false.
            for (int i = 0; i < networkInfo.length; i++) {
                if (networkInfo[i].isAvailable() && networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isValidId(String id) {
        // Rejects empty strings, the literal "null" and "0"; for example "12345" passes, while
        // "null" and "0" fail.
        return !TextUtils.isEmpty(id) && !TextUtils.equals(id, "null") && !TextUtils.equals(id, "0");
    }


    /**
     * Same resolution order as getDeviceId, using the init params' install id and the header key
     * "iid".
     */
    public static String getIid() {
        if (isValidId(cachedIid)) {
            return cachedIid;
        }

        if (AppbrandContext.getInst().getInitParams() != null) {
            cachedIid = AppbrandContext.getInst().getInitParams().getInstallId();
        }
        if (isValidId(cachedIid)) {
            return cachedIid;
        }

        JSONObject appConfig = AppLogHelper.getHeader();
        if (appConfig != null) {
            cachedIid = appConfig.optString("iid", "0");
        }
        return cachedIid;
    }

    public static boolean isNewHeaderEnabled() {
        // The setting defaults to 0 when absent; only the value 1 enables the new header.
        int headUniteType = ConfigSettings.getInt(AppbrandContext.getInst().getApplicationContext(), 0, ConfigKey.TT_TMA_HEADER_UNITE,
                ConfigKey.HeaderUnite.IS_NEW_HEADER);
        return headUniteType == 1;
    }

    /** Whether the device has the usual camera folder, DCIM/Camera, on its external storage. */
    public static boolean hasDcimCameraDir() {
        // False when the folder is missing or the path is not a directory.
        return new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DCIM), "Camera").isDirectory();
    }

    /** The device's brand (Build.BRAND). */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }
}
