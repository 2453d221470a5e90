package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * showECommerceAd: shows the host's shopping ad. The host carries it out (see HostMethodApi).
 */
public class ShowECommerceAdApi extends HostMethodApi {
    public ShowECommerceAdApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
