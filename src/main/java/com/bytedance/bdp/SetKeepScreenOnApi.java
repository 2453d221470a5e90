/*
 * Toggles FLAG_KEEP_SCREEN_ON on the window of the app's current activity, as the request's
 * keepScreenOn asks. The window change is posted to the UI thread, and the ok callback is sent
 * from there after the flag has changed. With no current activity the call fails at once.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.WindowManager;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/** setKeepScreenOn: keeps the screen from dimming while the mini app's activity shows, or lets it. */
public class SetKeepScreenOnApi extends AbstractKeepScreenOnApi {
    public SetKeepScreenOnApi(@NotNull SandboxAppApiRuntime apiRuntime, @NotNull ApiInfoEntity entity) {
        super(apiRuntime, entity);
    }

    @Override
    public void doHandle(@NotNull final KeepScreenOnParams apiParams, @NotNull ApiInvokeInfo apiInvokeInfo) {
        final Activity activity = getAppContext().getCurrentActivity();
        if (activity == null) {
            callbackInternalError("activity is null");
            return;
        }
        // Window flags must be changed on the UI thread; runOnUiThread runs the block at once when
        // already on it and posts it otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (apiParams.keepScreenOn) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                callbackOk();
            }
        });
    }
}
