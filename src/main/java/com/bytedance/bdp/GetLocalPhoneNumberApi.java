/*
 * Asks the host's result provider for the local phone number and answers asynchronously with the
 * mask and code it returns.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * getLocalPhoneNumber: the masked phone number of this device as the host knows it.
 */
public class GetLocalPhoneNumberApi extends BaseApiHandler {
    public GetLocalPhoneNumberApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // Only the success case is overridden here; the result handler is built around this API
        // handler.
        getContext().getService(ResultProviderApi.class).createResult()
                .getLocalPhoneNumber(new OperateResultHandler3<PhoneNumberService.LocalPhoneNumber>(this) {
                    @Override
                    protected void onSuccess(PhoneNumberService.LocalPhoneNumber data) {
                        // phoneMask and code are copied exactly as the host gives them.
                        callbackOk(new SandboxJsonObject()
                                .put("phoneMask", data.getPhoneMask())
                                .put("code", data.getCode()));
                    }
                });
    }
}
