/*
 * Subclasses name the API and do the work in execute, then answer through callbackOk or
 * callbackFail. Both build an ApiCallResult tagged with getActionName and hand its JSON text to
 * apiCallback together with the stored callbackId.
 */
package com.tt.frontendapiinterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ApiCallback2;

import org.json.JSONObject;

/**
 * One script API call answered through its callback: the call's parameters (JSON text), the id of
 * the script's callback, and where the answer (JSON text) goes.
 */
public abstract class ApiHandler {
    @Nullable
    protected final String args;
    public final int callbackId;
    @NonNull
    public final ApiCallback2 apiCallback;

    public ApiHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        this.args = args;
        this.callbackId = callbackId;
        this.apiCallback = apiCallback;
    }

    /** The API's name, as the answers carry it. */
    @NonNull
    public abstract String getActionName();

    public abstract void execute();

    /**
     * Example: action "login" with data {"code":1} sends {"code":1,"errMsg":"login:ok"} under
     * callbackId.
     */
    public void callbackOk(@Nullable String extraInfo, @Nullable JSONObject data) {
        apiCallback.invokeCallback(callbackId,
                ApiCallResult.Builder.createOk(getActionName()).extraInfo(extraInfo).responseData(data).build().toString());
    }

    public void callbackFail(@Nullable String reason) {
        // No error code is ever set here, so this answer never carries errCode.
        apiCallback.invokeCallback(callbackId, ApiCallResult.Builder.createFail(getActionName()).extraInfo(reason).build().toString());
    }
}
