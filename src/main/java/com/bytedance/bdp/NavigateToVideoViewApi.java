package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * navigateToVideoView: opens a video of the video platform in the host's player page. The host carries it out (see HostMethodApi).
 */
public class NavigateToVideoViewApi extends HostMethodApi {
    public NavigateToVideoViewApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
