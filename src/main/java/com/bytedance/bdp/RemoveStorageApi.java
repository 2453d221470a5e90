/*
 * invoke checks the key parameter and asks the AbstractDataApi2 service to remove it. It then
 * answers synchronously with ok, a parameter error or the storage failure.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * removeStorage(Sync): drops the app's stored item under "key" (a string, required). A removal the
 * storage refuses answers 21101.
 */
public class RemoveStorageApi extends BaseUiApi {

    public RemoveStorageApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception {
        // A null result answers missing, and a value of any other type answers wrongType, so the
        // cast below never fails.
        Object key = apiInvokeInfo.getParam("key", String.class);
        if (key == null) {
            return ApiErrorFactory2.missing(getApiName(), "key");
        }
        if (!(key instanceof String)) {
            return ApiErrorFactory2.wrongType(getApiName(), "key", "String");
        }
        if (!getAppContext().getService(AbstractDataApi2.class).removeStorage((String) key, false).isSuccess()) {
            return ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), "remove storage fail", 21101).build();
        }
        return buildOkResult();
    }
}
