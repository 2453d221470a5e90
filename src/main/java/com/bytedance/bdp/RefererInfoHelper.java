/*
 * Stores the referer text on appInfo only after it parses as a JSON object, and writes it back in
 * the form JSONObject.toString produces.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The referer info of a launch schema: who opened the app (for one mini app opened by another,
 * that app's id and the extra data it handed over), kept on the app's info.
 */
public final class RefererInfoHelper {
    private RefererInfoHelper() {
    }

    /** Keeps refererInfo on appInfo when it is a JSON object; anything else leaves appInfo as it is. */
    public static void fillRefererInfo(AppInfoEntity appInfo, @Nullable String refererInfo) {
        // A null appInfo, or a null or empty text, returns without changing anything.
        if (appInfo == null || TextUtils.isEmpty(refererInfo)) {
            return;
        }
        try {
            // Example: "[1]" or plain text throws JSONException, so appInfo.refererInfo keeps its
            // earlier value.
            appInfo.refererInfo = new JSONObject(refererInfo).toString();
        } catch (JSONException e) {
            // not an object: no referer info
        }
    }
}
