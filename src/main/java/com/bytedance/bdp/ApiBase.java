/*
 * Answers every call of its API with buildNotSupportedResult, without reading the call's
 * parameters, so a subclass only passes its runtime and API info to the constructor.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the handlers of APIs this host does not offer: every call is answered as not supported.
 * A subclass only names its API (BasicApiHandler adds nothing).
 */
public abstract class ApiBase extends BaseApiHandler {
    public ApiBase(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        callbackResult(buildNotSupportedResult());
    }
}
