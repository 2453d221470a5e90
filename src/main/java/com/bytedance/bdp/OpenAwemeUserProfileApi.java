/*
 * Adds no behavior: the constructor only passes runtime and api info to HostActionApi, which does
 * all the handling.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * openAwemeUserProfile: opens the profile page of an account of the video platform. The host carries it out (see HostActionApi).
 */
public class OpenAwemeUserProfileApi extends HostActionApi {
    public OpenAwemeUserProfileApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
