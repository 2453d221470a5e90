/*
 * Abstract API handler that checks a keyList array and a type string before any subclass work
 * runs. handleApi parses both into KeyListParams. If the check recorded an error, it replies with
 * that result and stops. Otherwise it hands the parsed params to doHandle, which subclasses
 * implement.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public abstract class KeyListHandlerBase extends BaseContextApi3 {

    public KeyListHandlerBase(
            @NotNull SandboxAppApiRuntime runtime,
            @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity apiInfoEntity
    ) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public final void handleApi(
            @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo) {

        KeyListParams params = new KeyListParams(apiInvokeInfo);
        if (params.apiResult != null) {
            callbackApiResult(params.apiResult);
            return;
        }

        doHandle(params, apiInvokeInfo);
    }


    /**
     * Called only after both keyList and type passed the check, so both fields are non-null here.
     */
    public abstract void doHandle(@NotNull KeyListParams params,
                           @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo);

    public final class KeyListParams {

        /**
         * Holds the last recorded check error, or null when both parameters are valid.
         */
        @Nullable
        private com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult apiResult;

        @NotNull
        public final JSONArray keyList;


        @NotNull
        public final String type;

        public KeyListParams(@NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // A missing value yields a paramMissing error, and any other non-array value yields a
            // paramTypeInvalid error naming "JSONArray".
            Object tempKeyList = apiInvokeInfo.getParam("keyList", JSONArray.class);
            if (tempKeyList instanceof JSONArray) {
                keyList = (JSONArray) tempKeyList;
            } else {
                if (tempKeyList == null) {
                    apiResult = ApiErrorFactory.INSTANCE.paramMissing(apiName, "keyList");
                } else {
                    apiResult = ApiErrorFactory.INSTANCE.paramTypeInvalid(apiName, "keyList", "JSONArray");
                }
                keyList = null;
            }

            // The type check runs after keyList and overwrites apiResult, so when both are bad the
            // reported error is the one for type. For example, a missing keyList together with a
            // numeric type reports type's paramTypeInvalid.
            Object tempType = apiInvokeInfo.getParam("type", String.class);
            if (tempType instanceof String) {
                type = (String) tempType;
            } else {
                if (tempType == null) {
                    apiResult = ApiErrorFactory.INSTANCE.paramMissing(apiName, "type");
                } else {
                    apiResult = ApiErrorFactory.INSTANCE.paramTypeInvalid(apiName, "type", "String");
                }
                type = null;
            }
        }
    }
}
