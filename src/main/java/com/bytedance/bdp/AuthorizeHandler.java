/*
 * Handles the authorize API. It reads the scope name from the arguments, maps it to a scope and
 * then to the permission helper's constant by the shared permission type id, and fails with a
 * message when either step finds nothing. The user-info scope skips the system request and passes
 * a profile response built from the host's user info to AuthorizeCallback. Every other scope goes
 * through PermissionHelper.requestPermissions, whose listener answers the caller with a deny or ok
 * message built by buildResult.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * authorize: asks the user for the scope the app names ({"scope": "scope.camera"}); the answer
 * holds each scope's result ("ok" or "auth deny") under data. The user-info scope shows the host
 * user's name and avatar in its dialog, so it needs a signed-in host user.
 */
public class AuthorizeHandler extends ApiHandler {

    public AuthorizeHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "authorize";
    }

    @Override
    public void execute() {
        String scopeName;
        try {
            // Null args are read as an empty object; a missing scope key gives an empty name,
            // which matches no scope and fails as an invalid scope.
            scopeName = new JSONObject(args == null ? "{}" : args).optString("scope");
        } catch (JSONException e) {
            AppBrandLogger.e("tma_ApiAuthorizeCtrl", "execute", e);
            callbackFail("invalid params");
            return;
        }
        AuthScope scope = AuthScope.fromName(scopeName);
        // Both look-ups must succeed: a known scope name whose type the permission helper lacks
        // fails the same way as an unknown name.
        PermissionHelper.PermissionConstants permission = scope == null ? null
                : PermissionHelper.PermissionConstants.fromPermissionType(scope.getPermissionType());
        if (permission == null) {
            callbackFail("invalid scope " + scopeName);
            return;
        }
        Activity activity = AppbrandContext.getInst().getCurrentActivity();
        // Only the one scope asked for is requested.
        Set<PermissionHelper.PermissionConstants> permissions = Collections.singleton(permission);
        if (permission == PermissionHelper.PermissionConstants.USER_INFO) {
            new AuthorizeCallback(this, activity, permissions).onResult(userInfoResponse(AppInfoManager.getUserInfo()));
            return;
        }
        // Starts with an empty result map; the map handed to the listener carries the per-scope
        // results.
        PermissionHelper.requestPermissions(activity, permissions, new LinkedHashMap<Integer, String>(), new IndexedNameListener() {
            @Override
            public void onAdded(LinkedHashMap<Integer, String> result) {
                // onAdded answers with the deny message and onRemoved with ok, each with data
                // built from its result map.
                apiCallback.invokeCallback(callbackId, buildResult("authorize:fail auth deny", result).toString());
            }

            @Override
            public void onRemoved(LinkedHashMap<Integer, String> result) {
                apiCallback.invokeCallback(callbackId, buildResult("authorize:ok", result).toString());
            }
        }, null);
    }

    /** The answer: errMsg, and under data each asked scope's result by scope name. */
    @NonNull
    JSONObject buildResult(@NonNull String errMsg, @NonNull LinkedHashMap<Integer, String> result) {
        JSONObject response = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            // Example: an entry with key 14 is named scope.camera; an id without a scope is keyed
            // by its number, such as 99.
            for (Map.Entry<Integer, String> entry : result.entrySet()) {
                AuthScope scope = AuthScope.fromId(entry.getKey());
                data.put(scope != null ? scope.getName() : String.valueOf(entry.getKey()), entry.getValue());
            }
            response.put("errMsg", errMsg);
            response.put("data", data);
        } catch (JSONException e) {
            // A failed put is logged, and the response goes back with whatever it holds so far.
            AppBrandLogger.e("tma_ApiAuthorizeCtrl", "buildResult", e);
        }
        return response;
    }

    /** The user's profile as the user-info step reads it ({"error": 0, "data": {"userInfo": ...}}); error 1 when no one is signed in. */
    @NonNull
    private static String userInfoResponse(@NonNull UserInfo2 userInfo) {
        JSONObject response = new JSONObject();
        try {
            if (!userInfo.isLogin) {
                // A signed-out user gets only the error field, with no data.
                return response.put("error", 1).toString();
            }
            // Only the nickname and avatar URL go into the profile.
            JSONObject profile = new JSONObject().put("nickName", userInfo.nickName).put("avatarUrl", userInfo.avatarUrl);
            response.put("error", 0).put("data", new JSONObject().put("userInfo", profile));
        } catch (JSONException e) {
            AppBrandLogger.e("tma_ApiAuthorizeCtrl", "userInfoResponse", e);
        }
        return response.toString();
    }
}
