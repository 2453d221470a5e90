/*
 * An API class with no behaviour of its own beyond its constructor. The payment call depends
 * wholly on HostActionApi and the ApiInfoEntity it is built with.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * requestWXH5Payment: pays on WeChat's H5 payment page opened by the host; without it the payment is not made. The host carries it out (see HostActionApi).
 */
public class RequestWXH5PaymentApi extends HostActionApi {
    public RequestWXH5PaymentApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }
}
