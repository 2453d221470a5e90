/*
 * Process-wide holder for a login callback. setCallback stores the callback and starts loading
 * user info, and isSelected reports whether the current user is logged in. handleActivityResult
 * passes an activity result to AppInfoManager.handleLoginResult and forwards each login outcome to
 * the stored callback. The callback is used once: it is cleared before the result is handled, so a
 * later result without a new setCallback returns false.
 */
package com.bytedance.bdp;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;

public class PickerResultHandler {
    private PickerCallback listener;

    public interface PickerCallback
    {
        @WorkerThread
        void onTriggerHostClientLogin();

        @WorkerThread
        void onLoginUnSupport();

        @WorkerThread
        void onLoginWhenBackground();

        @WorkerThread
        void onLoginSuccess();

        @WorkerThread
        void onLoginFail();
    }
    /**
     * Replaces any earlier callback; passing null clears it but still triggers a user-info load.
     */
    public void setCallback(@Nullable final PickerCallback callback)
    {
        this.listener = callback;
        AppInfoManager.loadUserInfo(new LoadCallbackAdapter(this, callback), null, null);
    }

    public boolean isSelected()
    {
        UserInfo2 userInfo = AppInfoManager.getCurrentUser();
        ToggleState toggleState;
        if (userInfo != null) {
            toggleState = new ToggleState();
            toggleState.enabled = userInfo.isLogin;
        } else {
            toggleState = null;
        }
        // No current user counts as not logged in; ToggleState only carries the flag across.
        return toggleState != null ? toggleState.enabled : false;
    }
    public static PickerResultHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * Holder idiom: the instance is created when getInstance first reads INSTANCE, and class
     * initialization makes that creation thread-safe.
     */
    private interface InstanceHolder {
        PickerResultHandler INSTANCE = new PickerResultHandler();
    }
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        final PickerCallback callback = this.listener;
        if (callback == null) {
            return false;
        }
        // Cleared before delegating so a result delivered twice does not reach the same callback
        // twice.
        this.listener = null;
        return AppInfoManager.handleLoginResult(requestCode, resultCode, intent, new AppInfoManager.FavoriteLoginListener() {
            @Override
            public void onLoginUnSupport() {
                callback.onLoginUnSupport();
            }

            @Override
            public void onTriggerHostClientLogin(String message) {
                // The message from AppInfoManager is dropped because PickerCallback's method takes
                // no argument.
                callback.onTriggerHostClientLogin();
            }

            @Override
            public void onLoginSuccess() {
                callback.onLoginSuccess();
            }

            @Override
            public void onLoginFail() {
                callback.onLoginFail();
            }

            @Override
            public void onLoginWhenBackground() {
                callback.onLoginWhenBackground();
            }
        });
    }
}
