/*
 * Callback contract for delivering an API result either as a JSON object or as a plain string.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface ApiCallback5 {
    void onResult(@NotNull JSONObject result);

    void onResult(@NotNull String result);
}
