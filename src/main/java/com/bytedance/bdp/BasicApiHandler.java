package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * Concrete BaseBasicApiHandler (removeSavedFile) that adds no behaviour of its own.
 */
public class BasicApiHandler extends BaseBasicApiHandler {
    public BasicApiHandler(@NonNull SandboxAppApiRuntime sandboxAppApiRuntime, @NonNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }
}
