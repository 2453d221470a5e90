package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * getTimingSettings: the play-time limits the host sets for the user. The host carries it out (see HostActionApi).
 */
public class GetTimingSettingsApi extends HostActionApi {
    public GetTimingSettingsApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
