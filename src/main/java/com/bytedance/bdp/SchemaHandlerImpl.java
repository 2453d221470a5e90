/*
 * The dialog methods and isEnabled all answer false without touching the activity they are given.
 * Only openPage acts: it turns the chosen address into an ACTION_VIEW intent.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * The platform's router service: this host has no pages of its own (address book, confirm and
 * tip pages), so it reports itself disabled and shows none; a page address opens with the app
 * the system picks.
 */
public class SchemaHandlerImpl implements SchemaHandler {
    @Override
    public boolean showDialog(Activity activity, String message, MarkerInterface3 callbackItem) {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean showConfirmDialog(@NonNull Activity activity, @NonNull ApiMarker inputData) {
        return false;
    }

    @Override
    public boolean showTipDialog(@NonNull Activity activity, String message) {
        return false;
    }

    @Override
    public void openPage(Context context, String url, String finalNavUrl, boolean isFirstPage) {
        // finalNavUrl wins whenever it is non-empty and url is only the fallback, e.g. url "a"
        // with finalNavUrl "" opens "a"; both empty opens nothing.
        String target = !TextUtils.isEmpty(finalNavUrl) ? finalNavUrl : url;
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any failure, such as no app on the device handling the address, is dropped silently, so
        // the caller gets no sign that the page did not open.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
