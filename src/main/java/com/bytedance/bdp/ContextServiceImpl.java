package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Adds nothing to WebViewIdApi; the constructor only forwards context and invoke info.
 */
public class ContextServiceImpl extends WebViewIdApi {
    public ContextServiceImpl(@NonNull AppContext context, @NonNull ApiInvokeInfo apiInvokeInfo) {
        super(context, apiInvokeInfo);
    }
}
