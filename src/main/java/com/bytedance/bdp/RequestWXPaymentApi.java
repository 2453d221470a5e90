package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * requestWXPayment: pays through the host's WeChat payment; without it the payment is not made. The host carries it out (see HostMethodApi).
 */
public class RequestWXPaymentApi extends HostMethodApi {
    public RequestWXPaymentApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
