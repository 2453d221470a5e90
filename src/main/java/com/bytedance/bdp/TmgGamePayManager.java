/*
 * Runs an in-app game payment. pay refuses a second payment while one is running and checks that
 * the user has a session. On an I/O thread it then requests an order from the URL built by
 * getOrderRequestUrl and passes the returned data to handleOrder, which calls the host's doPay.
 * The host's activity result returns through onActivityResult, which on success starts a
 * CheckOrderFunction for the order kept in pendingOrder. The static isPaying flag spans this whole
 * flow and has to be cleared on every ending path; otherwise later pay calls get code 2.
 */
package com.bytedance.bdp;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.pangolin.game.AlralinGameSDK;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.config.ApiConfig;
import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.entity.InitParamsEntity;
import com.tt.miniapphost.entity.PayResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class TmgGamePayManager {
    /**
     * Set under lock in pay and cleared by whichever path ends the payment. While it is true, pay
     * answers with code 2.
     */
    static boolean isPaying;
    /**
     * Guards only the combined test and set of isPaying in pay.
     */
    private final Object lock = new Object();
    /**
     * Order data from the last successful order request. It is kept until onActivityResult hands
     * it on and resets it to null.
     */
    private JSONObject pendingOrder;

    public interface PayCallback {
        void onResult(int code, String message);
    }

    /**
     * Loaded by the JVM only on the first getInstance call, so the single instance is created on
     * first use.
     */
    static final class SingletonHolder {
        static final TmgGamePayManager instance = new TmgGamePayManager();
    }

    private TmgGamePayManager() {
    }

    public static TmgGamePayManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * If params is not valid JSON, the order fields are left out and the SDK version falls back to
     * the SDK's own version.
     */
    static String getOrderRequestUrl(TmgGamePayManager manager, String params) {
        JSONObject paramsJson = null;
        try {
            paramsJson = new JSONObject(params);
        } catch (JSONException e) {
            AppBrandLogger.logStackTrace(6, "TmgGamePayManager", e.getStackTrace());
        }
        // Keys come in a fixed order and values are appended as they are. Example: mini app id a1
        // and host aid 13 give orderUrl?app_id=a1&aid=13&trade_type=SDK&...
        StringBuilder sb = new StringBuilder(ApiConfig.getInstance().getOrderUrl());
        sb.append("?");
        sb.append("app_id");
        sb.append("=");
        sb.append(manager.getMiniAppId());
        sb.append("&");
        sb.append("aid");
        sb.append("=");
        sb.append(manager.getApplicationId());
        sb.append("&");
        sb.append("trade_type");
        sb.append("=");
        sb.append("SDK");
        sb.append("&");
        sb.append("subject");
        sb.append("=");
        sb.append(manager.getMiniAppName());
        sb.append("&");
        sb.append("body");
        sb.append("=");
        sb.append(manager.getMiniAppName());
        sb.append("&");
        sb.append("session");
        sb.append("=");
        String sessionId = manager.getSessionId();
        sb.append(sessionId);
        sb.append("&");
        sb.append("group_id");
        sb.append("=");
        sb.append(GroupIdManager.getInstance().getGroupId(null));
        sb.append("&");
        sb.append("__device_platform");
        sb.append("=");
        sb.append("Android");
        String sdkVersion = AlralinGameSDK.getVersion();
        // optString gives an empty string for a missing key, so each order parameter is still
        // sent, with an empty value.
        if (paramsJson != null) {
            sb.append("&currency=");
            sb.append(paramsJson.optString("currencyType"));
            sb.append("&buy_quantity=");
            sb.append(paramsJson.optString("buyQuantity"));
            sb.append("&mode=");
            sb.append(paramsJson.optString("mode"));
            sb.append("&env=");
            sb.append(paramsJson.optString("env"));
            sb.append("&zone_id=");
            sb.append(paramsJson.optString("zoneId"));
            sb.append("&platform=");
            sb.append(paramsJson.optString("platform"));
            sb.append("&offer_id=");
            sb.append(paramsJson.optString("offerId"));
            sb.append("&__native_sdk_version=");
            // A __native_sdk_version in params overrides the SDK default. Example:
            // {"__native_sdk_version":"2"} sends 2.
            sdkVersion = paramsJson.optString("__native_sdk_version", sdkVersion);
        } else {
            sb.append("&__native_sdk_version=");
        }
        sb.append(sdkVersion);
        String url = sb.toString();
        // The session value is masked in the logged copy only; the returned URL keeps it.
        AppBrandLogger.info("TmgGamePayManager", "getOrderRequestUrl == ", redactSession(url, sessionId));
        return url;
    }

    /**
     * Hands the order and the raw params to the host's doPay only when there is a current activity
     * and the order data is not null. Each branch then calls payCallback with code 6 and a message
     * naming the branch, and clears isPaying.
     */
    static void handleOrder(TmgGamePayManager manager, JSONObject order, PayCallback payCallback, String params) {
        MiniappHostBase activity = AppbrandContext.getInst().getCurrentActivity();
        String message;
        if (activity == null) {
            message = "current activity is null";
        } else if (order == null) {
            message = "orderJsonObject is null";
        } else {
            HostDependManager.getInst().doPay(activity, order, params);
            message = "host app do not support pay";
        }
        payCallback.onResult(6, message);
        isPaying = false;
    }

    /**
     * Builds the check-order query from app id, trade number, host aid and session. Example: trade
     * number t9 gives checkOrderUrl?app_id=...&trade_no=t9&aid=...&session=...
     */
    static String getCheckOrderRequestUrl(TmgGamePayManager manager, String tradeNo) {
        StringBuilder sb = new StringBuilder(ApiConfig.getInstance().getCheckOrderUrl());
        sb.append("?app_id=");
        sb.append(manager.getMiniAppId());
        sb.append("&trade_no=");
        sb.append(tradeNo);
        sb.append("&aid=");
        sb.append(manager.getApplicationId());
        sb.append("&session=");
        String sessionId = manager.getSessionId();
        sb.append(sessionId);
        String url = sb.toString();
        AppBrandLogger.info("TmgGamePayManager", "getCheckOrderRequestUrl == ", redactSession(url, sessionId));
        return url;
    }

    // Keeps the session token out of the logs
    private static String redactSession(String url, String sessionId) {
        // TextUtils.isEmpty covers both null and empty. Replacing an empty target would insert the
        // mask between every character.
        return TextUtils.isEmpty(sessionId) ? url : url.replace(sessionId, "***");
    }

    @WorkerThread
    public void pay(final String params, @NonNull final PayCallback payCallback) {
        AppBrandLogger.info("TmgGamePayManager", "PAY mIsPaying == ", isPaying);
        // Testing and setting the flag in one locked step means that of two concurrent calls only
        // one proceeds; the other gets code 2.
        synchronized (this.lock) {
            if (isPaying) {
                payCallback.onResult(2, "is paying");
                return;
            }
            isPaying = true;
        }
        // Without a session no request is sent, and isPaying is reset so a later call can proceed.
        if (TextUtils.isEmpty(getSessionId())) {
            payCallback.onResult(-16000, "user is not login");
            isPaying = false;
            return;
        }
        // The network work runs on the io pool and the task's own result is ignored, so every
        // outcome is reported through payCallback.
        Task.fromFunction(new TaskFunction() {
            @Override
            public Object execute() {
                try {
                    String response = NetManager.getInstance().request(getOrderRequestUrl(TmgGamePayManager.this, params)).getBody();
                    AppBrandLogger.info("TmgGamePayManager", "game pay result == ", response);
                    // An empty body reports 6 "request fail". A non-zero err_no is passed on with
                    // the server's message. Both cases fall through to clear isPaying.
                    if (TextUtils.isEmpty(response)) {
                        payCallback.onResult(6, "request fail");
                    } else {
                        JSONObject result = new JSONObject(response);
                        // When err_no is 0, the order is stored for onActivityResult. handleOrder
                        // clears isPaying itself, so the method returns early.
                        if (result.optInt("err_no") == 0) {
                            TmgGamePayManager.this.pendingOrder = result.optJSONObject("data");
                            TmgGamePayManager manager = TmgGamePayManager.this;
                            handleOrder(manager, manager.pendingOrder, payCallback, params);
                            return null;
                        }
                        payCallback.onResult(result.optInt("err_no"), result.optString("message"));
                    }
                    TmgGamePayManager.isPaying = false;
                } catch (Exception e) {
                    AppBrandLogger.d("TmgGamePayManager", "pay fail", e);
                    payCallback.onResult(6, "other err msg == " + Log.getStackTraceString(e));
                    TmgGamePayManager.isPaying = false;
                }
                return null;
            }
        }).setStartAction(ThreadPools.io()).subscribeWith(null);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent intent, PayCallback payCallback) {
        PayResultEntity payResult = HostDependManager.getInst().handlePayActivityResult(requestCode, resultCode, intent);
        // Returns false and changes no state when the host did not handle this result as a
        // payment.
        if (!payResult.isHandled()) {
            return false;
        }
        if (payResult.getCode() == 0) {
            // pendingOrder is passed to CheckOrderFunction here, before it is set to null below.
            Task.fromFunction(new CheckOrderFunction(this, this.pendingOrder, payCallback)).setStartAction(ThreadPools.io()).subscribeWith(null);
        } else {
            // Any other code is forwarded to the caller unchanged and ends the payment.
            payCallback.onResult(payResult.getCode(), payResult.getMessage());
            isPaying = false;
        }
        this.pendingOrder = null;
        return true;
    }

    /**
     * Host app id from the init params, or an empty string with a debug log when there are no init
     * params.
     */
    final String getApplicationId() {
        InitParamsEntity initParams = AppbrandContext.getInst().getInitParams();
        if (initParams != null) {
            return initParams.getAppId();
        }
        AppBrandLogger.d("TmgGamePayManager", "getApplicationId initParams is null");
        return "";
    }

    /**
     * This getter and getMiniAppName read the current mini app's info and fall back to an empty
     * string when it is absent.
     */
    final String getMiniAppId() {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        if (appInfo != null) {
            return appInfo.appId;
        }
        AppBrandLogger.d("TmgGamePayManager", "getMiniAppId appInfo is null");
        return "";
    }

    private String getMiniAppName() {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        if (appInfo != null) {
            return appInfo.appName;
        }
        AppBrandLogger.d("TmgGamePayManager", "getMiniAppName appInfo is null");
        return "";
    }

    @WorkerThread
    @Nullable
    final String getSessionId() {
        // Unlike the getters above, this does no null check: the lookup uses the host holder's app
        // info directly.
        return AppInfoCacheHelper.getSession(HostInstanceHolder.getInstance().getAppInfo().appId);
    }
}
