/*
 * Adds no behavior: the constructor passes runtime and api info to HostActionApi, which does all
 * the handling.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * operateRecorder: starts, pauses, resumes or stops the host's screen recorder of the game. The host carries it out (see HostActionApi).
 */
public class OperateRecorderApi extends HostActionApi {
    public OperateRecorderApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
