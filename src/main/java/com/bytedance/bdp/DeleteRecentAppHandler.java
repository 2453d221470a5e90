/*
 * Binds the removeFromRecentAppList API to the host-action base class, passing its runtime and API
 * info through unchanged; it adds no behaviour of its own.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * removeFromRecentAppList: removes an app from the host's list of recently used apps. The host carries it out (see HostActionApi).
 */
public class DeleteRecentAppHandler extends HostActionApi {
    public DeleteRecentAppHandler(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
