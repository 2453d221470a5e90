package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * showECommerceAd: shows the host's shopping ad. The host carries it out (see HostActionApi).
 */
public class ShowECommerceAdApi extends HostActionApi {
    public ShowECommerceAdApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
