/*
 * Base for API handlers that take a required JSONArray "keyList", a required String "type" and an
 * optional JSONObject "extra". handleApi parses these into KeyListParams, reports a parse error
 * through callbackResult, and otherwise calls the subclass's handleRequest. When several
 * parameters are bad, only the last error recorded is reported.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class KeyListCpApi extends BaseApiHandler {

    public KeyListCpApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    public abstract void handleRequest(@NotNull KeyListParams requestParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // handleApi is final, so validation always precedes handleRequest.
        KeyListParams requestParams = new KeyListParams(apiInvokeInfo);
        if (requestParams.error != null) {
            callbackResult(requestParams.error);
            return;
        }
        handleRequest(requestParams, apiInvokeInfo);
    }

    public final class KeyListParams {
        @NotNull
        public final JSONArray keyList;
        @Nullable
        private ApiResult error;
        @NotNull
        public final String type;
        @Nullable
        public final JSONObject extra;

        public KeyListParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            // An absent value records paramMissing and a wrongly typed one records paramTypeError.
            // In both cases the field is left null.
            Object keyListObj = apiInvokeInfo.getParam("keyList", JSONArray.class);
            if (keyListObj instanceof JSONArray) {
                keyList = (JSONArray) keyListObj;
            } else {
                if (keyListObj == null) error = ApiErrorFactory2.ApiErrorFactory.paramMissing(apiName, "keyList");
                else error = ApiErrorFactory2.ApiErrorFactory.paramTypeError(apiName, "keyList", "JSONArray");
                keyList = null;
            }

            // Checked after keyList, so an error here replaces any keyList error. With both
            // parameters missing, the reported error is paramMissing for "type".
            Object typeObj = apiInvokeInfo.getParam("type", String.class);
            if (typeObj instanceof String) {
                type = (String) typeObj;
            } else {
                if (typeObj == null) error = ApiErrorFactory2.ApiErrorFactory.paramMissing(apiName, "type");
                else error = ApiErrorFactory2.ApiErrorFactory.paramTypeError(apiName, "type", "String");
                type = null;
            }

            Object extraObj = apiInvokeInfo.getParam("extra", JSONObject.class);
            // Optional: an absent or non-object value becomes null without an error.
            if (extraObj instanceof JSONObject) {
                extra = (JSONObject) extraObj;
            } else {
                extra = null;
            }

        }
    }
}
