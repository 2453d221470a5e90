/*
 * Reads every favorite id from the FavoriteListManager singleton and answers them as a JSON array,
 * in the order getAll returns them.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.favorite.FavoriteListManager;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getFavoritesList: the ids of the user's favorite apps, in their order, under "list".
 */
public class GetFavoritesListHandler extends ApiHandler {

    public GetFavoritesListHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        // The name this handler reports and answers under.
        return "getFavoritesList";
    }

    @Override
    public void execute() {
        try {
            callbackOk(null, new JSONObject().put("list", new JSONArray(FavoriteListManager.getInstance().getAll())));
        } catch (JSONException e) {
            // On a JSON error the call is logged and fails with the exception's message instead of
            // answering ok.
            AppBrandLogger.e("tma_GetFavoritesListHandler", "execute", e);
            callbackFail(e.getMessage());
        }
    }
}
