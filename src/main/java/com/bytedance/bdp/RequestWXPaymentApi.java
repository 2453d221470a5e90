/*
 * An API class with no behaviour of its own beyond its constructor. The payment call depends
 * wholly on HostActionApi and the ApiInfoEntity it is built with.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * requestWXPayment: pays through the host's WeChat payment; without it the payment is not made. The host carries it out (see HostActionApi).
 */
public class RequestWXPaymentApi extends HostActionApi {
    public RequestWXPaymentApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
