/*
 * For the two payment method names, runs the mini app context's BaseRequestHandler2 service
 * through ThreadUtils2 on the default pool. Every other method name is ignored.
 */
package com.tt.miniapp.jsbridge;

import androidx.annotation.NonNull;

import com.bytedance.bdp.BaseRequestHandler2;
import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.ThreadUtils2;
import com.tt.miniapp.AppbrandApplicationImpl;

public class PaymentBridge {

    public static void handlePaymentMethod(@NonNull String method) {
        switch (method) {
            case "requestPayment":
            case "requestWXPayment":
                // 微信/小程序支付
                ThreadUtils2.execute(new Releasable() {
                    @Override
                    public void release() {
                        AppbrandApplicationImpl.getInstance().getMiniAppContext().getService(BaseRequestHandler2.class).execute();
                    }
                }, ThreadPools.defaultPool(), true);
                break;
            default:
                break;
        }
    }
}
