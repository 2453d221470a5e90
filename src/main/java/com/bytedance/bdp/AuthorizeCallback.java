/*
 * Handles the server reply to a user-info authorize request and then drives the permission prompt.
 * onResult parses the JSON reply and fails through the handler on an empty body, a nonzero "error"
 * field or missing user fields. On success it passes nickName and avatarUrl into
 * PermissionHelper.requestPermissions. That call's listener sends either "authorize:ok" or
 * "authorize:fail auth deny" through the handler's apiCallback under its callbackId. onError fails
 * the same way as a parse error and logs the throwable.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.report.ReportUtils;
import com.tt.miniapphost.util.JsonBuilder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class AuthorizeCallback extends Callback2.NoSuccessCallback {
    final Activity activity;
    final Set scopes;
    final AuthorizeHandler handler;

    AuthorizeCallback(AuthorizeHandler handler, Activity activity, Set set) {
        this.handler = handler;
        this.activity = activity;
        this.scopes = set;
    }

    @Override
    public void onResult(@Nullable Object res) {
        JSONObject responseData = null;
        JSONObject userInfo = null;
        String nickName = "";
        String avatarUrl = "";
        String json = (String) res;
        if (TextUtils.isEmpty(json)) {
            // An empty reply is only reported here; responseData stays null, so the check below
            // also fails the request with "server error ".
            ReportUtils.reportEvent("mp_start_error", new JsonBuilder().put("errCode", 1021).build(), null, null);
        } else {
            try {
                responseData = new JSONObject(json);
                // A reply without an "error" field reads as -1 and also fails; for example
                // {"error":5} fails with "server error 5".
                int error = responseData.optInt("error", -1);
                if (error != 0) {
                    StringBuilder sb = new StringBuilder("server error ");
                    sb.append(error);
                    this.handler.callbackFail(sb.toString());
                    return;
                }
                JSONObject data = responseData.getJSONObject("data");
                // A missing "data" or "userInfo" object throws JSONException, which this catch
                // handles.
                userInfo = data.getJSONObject("userInfo");
                nickName = userInfo.getString("nickName");
                avatarUrl = userInfo.getString("avatarUrl");
            } catch (JSONException e) {
                AppBrandLogger.stacktrace(6, "tma_ApiAuthorizeCtrl", e.getStackTrace());
                // userInfo may already hold an object when nickName or avatarUrl is missing, so it
                // is cleared to make the check below fail.
                userInfo = null;
            }
        }
        if (responseData == null || userInfo == null) {
            this.handler.callbackFail("server error ");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("nickName", nickName);
        hashMap.put("avatarUrl", avatarUrl);
        // Read before the prompt, so the alert reports in the listener fire only when this
        // permission was not already granted beforehand.
        final boolean isPermissionGet = PermissionHelper.isGranted(11);
        Activity activity = this.activity;
        Set set = this.scopes;
        final LinkedHashMap permissions = new LinkedHashMap();
        PermissionHelper.requestPermissions(activity, set, permissions, new IndexedNameListener() {
            // In this flow onAdded is the denial path: it reports a rejected alert and sends
            // "authorize:fail auth deny" built from the listener's result map.
            public void onAdded(LinkedHashMap<Integer, String> result) {
                if (!isPermissionGet) {
                    BdpCommonUtils.reportAuthAlertFailed("user_info", "mp_reject");
                }
                JSONObject resp = AuthorizeCallback.this.handler.buildResult("authorize:fail auth deny", result);
                com.tt.frontendapiinterface.ApiHandler apiHandler = AuthorizeCallback.this.handler;
                apiHandler.apiCallback.invokeCallback(apiHandler.callbackId, resp.toString());
            }

            // onRemoved is the grant path and sends "authorize:ok" built from the same kind of
            // result map.
            public void onRemoved(LinkedHashMap<Integer, String> result) {
                if (!isPermissionGet) {
                    BdpCommonUtils.reportAuthAlertSuccess("user_info");
                }
                JSONObject resp = AuthorizeCallback.this.handler.buildResult("authorize:ok", result);
                com.tt.frontendapiinterface.ApiHandler apiHandler = AuthorizeCallback.this.handler;
                apiHandler.apiCallback.invokeCallback(apiHandler.callbackId, resp.toString());
            }
        }, hashMap);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        this.handler.callbackFail("server error ");
        AppBrandLogger.logException("tma_ApiAuthorizeCtrl", e);
    }
}
