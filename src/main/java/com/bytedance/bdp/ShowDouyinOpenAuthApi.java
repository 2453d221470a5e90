/*
 * Adds no behaviour of its own: the constructor hands the runtime and API info to HostActionApi,
 * which does all the work.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * showDouyinOpenAuth: asks the user to grant the video platform's open scopes to the app. The host carries it out (see HostActionApi).
 */
public class ShowDouyinOpenAuthApi extends HostActionApi {
    public ShowDouyinOpenAuthApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
