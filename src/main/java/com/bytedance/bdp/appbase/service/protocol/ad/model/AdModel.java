/*
 * Parses an ad request's JSON params once, in the constructor, and keeps the unit id and type from
 * them. Callers attach an event callback and then report state changes through notifyStateChange,
 * emit or notifyFail. Each of these ends in one callback call of (adUnitId, state, data), and
 * nothing is sent while no callback is set. Failures also record their code and message, which
 * only toString reads.
 */
package com.bytedance.bdp.appbase.service.protocol.ad.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.callback.EventCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad unit request of an app (create, load, show, destroy ...), read from the API's params
 * ({"adUnitId", "type", ...}). The ad's state changes go back to the app through the event
 * callback as (adUnitId, state, data).
 */
public class AdModel {
    @NonNull
    public final String adUnitId;
    @NonNull
    public final String type;
    @NonNull
    public final JSONObject params;

    @Nullable
    private EventCallback eventCallback;
    private int errorCode;
    @Nullable
    private String errorMsg;

    public AdModel(@Nullable String paramsJson) {
        JSONObject json;
        // Null and malformed JSON both fall back to an empty object, so params is never null and
        // adUnitId and type become empty strings (optString's default) instead of failing.
        try {
            json = new JSONObject(paramsJson == null ? "{}" : paramsJson);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        params = json;
        adUnitId = json.optString("adUnitId");
        type = json.optString("type");
    }

    public void setEventCallback(@Nullable EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /** The last failure of the request, kept for the answer. */
    public void setErrorInfo(int errorCode, @Nullable String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The ad entered a state (loaded, close, error ...), with its data. */
    public void notifyStateChange(@NonNull String state, @Nullable JSONObject data) {
        if (eventCallback != null) {
            eventCallback.onEvent(adUnitId, state, data == null ? new JSONObject() : data);
        }
    }

    /** The event of a state as a whole ({"adUnitId", "state", "data"}). */
    public void emit(@NonNull String state, @NonNull JSONObject event) {
        // A full event such as {"adUnitId":"a","state":"load","data":{"x":1}} is unwrapped to
        // {"x":1}, while an event with no object under data is forwarded whole.
        JSONObject data = event.optJSONObject("data");
        notifyStateChange(state, data != null ? data : event);
    }

    /** The request failed: kept, and told to the app as the error state. */
    public void notifyFail(int errorCode, @Nullable String errorMsg) {
        setErrorInfo(errorCode, errorMsg);
        JSONObject data = new JSONObject();
        // A null message is sent as an empty errMsg, so the app always sees both keys; for example
        // notifyFail(1001, null) emits error with {"errCode":1001,"errMsg":""}.
        try {
            data.put("errCode", errorCode);
            data.put("errMsg", errorMsg == null ? "" : errorMsg);
        } catch (JSONException ignored) {
        }
        notifyStateChange("error", data);
    }

    @Override
    public String toString() {
        return "AdModel{adUnitId=" + adUnitId + ", type=" + type + ", errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
