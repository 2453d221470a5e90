/*
 * Reads the host's user profile and whether user_info was already granted, then starts the
 * permission request for the current activity. The outcome goes to UserInfoAuthCallback, which
 * holds this handler, that earlier grant state and the profile. buildUserInfoData turns a profile
 * into the answer's map.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapp.manager.UserInfoManager;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getUserInfo: asks the user to let the app read their profile (permission user_info), then
 * answers with the host user's profile when they are signed in.
 */
public class GetUserInfoHandler extends ApiHandler {

    public GetUserInfoHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "getUserInfo";
    }

    @Override
    public void execute() {
        // The profile and grant state are read before the request, so the callback sees the state
        // from before the user answered.
        UserInfo2 userInfo = UserInfoManager.getHostClientUserInfo();
        PermissionHelper.PermissionConstants permission = PermissionHelper.PermissionConstants.USER_INFO;
        boolean authorized = PermissionHelper.isGranted(permission.permissionId);
        PermissionHelper.requestPermissions(AppbrandContext.getInst().getCurrentActivity(), Collections.singleton(permission),
                new LinkedHashMap<Integer, String>(), new UserInfoAuthCallback(this, authorized, userInfo), null);
    }

    /** The answer's data: the profile under "userInfo" and, as JSON text, under "rawData"; null when it can't be built. */
    @Nullable
    HashMap<String, Object> buildUserInfoData(@NonNull UserInfo2 userInfo) {
        // Each field is copied as UserInfo2 holds it.
        try {
            JSONObject profile = new JSONObject();
            profile.put("nickName", userInfo.nickName);
            profile.put("avatarUrl", userInfo.avatarUrl);
            profile.put("gender", userInfo.gender);
            profile.put("language", userInfo.language);
            profile.put("country", userInfo.country);
            // rawData is the profile's own JSON text, so both entries describe the same fields.
            HashMap<String, Object> data = new HashMap<>();
            data.put("userInfo", profile);
            data.put("rawData", profile.toString());
            return data;
        } catch (JSONException e) {
            AppBrandLogger.e("tma_GetUserInfoHandler", "buildUserInfoData", e);
            // A JSON error, logged above, gives null instead of a partial map.
            return null;
        }
    }
}
