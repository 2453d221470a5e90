/*
 * Adds no behaviour of its own: the constructor hands the runtime and API info to HostActionApi.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * getShareInfo: the encrypted details (encryptedData, iv) of a share ticket the app was opened with. The host carries it out (see HostActionApi).
 */
public class GetShareInfoApi extends HostActionApi {
    public GetShareInfoApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
