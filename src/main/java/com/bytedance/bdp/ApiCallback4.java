/*
 * Callback contract: setListener attaches a StatusResult, onReady signals readiness, and onResult
 * delivers a named, possibly null Bundle and may throw JSONException.
 */
package com.bytedance.bdp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;

public interface ApiCallback4 {
    void onResult(@NonNull String resultName, @Nullable Bundle result) throws JSONException;

    void setListener(StatusResult StatusResult);

    void onReady();
}
