/*
 * Checks the "method" and "extra" parameters of an API request before a subclass handles it.
 * handleInvoke builds an ApiParams from the request. If the required "method" string is missing or
 * has the wrong type, it reports that error through callbackError and stops. Otherwise it passes
 * the parsed params and the original request to the subclass's handleRequest.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequestHandler2 extends BaseApiHandler4 {

    public ApiRequestHandler2(@NotNull ApiContext apiContext, @NotNull ApiInfoEntity apiInfo) {
        super(apiContext, apiInfo);
    }

    /**
     * Called only after "method" has passed its check, so params.method is a non-null string here,
     * while params.extra may still be null.
     */
    public abstract void handleRequest(@NotNull ApiParams params, @NotNull ApiRequestEntity request);

    @Override
    public final void handleInvoke(@NotNull ApiRequestEntity request) throws JSONException {
        ApiParams params = new ApiParams(request);
        if (params.error != null) {
            callbackError(params.error);
            return;
        }
        handleRequest(params, request);
    }


    public final class ApiParams {
        @NotNull
        public final String method;
        @Nullable
        public final JSONObject extra;
        @Nullable
        private ApiCallbackData error;

        /**
         * Each final field is set once. A missing "method" records a param-required error and a
         * non-string value records a type-invalid error, and both leave method null. "extra" is
         * optional: if it is absent or not a JSONObject, extra is null and no error is raised.
         */
        public ApiParams(@NotNull ApiRequestEntity request) throws JSONException {
            String api = request.getApiName();
            Object millis = request.getParam("method", String.class);
            if (millis instanceof String) {
                this.method = (String) millis;
            } else {
                if (millis == null) {
                    this.error = ApiErrorFactory.Companion.paramRequired(api, "method");
                } else {
                    this.error = ApiErrorFactory.Companion.paramTypeInvalid(api, "method", "String");
                }
                this.method = null;
            }
            Object extraParams = request.getParam("extra", JSONObject.class);
            if (extraParams instanceof JSONObject) {
                this.extra = (JSONObject) extraParams;
            } else {
                this.extra = null;
            }
        }
    }
}
