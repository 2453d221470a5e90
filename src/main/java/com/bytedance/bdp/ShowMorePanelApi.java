/*
 * Only its constructor is defined: runtime and API info go straight to HostActionApi, which does
 * the work.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * showMorePanel: shows the host's panel of more actions for the app. The host carries it out (see HostActionApi).
 */
public class ShowMorePanelApi extends HostActionApi {
    public ShowMorePanelApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
