/*
 * Reads network state from ConnectivityManager's active NetworkInfo on every call, with no caching
 * or listener. A missing ConnectivityManager or no active network reads as offline and as
 * generation unknown. The generation comes from the network subtype alone.
 */
package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

/**
 * The device's network state: whether it is online and which mobile generation it uses.
 */
public final class NetUtil {
    private NetUtil() {
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network is up, for example in airplane
        // mode.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** An active network that is available. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(@NonNull Context context) {
        NetworkInfo info = activeNetwork(context);
        // Available only means a connection is possible; isNetworkConnected is the stricter check
        // that data can pass.
        return info != null && info.isAvailable();
    }

    /** An active network that is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(@NonNull Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** "2g", "3g", "4g", "5g" or "unknown" for the mobile network in use. */
    @SuppressWarnings("deprecation")
    @NonNull
    public static String getNetGeneration(@NonNull Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) {
            return "unknown";
        }
        // The subtype is read whatever the network type. A network with no mobile subtype, such as
        // Wi-Fi, falls through to the default and gives unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            // Only LTE maps to 4g. An unlisted mobile code such as GSM or TD-SCDMA gives unknown.
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "unknown";
        }
    }
}
