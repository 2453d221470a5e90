/*
 * execute parses args, reads the "list" array and compares it with FavoriteListManager's current
 * list; only then does it replace the stored order with setAll. Every failure answers before
 * anything is written.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.favorite.FavoriteListManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sortFavorites: puts the user's favorites in the order the app gives ({"list": [appId, ...]});
 * the list must hold exactly the favorites there are.
 */
public class SortFavoritesHandler extends ApiHandler {

    public SortFavoritesHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "sortFavorites";
    }

    @Override
    public void execute() {
        JSONArray array;
        try {
            // Null args count as {}, which leads to the "list is required" failure below.
            array = new JSONObject(args == null ? "{}" : args).optJSONArray("list");
        } catch (JSONException e) {
            callbackFail("invalid params");
            return;
        }
        if (array == null) {
            callbackFail("list is required");
            return;
        }
        List<String> order = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            order.add(array.optString(i));
        }
        List<String> current = FavoriteListManager.getInstance().getAll();
        // Example: current [a, b] with list [b, a] passes and is saved; [a] fails on size, and [a,
        // c] fails because the sets differ.
        if (order.size() != current.size() || !new HashSet<>(order).equals(new HashSet<>(current))) {
            callbackFail("list does not match the favorites");
            return;
        }
        // The list from args is stored as given, so its order becomes the new order.
        FavoriteListManager.getInstance().setAll(order);
        callbackOk(null, null);
    }
}
