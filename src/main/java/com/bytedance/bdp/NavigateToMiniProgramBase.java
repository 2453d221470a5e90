/*
 * Base for the navigate-to-mini-program API handler. handleInvoke, fixed for subclasses, parses
 * the request into NavigateParams. If parsing recorded an error, that error is sent via
 * callbackData and handle is skipped; otherwise handle receives the parsed params and the request.
 * The reject methods let a subclass end the call with a specific failure. Four of them build
 * failures with fixed codes 21100 to 21103, and the other two go through callbackFail with a
 * reason text.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public abstract class NavigateToMiniProgramBase extends BaseApiHandler4 {
    public abstract void handle(@NotNull NavigateParams navigateParams, @NotNull ApiRequestEntity apiInfoEntity) throws JSONException;

    public NavigateToMiniProgramBase(@NotNull ApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public final void handleInvoke(@NotNull ApiRequestEntity apiInfoEntity) throws JSONException {
        NavigateParams navigateParams = new NavigateParams(apiInfoEntity);
        if (navigateParams.error != null) {
            callbackData(navigateParams.error);
        } else {
            handle(navigateParams, apiInfoEntity);
        }
    }

    public final void rejectOnGame() {
        // String.format with no arguments yields the literal text; error code 21100.
        callbackData(ApiCallbackData.Builder.Companion.createFail(getApiName(), String.format("unSupport on game", new Object[0]), 21100).build());
    }

    public final void rejectSelfJump() {
        callbackData(ApiCallbackData.Builder.Companion.createFail(getApiName(), String.format("can not jump to self", new Object[0]), 21101).build());
    }

    public final void rejectAppId(String appId) {
        // The rejected appId is inserted in the message, e.g. appId abc gives "appId abc is not in
        // navigateToMiniProgramAppIdList".
        callbackData(ApiCallbackData.Builder.Companion.createFail(getApiName(), String.format("appId %s is not in navigateToMiniProgramAppIdList", appId), 21102).build());
    }

    /** 21103: the target app is not installed. */
    public final void rejectNotInstalled() {
        callbackData(ApiCallbackData.Builder.Companion.createFail(getApiName(), "app not installed", 21103).build());
    }

    /** A failure with the given reason. */
    public final void rejectWithReason(String reason) {
        callbackFail(reason);
    }

    /** A failure whose cause is not known. */
    public final void rejectUnknown() {
        callbackFail("unknown error");
    }

    /**
     * Parsed request parameters. appId is required and versionType has a default; every other
     * field becomes null when absent or not a String.
     */
    public final class NavigateParams {
        @NotNull
        public final String appId;
        /**
         * Set during parsing when appId or versionType fails validation. It is read by
         * handleInvoke, which can access this private field because it belongs to the enclosing
         * class.
         */
        @Nullable
        private ApiCallbackData error;
        @Nullable
        public final String location;
        @Nullable
        public final String callFrom;
        @Nullable
        public final String extraData;
        @Nullable
        public final String startPage;
        @Nullable
        public final String query;
        @NotNull
        public final String versionType;

        public NavigateParams(@NotNull ApiRequestEntity apiRequestEntity) throws JSONException {
            Object startPageResult;
            Object queryResult;
            Object extraDataResult;
            Object callFromResult;
            String apiName = apiRequestEntity.getApiName();
            Object appIdValue = apiRequestEntity.getParam("appId", String.class);
            if (appIdValue instanceof String) {
                this.appId = (String) appIdValue;
            } else {
                // A non-null, non-String value is a type error and an absent value is a
                // missing-parameter error. In both cases appId is left null and handle is never
                // reached.
                if (appIdValue != null) {
                    this.error = ApiErrorFactory2.wrongType(apiName, "appId", "String");
                } else {
                    this.error = ApiErrorFactory2.missing(apiName, "appId");
                }
                this.appId = null;
            }
            Object startPageValue = apiRequestEntity.getParam("startPage", String.class);
            if (startPageValue instanceof String) {
                startPageResult = startPageValue;
            } else {
                startPageResult = null;
            }
            this.startPage = (String) startPageResult;
            Object queryValue = apiRequestEntity.getParam("query", String.class);
            if (queryValue instanceof String) {
                queryResult = queryValue;
            } else {
                queryResult = null;
            }
            this.query = (String) queryResult;
            Object extraDataValue = apiRequestEntity.getParam("extraData", String.class);
            if (extraDataValue instanceof String) {
                extraDataResult = extraDataValue;
            } else {
                extraDataResult = null;
            }
            this.extraData = (String) extraDataResult;
            Object versionTypeValue = apiRequestEntity.getParam("versionType", String.class);
            if (versionTypeValue instanceof String) {
                this.versionType = (String) versionTypeValue;
            } else {
                // An absent or non-String versionType falls back to current.
                this.versionType = "current";
            }
            String str = this.versionType;
            // Only latest and current are accepted; e.g. develop yields an invalidValue error.
            // This check runs after the appId check, so it overwrites an appId error when both
            // fail.
            boolean validVersionType = str != null && (str.equals("latest") || this.versionType.equals("current"));
            if (!validVersionType) {
                this.error = ApiErrorFactory2.invalidValue(apiName, "versionType");
            }
            Object callFromValue = apiRequestEntity.getParam("callFrom", String.class);
            if (callFromValue instanceof String) {
                callFromResult = callFromValue;
            } else {
                callFromResult = null;
            }
            this.callFrom = (String) callFromResult;
            Object locationValue = apiRequestEntity.getParam("location", String.class);
            // location and callFrom, like startPage, query and extraData, are optional and never
            // set error.
            this.location = locationValue instanceof String ? (String) locationValue : null;
        }
    }
}
