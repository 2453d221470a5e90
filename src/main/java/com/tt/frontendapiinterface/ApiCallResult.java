/*
 * Builds the JSON answer of a script API call and hands it out as text. Builder gathers the API
 * name, ok or fail, a note, an error code and response fields, and build() merges them into one
 * JSONObject held privately by ApiCallResult. The static shortcuts on both classes only choose the
 * starting state. create(name), createFail(name), createFail with a code and createFailWithCode
 * all start the same failure builder.
 */
package com.tt.frontendapiinterface;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The answer of a web API call as the page reads it: {"errMsg": "api:ok"} or
 * {"errMsg": "api:fail reason", "errCode": code}, with the call's response fields beside.
 */
public final class ApiCallResult {
    @NonNull
    private final JSONObject json;

    private ApiCallResult(@NonNull JSONObject json) {
        this.json = json;
    }

    /** A success not tied to an API name. */
    @NonNull
    public static ApiCallResult success() {
        // Gives {"errMsg":"ok"}, since a null API name drops the "api:" prefix.
        return new Builder(null, true).build();
    }

    /** A failure not tied to an API name. */
    @NonNull
    public static ApiCallResult fail(@Nullable String reason) {
        // fail(null) gives {"errMsg":"fail"}; fail("busy") gives {"errMsg":"fail busy"}.
        return new Builder(null, false).extraInfo(reason).build();
    }

    @NonNull
    @Override
    public String toString() {
        return json.toString();
    }

    public static final class Builder {
        @Nullable
        private final String apiName;
        private final boolean ok;
        @Nullable
        private String extraInfo;
        /**
         * Zero means no code. build writes errCode only for a failure with a non-zero value, so a
         * code of 0 is never sent.
         */
        private int errorCode;
        @Nullable
        private JSONObject responseData;

        private Builder(@Nullable String apiName, boolean ok) {
            this.apiName = apiName;
            this.ok = ok;
        }

        @NonNull
        public static Builder createOk(@Nullable String apiName) {
            return new Builder(apiName, true);
        }

        /** A failure of the API. */
        @NonNull
        public static Builder create(@Nullable String apiName) {
            return new Builder(apiName, false);
        }

        @NonNull
        public static Builder createFail(@Nullable String apiName) {
            return new Builder(apiName, false);
        }

        @NonNull
        public static Builder create(@Nullable String apiName, @Nullable String reason, int errorCode) {
            // The reason goes through extraInfo, so a null reason leaves no note while the code is
            // still kept.
            Builder builder = new Builder(apiName, false).extraInfo(reason);
            builder.errorCode = errorCode;
            return builder;
        }

        @NonNull
        public static Builder createFail(@Nullable String apiName, @Nullable String reason, int errorCode) {
            return create(apiName, reason, errorCode);
        }

        @NonNull
        public static Builder createFailWithCode(@Nullable String apiName, @Nullable String reason, int errorCode) {
            return create(apiName, reason, errorCode);
        }

        @NonNull
        public static ApiCallResult buildFailResult(@Nullable String apiName, @Nullable String reason, int errorCode) {
            return create(apiName, reason, errorCode).build();
        }

        /** The reason (for a failure) or note written after the status. */
        @NonNull
        public Builder extraInfo(@Nullable Object info) {
            // Replaces any earlier note, and null clears it. A non-string value is kept as its
            // toString().
            extraInfo = info != null ? info.toString() : null;
            return this;
        }

        @NonNull
        public Builder appendExtraInfo(@Nullable String info) {
            if (!TextUtils.isEmpty(info)) {
                // Joins with a single space, so "timeout" then "retry" gives "timeout retry". A
                // null or empty info changes nothing.
                extraInfo = TextUtils.isEmpty(extraInfo) ? info : extraInfo + " " + info;
            }
            return this;
        }

        @NonNull
        public Builder setThrowable(@Nullable Throwable throwable) {
            // Appends ApiErrorUtils.describe, e.g. "NullPointerException" for a message-less
            // exception; a null throwable adds nothing.
            return throwable != null ? appendExtraInfo(ApiErrorUtils.describe(throwable)) : this;
        }

        @NonNull
        public Builder appendStackInfo(@Nullable Throwable throwable) {
            // Appends the full stack trace text, which spans many lines, into the single errMsg
            // string.
            return throwable != null ? appendExtraInfo(android.util.Log.getStackTraceString(throwable)) : this;
        }

        @NonNull
        public Builder responseData(@Nullable JSONObject data) {
            responseData = data;
            return this;
        }

        @NonNull
        public ApiCallResult build() {
            JSONObject json = new JSONObject();
            try {
                if (responseData != null) {
                    // Response fields are copied first, so the status keys written afterwards win:
                    // an "errMsg" in responseData is overwritten. The caller's object itself is
                    // not modified.
                    for (Iterator<String> keys = responseData.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        json.put(key, responseData.opt(key));
                    }
                }
                StringBuilder errMsg = new StringBuilder();
                if (apiName != null) {
                    errMsg.append(apiName).append(':');
                }
                // Example: API "login", failing, note "no network", code 1001 gives
                // {"errMsg":"login:fail no network","errCode":1001}. With code 0 the errCode key
                // is left out.
                errMsg.append(ok ? "ok" : "fail");
                if (!TextUtils.isEmpty(extraInfo)) {
                    errMsg.append(' ').append(extraInfo);
                }
                json.put("errMsg", errMsg.toString());
                if (!ok && errorCode != 0) {
                    json.put("errCode", errorCode);
                }
            } catch (JSONException ignored) {
                // keys are never null
            }
            // Each build makes a new JSONObject, so a builder can be changed and built again
            // without affecting results already made.
            return new ApiCallResult(json);
        }

        @NonNull
        @Override
        public String toString() {
            // Builds afresh on every call, so the text always follows the builder's current state.
            return build().toString();
        }
    }

    /** The answer's errMsg: "api:ok", or "api:fail reason" ("ok" / "fail reason" without an API name). */
    @NonNull
    public String getErrMsg() {
        // Returns "" if the key were absent, though build always writes it.
        return json.optString("errMsg");
    }
}
