/*
 * Fetches the runtime settings with one blocking GET and wraps the parsed answer in a holder.
 * getTargetHolder builds the settings address from the mini app info service registered with the
 * plugin manager. It sends the request through AppNetFacade with the application context and hands
 * the body to SettingsResult.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client handle an HttpClientApi gives when it keeps no cookies of its own; the settings
 * load fetches the settings through it.
 */
final class DefaultCookieStore implements ApiMarker4 {
    /**
     * Fetches the settings now (a blocking GET of the settings address for the host's launch
     * params); the holder's result stays null when there is no application or no answer came.
     */
    TargetHolder getTargetHolder() {
        TargetHolder holder = new TargetHolder();
        Context context = AppbrandContext.getInst().getApplicationContext();
        // Without an application context no request can be sent, so the empty holder comes back at
        // once.
        if (context == null) {
            return holder;
        }
        RequestBuilder2 request = new RequestBuilder2();
        request.setMethod("GET");
        request.setUrl(new SettingsUrlBuilder.Builder(PluginManager.getInstance().getService(MiniAppInfoProvider2.class)).build().toString());
        String body = AppNetFacade.INSTANCE.request2(context, request).getStringBody();
        // A null body leaves the holder's target null, so callers can tell that no answer came
        // from an answer that did come.
        if (body != null) {
            JSONObject json;
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                // A body that is not a JSON object still yields a SettingsResult, built from null,
                // so the target is set whenever any body came.
                json = null;
            }
            holder.target = new SettingsResult(json);
        }
        return holder;
    }
}
