/*
 * Holds the server's verification parameters unchanged, as one JSON object for the verify service.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * What the server hands for one facial verification: the parameters the verify service is
 * started with, as the server sent them.
 */
public class FacialVerifyParams {
    @NonNull
    public final JSONObject params;

    public FacialVerifyParams(@NonNull JSONObject params) {
        this.params = params;
    }
}
