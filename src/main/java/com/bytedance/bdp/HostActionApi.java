/*
 * Forwards a call to the host method named after the API, using the current activity. The host's
 * answer is mapped through toResult into this API's callback.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager;
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the APIs the host app carries out (its own pages, accounts, payment, recorder...): the
 * call goes to the host method of the API's name with the call's params, and the host's answer is
 * the result: code 0 with its data, any other code as a failure with the host's message. A host
 * that offers no such method answers a failure.
 */
public abstract class HostActionApi extends BaseApiHandler {
    public HostActionApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // The host method needs an activity; without one the call fails at once and the host is
        // never asked.
        Activity activity = getContext().getCurrentActivity();
        if (activity == null) {
            callbackFail("activity is null");
            return;
        }
        // The params JSON goes through unchanged. The host answers through the lambda, which
        // converts and delivers the result; nothing is reported here directly.
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, getApiName(), apiInvokeInfo.getParamJson(),
                result -> callbackResult(toResult(result)));
    }

    @NotNull
    private ApiResult toResult(@NotNull BdpHostMethodResult result) {
        // Only code 0 counts as success. For example, code 1 with the message "denied" becomes a
        // failure for this API's name, carrying "denied" and the fixed code 21101.
        if (result.getCode() == 0) {
            return buildOkResult(result.getData());
        }
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), result.getMessage(), 21101).build();
    }
}
