/*
 * Parses and validates the request parameters before any API-specific logic runs. doInvoke builds
 * a RequestParams from the invocation, and if parsing set an error, it returns that error.
 * Otherwise it passes the parsed parameters to the subclass's handleParsedRequest. The "fields"
 * parameter must be a JSONArray. The "priority" parameter defaults to "sdk" and must be "sdk" or
 * "host". DataResultBuilder wraps an optional JSONObject under the key "data" in a CallbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ContextServiceMethodHandler extends BaseSyncApiHandler {
    public ContextServiceMethodHandler(@NotNull AppContext context, @NotNull ApiInfoEntity bdpApi) {
        super(context, bdpApi);
    }

    @Override // com.bytedance.bdp.BaseSyncApiHandler
    public final ApiResult doInvoke(@NotNull ApiInvokeInfo invokeInfo) {
        RequestParams requestParams = new RequestParams(invokeInfo);
        // The failing branches in RequestParams are what set errorResult. Returning it here keeps
        // handleParsedRequest from running after a parameter was rejected.
        if (requestParams.errorResult != null) {
            return requestParams.errorResult;
        }
        return handleParsedRequest(requestParams, invokeInfo);
    }

    public abstract ApiResult handleParsedRequest(@NotNull RequestParams requestParams, @NotNull ApiInvokeInfo invokeInfo);

    /**
     * This is an inner class, not a static one, so it needs an enclosing handler instance. Its
     * private errorResult is still readable by doInvoke because Java lets the outer class access
     * the private members of its nested classes.
     */
    public final class RequestParams {
        @Nullable
        private ApiResult errorResult;
        @NotNull
        public final JSONArray fields;
        @NotNull
        public final String priority;

        public RequestParams(@NotNull ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            // "fields" is required. If it is absent, the error is missingParam. If it is present
            // with another type, the error is paramTypeInvalid naming "JSONArray".
            Object rawFields = invokeInfo.getParam("fields", JSONArray.class);
            if (rawFields instanceof JSONArray) {
                this.fields = (JSONArray) rawFields;
            } else {
                this.fields = null;
                this.errorResult = rawFields == null ? ApiErrorFactory.INSTANCE.missingParam(apiName, "fields") : ApiErrorFactory.INSTANCE.paramTypeInvalid(apiName, "fields", "JSONArray");
            }
            // "priority" is optional. When it is absent or not a String, it falls back to "sdk",
            // which then passes the check below.
            Object rawPriority = invokeInfo.getParam("priority", String.class);
            if (rawPriority instanceof String) {
                this.priority = (String) rawPriority;
            } else {
                this.priority = "sdk";
            }
            String value = this.priority;
            boolean isValid = true;
            // The comparison is case-sensitive, so "host" passes while "Host" is rejected with
            // paramValueInvalid. This check runs after the "fields" check, so when both parameters
            // are bad, this error replaces the "fields" error.
            if (value == null || (!value.equals("sdk") && !this.priority.equals("host"))) {
                isValid = false;
            }
            if (!isValid) {
                this.errorResult = ApiErrorFactory.INSTANCE.paramValueInvalid(apiName, "priority");
            }
        }
    }

    /**
     * Instances come only from create(), because the constructor is private. setData returns the
     * builder for chaining, as in create().setData(obj).build().
     */
    public static final class DataResultBuilder {
        @Nullable
        private JSONObject data;

        private DataResultBuilder() {
        }

        @NotNull
        public static DataResultBuilder create() {
            return new DataResultBuilder();
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            // The "data" key is written even when setData was never called and data is still null.
            result.put("data", this.data);
            return result;
        }

        @NotNull
        public DataResultBuilder setData(@Nullable JSONObject data2) {
            this.data = data2;
            return this;
        }
    }
}
