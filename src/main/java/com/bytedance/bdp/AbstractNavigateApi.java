/*
 * Template for navigation APIs: handleApi parses and checks the invocation's parameters into a
 * NavigateParams and reports any stored error through callbackResult. Only when there is no error
 * does it hand the parsed values to the subclass's doNavigate. Because handleApi is final, this
 * check runs in front of every subclass.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AbstractNavigateApi extends BaseContextApi3 {
    public AbstractNavigateApi(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfo) {
        super(runtime, apiInfo);
    }


    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invoke) {
        NavigateParams params = new NavigateParams(invoke);
        if (params.error != null) {
            callbackResult(params.error);
            return;
        }
        doNavigate(params, invoke);
    }

    /**
     * Called only with params whose error is null.
     */
    public abstract void doNavigate(@NotNull NavigateParams params, @NotNull ApiInvokeInfo invoke);

    public final class NavigateParams {

        @NotNull
        public final String appId;

        @Nullable
        public final String startPage;

        @Nullable
        public final JSONObject query;

        @Nullable
        public final String extraData;

        @NotNull
        public final String versionType;

        @Nullable
        public final String callFrom;

        @Nullable
        public final String location;

        @Nullable
        private ApiResult error;

        /**
         * Reads each parameter with getParam and keeps it only when it has the expected type, so a
         * missing value and a mistyped one both leave an optional field null. Only appId and
         * versionType can set error, and a later error overwrites an earlier one rather than
         * adding to it: with appId missing and versionType "beta", the stored error is the
         * versionType one.
         */
        public NavigateParams(@NotNull ApiInvokeInfo invoke) {
            String apiName = invoke.getApiName();

            Object mAppId = invoke.getParam("appId", String.class);
            if (mAppId instanceof String) {
                this.appId = (String) mAppId;
            } else {
                // Tells absence apart from a wrong type: null gives paramRequired, and any other
                // non-String value gives paramTypeInvalid.
                error = mAppId == null ? ApiErrorFactory2.INSTANCE.paramRequired(apiName, "appId") : ApiErrorFactory2.INSTANCE.paramTypeInvalid(apiName, "appId", "String");
                this.appId = null;
            }

            Object startPage = invoke.getParam("startPage", String.class);
            if (startPage instanceof String) {
                this.startPage = (String) startPage;
            } else {
                this.startPage = null;
            }

            Object query = invoke.getParam("query", JSONObject.class);
            if (query instanceof JSONObject) {
                this.query = (JSONObject) query;
            } else {
                this.query = null;
            }

            Object extraData = invoke.getParam("extraData", String.class);
            if (extraData instanceof String) {
                this.extraData = (String) extraData;
            } else {
                this.extraData = null;
            }

            Object versionType = invoke.getParam("versionType", String.class);
            if (versionType instanceof String) {
                this.versionType = (String) versionType;
            } else {
                // An absent or non-String versionType falls back to "current", which passes the
                // check below.
                this.versionType = "current";
            }

            // Only "latest" and "current" are accepted. Anything else records paramValueInvalid,
            // replacing an appId error set above.
            if (!(this.versionType != null && (
                    this.versionType.equals("latest") ||
                    this.versionType.equals("current")
            ))) {
                error = ApiErrorFactory2.INSTANCE.paramValueInvalid(apiName, "versionType");
            }

            Object callFrom = invoke.getParam("callFrom", String.class);
            if (callFrom instanceof String) {
                this.callFrom = (String) callFrom;
            } else {
                this.callFrom = null;
            }

            Object location = invoke.getParam("location", String.class);
            if (location instanceof String) {
                this.location = (String) location;
            } else {
                this.location = null;
            }
        }
    }
}
