/*
 * Handles addToFavorites: it checks availability first, then adds the current app id and reports
 * success.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.favorite.FavoriteHelper;
import com.tt.miniapp.favorite.FavoriteListManager;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;

/**
 * The addToFavorites call: adds the running app to the user's favorites when favorites are
 * available for it (FavoriteHelper.checkFavoriteAvailable); the user then sees the favorite's
 * success page on the main thread (FavoriteRunnable).
 */
class FavoriteOwner extends ApiHandler {

    FavoriteOwner(String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "addToFavorites";
    }

    @Override
    public void execute() {
        String check = FavoriteHelper.checkFavoriteAvailable().getErrMsg();
        // A message that starts with "fail" ends the call; the prefix is cut and the rest trimmed,
        // so "fail not login" gives "not login". Any other message lets the add go ahead.
        if (check.startsWith("fail")) {
            callbackFail(check.substring("fail".length()).trim());
            return;
        }
        FavoriteListManager.getInstance().addFavorite(HostInstanceHolder.getInstance().getAppInfo().appId);
        AppbrandContext.mainHandler.post(new FavoriteRunnable(this, true));
        // The success callback is sent right away, before the posted FavoriteRunnable shows the
        // success page.
        callbackOk(null, null);
    }
}
