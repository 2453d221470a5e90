/*
 * execute checks availability through FavoriteHelper and stops with the failure text when that
 * check fails. Otherwise it removes the current app's id through FavoriteListManager and answers
 * ok.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.favorite.FavoriteHelper;
import com.tt.miniapp.favorite.FavoriteListManager;
import com.tt.miniapphost.HostInstanceHolder;

/**
 * removeFromFavorites: takes the running app out of the user's favorites, when favorites are
 * available for it.
 */
public class RemoveFromFavoritesHandler extends ApiHandler {

    public RemoveFromFavoritesHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "removeFromFavorites";
    }

    @Override
    public void execute() {
        String check = FavoriteHelper.checkFavoriteAvailable().getErrMsg();
        // an app in the list is what removing needs
        if (check.startsWith("fail") && !check.endsWith("had added to favorites list")) {
            // Example: an errMsg of "fail X" answers with "X". A message that starts with fail but
            // ends with "had added to favorites list" goes on to the removal.
            callbackFail(check.substring("fail".length()).trim());
            return;
        }
        // The id comes from the host's current app info, not from the call's args.
        FavoriteListManager.getInstance().removeFavorite(HostInstanceHolder.getInstance().getAppInfo().appId);
        callbackOk(null, null);
    }
}
