/*
 * Runs synchronously through AbsSyncApiHandler and returns its ApiResult directly.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * clearStorage / clearStorageSync (service side): empties the app's own storage.
 */
public class ClearStorageApi2 extends AbsSyncApiHandler {
    public ClearStorageApi2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    @Override
    protected ApiResult invokeApi(@NotNull ApiRequestEntity apiInvokeInfo) {
        // The service table's storage is StorageBase; its isEmpty clears it (StorageApi2).
        if (!getApiRuntime().getService(StorageBase.class).isEmpty()) {
            // A false answer from isEmpty is reported as a failed clear with code 21101, and true
            // gives an ok result with no data.
            return ApiResult.ApiResultBuilder.ApiResultFactory.createFail(apiName(), "clear storage fail", 21101).build();
        }
        return makeOkResult(null);
    }
}
