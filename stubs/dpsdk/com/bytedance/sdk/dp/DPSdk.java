// Stand-in for the content SDK's DPSdk entry point. The real SDK renders remote video feeds; this
// one has no feed source. init reads the settings asset it is named (a missing or non-JSON asset
// fails the init), records the result and tells the config's InitListener on the main looper;
// factory() makes widgets that show a plain labelled page.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class DPSdk {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final IDPWidgetFactory factory = new IDPWidgetFactory();
    private static final LiveService liveService = new LiveService();

    private static volatile boolean initSuccess;

    private DPSdk() {
    }

    /**
     * The settings content is only checked to parse as a JSON object. None of its keys are read,
     * and of the config only initListener is used.
     */
    public static void init(Context context, String settingsFile, DPSdkConfig config) {
        Context app = context.getApplicationContext();
        boolean ok;
        String message;
        try (InputStream in = app.getAssets().open(settingsFile)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            ok = true;
            message = "init success";
        } catch (IOException | JSONException e) {
            ok = false;
            message = "settings file " + settingsFile + " unreadable: " + e.getMessage();
        }
        SharedPreferences sp = app.getSharedPreferences("dp_sdk", Context.MODE_PRIVATE);
        liveService.firstLaunch = !sp.getBoolean("launched", false);
        sp.edit().putBoolean("launched", true).apply();
        initSuccess = ok;
        boolean result = ok;
        String msg = message;
        main.post(() -> {
            if (config.initListener != null) {
                config.initListener.onInitComplete(result, msg);
            }
            liveService.initDone(result);
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return factory;
    }

    public static IDPLiveService liveService() {
        return liveService;
    }

    private static final class LiveService implements IDPLiveService {
        private final List<ILiveListener> listeners = new ArrayList<>();
        private boolean firstLaunch;
        private Boolean result;

        @Override
        public boolean isFirstLaunch() {
            return firstLaunch;
        }

        @Override
        public void registerLiveListener(ILiveListener listener) {
            if (result != null) {
                boolean r = result;
                main.post(() -> listener.onLiveInitResult(r));
            } else {
                listeners.add(listener);
            }
        }

        void initDone(boolean ok) {
            result = ok;
            for (ILiveListener l : listeners) {
                l.onLiveInitResult(ok);
            }
            listeners.clear();
        }
    }
}
