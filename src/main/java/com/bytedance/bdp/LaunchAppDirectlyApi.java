/*
 * Reuses LaunchAppApi unchanged except that showDialog returns false, so the param built there
 * asks the launch to skip the confirmation.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * launchAppDirectly: launchApp without asking the user first.
 */
public class LaunchAppDirectlyApi extends LaunchAppApi {
    public LaunchAppDirectlyApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    protected boolean showDialog() {
        return false;
    }
}
