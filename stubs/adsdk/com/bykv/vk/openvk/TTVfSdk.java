// Stand-in for the second ad SDK flavour's TTVfSdk entry point: init records the config and
// reports back on the main looper; ads load only after a successful init.
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTVfSdk {
    static final int ERROR_NOT_INIT = 4001;
    static final int ERROR_NO_APP_ID = 4002;

    private static final TTVfManager manager = new TTVfManager();
    private static volatile boolean initSuccess;

    private TTVfSdk() {
    }

    public interface InitCallback {
        default void success() {
        }

        default void fail(int code, String msg) {
        }
    }

    /**
     * Only the config's app id is looked at, and the context is only checked for null.
     */
    public static void init(Context context, TTVfConfig config, InitCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (context == null || config == null || TextUtils.isEmpty(config.appId)) {
            main.post(() -> callback.fail(ERROR_NO_APP_ID, "app id is empty"));
            return;
        }
        initSuccess = true;
        main.post(callback::success);
    }

    static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTVfManager getVfManager() {
        return manager;
    }
}
