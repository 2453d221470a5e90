package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

/**
 * Adds nothing to WebViewIdApi; the constructor only forwards the runtime and the api info.
 */
public class ContextServiceImpl extends WebViewIdApi {
    public ContextServiceImpl(@NonNull SandboxAppApiRuntime context, @NonNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }
}
