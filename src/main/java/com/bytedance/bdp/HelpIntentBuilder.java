/*
 * Builds a view intent for the host's web page route. The intent carries a help URL with the
 * game's app id and the host's aid, plus the verify dialog's title.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.InitParamsEntity;
import com.tt.minigame.R;

/**
 * The help page of the real-name verification, opened from the title of the verify dialog: the
 * host's web page route (its scheme header, host variable 1008, as the privacy protocol link uses
 * it) showing the help for this game and host.
 */
public final class HelpIntentBuilder {
    private static final String HELP_URL = "https://developer.example/real-name-help";

    private HelpIntentBuilder() {
    }

    /** Null without a game id, or when nothing on the device opens the host's web page route. */
    @Nullable
    public static Intent build(@Nullable Context context, String appId, InitParamsEntity host) {
        if (context == null) {
            // When the caller gives no context, the application context from AppbrandContext is
            // used.
            context = AppbrandContext.getInst().getApplicationContext();
        }
        if (context == null || TextUtils.isEmpty(appId)) {
            return null;
        }
        // appendQueryParameter encodes each value; for example, appId "g1" adds "app_id=g1", and
        // the host's aid is added as "aid".
        String url = Uri.parse(HELP_URL).buildUpon()
                .appendQueryParameter("app_id", appId)
                .appendQueryParameter("aid", host.getAid())
                .build().toString();
        // The whole help URL and the title are encoded again as values of the route's url and
        // title parameters; "sslocal" is the default value passed for host variable 1008.
        String schema = host.getHostVariable(1008, "sslocal") + "://webview?url=" + Uri.encode(url)
                + "&title=" + Uri.encode(context.getString(R.string.microapp_g_health_vi_title));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
        // Checking here lets callers start the intent without catching ActivityNotFoundException.
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
    }
}
