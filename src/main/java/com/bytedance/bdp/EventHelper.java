/*
 * Builds analytics events and sends them to the host. A name and optional app info start an
 * EventBuilder. Parameters then go into one JSONObject through put and putAll. flush reads the
 * host's listener from AppbrandManager's config at send time and sends the name and parameters to
 * it. The app-info update event goes through the same path with no app info.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.HostConfig;
import com.bytedance.bdp.bdpplatform.g.EventListener;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Builds the runtime's analytics events and hands them to the host's event listener
 * (HostConfig.getEventListener()).
 */
public final class EventHelper {
    private static final String TAG = "EventHelper";

    private EventHelper() {
    }

    @NonNull
    public static EventBuilder newEvent(@NonNull String name, @Nullable AppInfoEntity appInfo) {
        return new EventBuilder(name, appInfo);
    }

    /** A newer version of the app's info came in while it ran. */
    public static void reportAsyncAppInfoUpdate(boolean sameVersion, String version, long versionCode) {
        // No app info is given, so the flush log shows a null app id for this event.
        newEvent("mp_async_update_appinfo", null)
                .put("same_version", sameVersion)
                .put("version", version)
                .put("version_code", versionCode)
                .flush(SingletonProvider.getInstance());
    }

    public static final class EventBuilder {
        private final String name;
        @Nullable
        private final AppInfoEntity appInfo;
        /**
         * Builds up over the builder's whole life and is never cleared, so a second flush sends
         * the same parameters again, with anything added since.
         */
        private final JSONObject params = new JSONObject();

        EventBuilder(String name, @Nullable AppInfoEntity appInfo) {
            this.name = name;
            this.appInfo = appInfo;
        }

        public EventBuilder put(String key, Object value) {
            try {
                // A failed put is logged and that key is left out; the chain goes on, so one bad
                // value never stops the event.
                params.put(key, value);
            } catch (JSONException e) {
                AppBrandLogger.e(TAG, "put", key, e);
            }
            return this;
        }

        public EventBuilder putAll(@Nullable JSONObject values) {
            if (values != null) {
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Each value goes through put, so nested objects and arrays are copied by
                    // reference and a failure skips only that key.
                    put(key, values.opt(key));
                }
            }
            return this;
        }

        /** Sends the event; without a host listener it is only logged. */
        public void flush(@NonNull SingletonProvider provider) {
            HostConfig config = AppbrandManager.getInstance().getConfig();
            // A null config counts as no listener: the event is logged but not delivered.
            EventListener listener = config != null ? config.getEventListener() : null;
            AppBrandLogger.d(TAG, name, appInfo != null ? appInfo.appId : null, params);
            if (listener != null) {
                listener.onEvent(name, params);
            }
        }
    }
}
