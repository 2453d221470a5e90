/*
 * Builds the detail text of a failed response from connectivity, status code and server message.
 * Example: offline with code -1 and an empty message gives "network unavailable, code: -1". Online
 * with code 500 and "busy" gives "code: 500, message: busy".
 */
package com.bytedance.bdp;

import android.content.Context;
import android.text.TextUtils;

/**
 * Describes a failed HTTP response for an error's detail: whether the device is offline, the
 * status code (-1 when no response came) and the server's message.
 */
final class ResponseMessages {
    private ResponseMessages() {
    }

    static String getMessage(Context context, int responseCode, String message) {
        StringBuilder detail = new StringBuilder();
        // A null context skips the connectivity check, so no offline prefix is added.
        if (context != null && !DeviceUtils.isNetworkAvailable(context)) {
            detail.append("network unavailable, ");
        }
        detail.append("code: ").append(responseCode);
        if (!TextUtils.isEmpty(message)) {
            detail.append(", message: ").append(message);
        }
        return detail.toString();
    }
}
