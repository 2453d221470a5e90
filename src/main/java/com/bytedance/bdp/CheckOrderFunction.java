/*
 * Runs as a task body that returns null. The manager, order and pay callback are fixed at
 * construction, and every path reports to the callback before it clears the shared paying flag.
 */
package com.bytedance.bdp;

import android.text.TextUtils;
import android.util.Log;

import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

/**
 * After the host reports a paid order, asks the server whether the order (its trade_no) is paid
 * and hands the answer to the pay callback; the payment ends either way.
 */
class CheckOrderFunction implements TaskFunction<Object> {
    final TmgGamePayManager manager;
    final JSONObject order;
    final TmgGamePayManager.PayCallback payCallback;

    CheckOrderFunction(TmgGamePayManager manager, JSONObject order, TmgGamePayManager.PayCallback payCallback) {
        this.manager = manager;
        this.order = order;
        this.payCallback = payCallback;
    }

    @Override
    public Object execute() {
        try {
            // A null order, or one without trade_no, puts an empty trade number into the URL.
            String tradeNo = order == null ? "" : order.optString("trade_no");
            String response = NetManager.getInstance().request(TmgGamePayManager.getCheckOrderRequestUrl(manager, tradeNo)).getBody();
            AppBrandLogger.info("TmgGamePayManager", "check order result == ", response);
            if (TextUtils.isEmpty(response)) {
                // An empty body and a thrown exception both report code 6.
                payCallback.onResult(6, "request fail");
            } else {
                JSONObject result = new JSONObject(response);
                // A missing err_no reads as 0, and a missing message reads as empty text.
                payCallback.onResult(result.optInt("err_no"), result.optString("message"));
            }
        } catch (Exception e) {
            payCallback.onResult(6, "other err msg == " + Log.getStackTraceString(e));
        }
        // Cleared only after the callback, so the callback still sees a payment in progress.
        TmgGamePayManager.isPaying = false;
        return null;
    }
}
