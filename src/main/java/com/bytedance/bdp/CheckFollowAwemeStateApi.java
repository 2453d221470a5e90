/*
 * Has no code of its own: the constructor passes the runtime and API info straight to
 * HostActionApi, so all handling is inherited.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * checkFollowAwemeState: whether the user follows the given account of the video platform. The host carries it out (see HostActionApi).
 */
public class CheckFollowAwemeStateApi extends HostActionApi {
    public CheckFollowAwemeStateApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
