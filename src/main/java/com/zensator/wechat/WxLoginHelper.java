/*
 * Wraps WeChat Open SDK login in static state. initWx2 must run first: it stores the context and
 * creates and registers the shared IWXAPI. sendLoginRequest then checks that WeChat is installed
 * and sends an authorization request for the user-info scope.
 */
package com.zensator.wechat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginHelper {
    public static IWXAPI api;
    public static Context appContext;

    public static void initWx2(Context context) {
        appContext = context;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    public static void sendLoginRequest() {
        // Only appContext is checked, but initWx2 sets api in the same call, so a non-null context
        // means api exists too.
        if (appContext == null) {
            // 没有可用的 Context 时无法弹出 Toast
            Log.e("WxLoginHelper", "你没有初始化,请在Application中做初始化动作,请调用 initWx(context)方法");
            return;
        }
        // If WeChat is not installed, the user sees a short toast and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(appContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns the state value with its auth response, so the response can be matched
        // against it.
        req.state = "wechat_sdk_demo_test_neng";
        api.sendReq(req);
    }
}
