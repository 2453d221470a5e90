/*
 * Checks the parameters in order, key then data then dataType, and returns the first error found,
 * so a request missing both key and data reports only key. Only key must be non-empty; data and
 * dataType may be empty strings. Valid input goes to the AbstractDataApi2 service's setStorage,
 * and its Result becomes ok or a failure with its own error code.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * setStorage / setStorageSync (developer side): stores data under key, with its dataType, in the
 * app's own storage.
 */
public class SetStorageHandler extends BaseUiApi {
    public SetStorageHandler(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        String apiName = getApiName();
        Object key = apiInvokeInfo.getParam("key", String.class);
        if (!(key instanceof String)) {
            // A null value means the parameter is absent; any other value that is not a String
            // gets a type error naming String. The same pattern applies to data and dataType.
            return key == null ? ApiErrorFactory.buildParamNull(apiName, "key") : ApiErrorFactory.paramTypeError(apiName, "key", "String");
        }
        if (((String) key).isEmpty()) {
            return ApiErrorFactory.buildParamEmpty(apiName, "key");
        }
        Object data = apiInvokeInfo.getParam("data", String.class);
        if (!(data instanceof String)) {
            return data == null ? ApiErrorFactory.buildParamNull(apiName, "data") : ApiErrorFactory.paramTypeError(apiName, "data", "String");
        }
        Object dataType = apiInvokeInfo.getParam("dataType", String.class);
        if (!(dataType instanceof String)) {
            return dataType == null ? ApiErrorFactory.buildParamNull(apiName, "dataType") : ApiErrorFactory.paramTypeError(apiName, "dataType", "String");
        }
        Result result = getAppContext().getService(AbstractDataApi2.class)
                .setStorage((String) key, (String) data, (String) dataType, false);
        if (result.isSuccess()) {
            return buildOkResult();
        }
        // Code 2: one item over its limit, code 3: the whole storage over its limit; the message
        // carries the limit in megabytes.
        switch (result.getCode()) {
            // For example, code 2 with message "1" gives "exceed storage item max size 1MB" and
            // error 21103.
            case 2:
                return ApiResult.ApiResultBuilder.ApiResultFactory.createFail(apiName,
                        String.format("exceed storage item max size %sMB", result.getMessage()), 21103).build();
            // Code 3 gives error 21104; a null message is replaced by an empty string, giving
            // "exceed storage max size MB".
            case 3:
                return ApiResult.ApiResultBuilder.ApiResultFactory.createFail(apiName,
                        String.format("exceed storage max size %sMB", result.getMessage() == null ? "" : result.getMessage()), 21104).build();
            // Any other failure code, including unexpected ones, becomes the generic failure
            // 21105.
            default:
                return ApiResult.ApiResultBuilder.ApiResultFactory.createFail(apiName, "set storage fail", 21105).build();
        }
    }
}
