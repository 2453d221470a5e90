/*
 * Handles the addToUserFavorites call. It first asks FavoriteHelper whether favorites are
 * available, then has AppInfoManager load the user, and adds the app only on login success.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.favorite.FavoriteHelper;
import com.tt.miniapp.favorite.FavoriteListManager;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapphost.HostInstanceHolder;

/**
 * addToUserFavorites: adds the running app to the signed-in user's favorites, signing the user
 * in first when nobody is.
 */
public class AddToUserFavoritesHandler extends ApiHandler {

    public AddToUserFavoritesHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "addToUserFavorites";
    }

    @Override
    public void execute() {
        String check = FavoriteHelper.checkFavoriteAvailable().getErrMsg();
        // A message starting with "fail" ends the call with the rest of the message, trimmed:
        // "fail x" becomes "x".
        if (check.startsWith("fail")) {
            callbackFail(check.substring("fail".length()).trim());
            return;
        }
        AppInfoManager.loadUserInfo(new AppInfoManager.FavoriteLoginListener() {
            @Override
            public void onLoginSuccess() {
                // The favorite is added for the app id in the host instance's app info, and the
                // call then answers ok without data.
                FavoriteListManager.getInstance().addFavorite(HostInstanceHolder.getInstance().getAppInfo().appId);
                callbackOk(null, null);
            }

            @Override
            public void onLoginFail() {
                callbackFail("login failed");
            }

            @Override
            public void onLoginUnSupport() {
                callbackFail("login is not supported in app");
            }

            @Override
            public void onLoginWhenBackground() {
                callbackFail("login fail background");
            }

            @Override
            public void onTriggerHostClientLogin(@Nullable String scene) {
                // A request for the host client's login also ends the call, with "user not login".
                // Each of the other paths maps one listener outcome to one fixed message.
                callbackFail("user not login");
            }
        }, "favorites", null);
    }
}
