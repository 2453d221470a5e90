/*
 * execute runs three checks in order (favorites availability, the args JSON, then the current
 * activity) and fails at the first that doesn't pass. Only after all three does it post to the UI
 * thread, build the guide widget with a fixed host, and answer success once show returns.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.favorite.FavoriteGuideWidget;
import com.tt.miniapp.favorite.FavoriteHelper;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * showFavoriteGuide: shows the guide inviting the user to add the app to the favorites, at the
 * top of the page, or at its bottom with {"position": "bottom"}.
 */
public class ShowFavoriteGuideHandler extends ApiHandler {

    public ShowFavoriteGuideHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "showFavoriteGuide";
    }

    @Override
    public void execute() {
        String check = FavoriteHelper.checkFavoriteAvailable().getErrMsg();
        // Example: an errMsg of "fail not logged in" becomes the failure "not logged in"; a
        // message that doesn't start with "fail" lets the call go on.
        if (check.startsWith("fail")) {
            callbackFail(check.substring("fail".length()).trim());
            return;
        }
        final boolean bottom;
        try {
            // Null args count as {}. Any position other than "bottom", or none at all, shows the
            // guide at the top.
            bottom = "bottom".equals(new JSONObject(args == null ? "{}" : args).optString("position"));
        } catch (JSONException e) {
            callbackFail("invalid params");
            return;
        }
        final Activity activity = AppbrandContext.getInst().getCurrentActivity();
        if (activity == null) {
            callbackFail("activity is null");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new FavoriteGuideWidget(new FavoriteGuideWidget.Host() {
                    @Override
                    public Activity getActivity() {
                        return activity;
                    }

                    @Override
                    public boolean isGuideShowing() {
                        // The host gives false to both questions on every call.
                        return false;
                    }

                    @Override
                    public boolean isSecondaryMode() {
                        return false;
                    }
                }).show(bottom);
                // Success is sent only after show() has returned on the UI thread, not when
                // execute returns.
                callbackOk(null, null);
            }
        });
    }
}
