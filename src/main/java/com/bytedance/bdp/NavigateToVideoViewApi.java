/*
 * Adds no behavior: the constructor hands runtime and api info to HostActionApi, whose handling
 * serves this API unchanged.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * navigateToVideoView: opens a video of the video platform in the host's player page. The host carries it out (see HostActionApi).
 */
public class NavigateToVideoViewApi extends HostActionApi {
    public NavigateToVideoViewApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
