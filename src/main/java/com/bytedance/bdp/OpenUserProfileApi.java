/*
 * Adds no behavior: the constructor passes runtime and api info to HostActionApi, which does the
 * handling.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * openUserProfile: opens the host's profile page of a user. The host carries it out (see HostActionApi).
 */
public class OpenUserProfileApi extends HostActionApi {
    public OpenUserProfileApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
