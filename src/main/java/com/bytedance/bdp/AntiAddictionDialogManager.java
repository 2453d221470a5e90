/*
 * Shows the anti-addiction dialog for a signed-in user, and when no signed-in user is found,
 * starts a login and parks a callback for its result. handleAntiAddiction either creates the
 * dialog at once or asks AppInfoManager for user info asynchronously; if that reports no login, it
 * stores pendingCallback and launches an activity on the UI thread. onActivityResult routes a
 * result to that callback only while pendingCallback is set and waitingResult is true, and
 * LoginResultListener.onComplete clears both.
 */
package com.bytedance.bdp;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.DialogController;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;

public class AntiAddictionDialogManager extends BaseHealthPresenter {
    /**
     * Volatile so writes from the asynchronous user-info callback are visible where
     * onActivityResult reads it.
     */
    volatile boolean waitingResult;
    AppInfoManager.FavoriteLoginListener pendingCallback;

    public AntiAddictionDialogManager(DialogController view) {
        super(view);
    }

    public boolean onActivityResult(int requestCode, int resultCode , Intent data) {
        // Consumes a result once: waitingResult is cleared before delegating, so a second result
        // is ignored until the flag is set true again.
        if (pendingCallback != null && waitingResult) {
            waitingResult = false;
            return AppInfoManager.handleActivityResult(requestCode, resultCode, data, pendingCallback);
        }
        return false;
    }

    /**
     * Returns true only when the dialog was created synchronously; false means the outcome arrives
     * later through the user-info request.
     */
    public boolean handleAntiAddiction(final AbsDialog dialog , final FragmentActivity activity, final UserInfo2 initialUserInfo, final CharSequence games, final String iconUrl, final byte dialogType , final ResultCallback7 resultCallback) {
        if (initialUserInfo.isLogin) {
            String userId = initialUserInfo.userId;
            if (!TextUtils.isEmpty(userId)) {
                AbsDialog created = this.view.createDialog(activity , userId , games, iconUrl, dialogType, resultCallback);
                this.view.setDialog(created);
                // The dialog passed in is dismissed 220 ms after the new one is set, not at once.
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismissAllowingStateLoss();
                    }
                }, 220);
                return true;
            } else {
                // A logged-in user without an id is reported, then treated like a logged-out one:
                // control falls through to the user-info request.
                AntiAddictionTracker.report("mp_anti_addiction_exception", -2, BdpCommonUtils.buildUserInfo(initialUserInfo).build());
            }
        }
        AppInfoManager.requestUserInfo(new AppInfoManager.UserInfoCallback() {
            @Override
            public void onResult(UserInfo2 userInfo2) {
                String userId2 = userInfo2.userId;
                if (!userInfo2.isLogin || TextUtils.isEmpty(userId2)) {
                    // Reset before a new login starts so onActivityResult does not hand a result
                    // to the new pendingCallback.
                    waitingResult = false;
                    pendingCallback = new AntiAddictionLoginCallback(AntiAddictionDialogManager.this, dialog, dialogType, resultCallback, activity, userInfo2);

                    ThreadUtils2.runOnUiThread(new ActivityLaunchRunnable(AntiAddictionDialogManager.this, activity));
                    return;
                }
                AbsDialog newDialog = AntiAddictionDialogManager.this.view.createDialog(activity, userId2, games, iconUrl, dialogType, resultCallback);
                AntiAddictionDialogManager.this.view.setDialog(newDialog);
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismissAllowingStateLoss();
                    }
                }, 220);
            }
        });
        return false;
    }

    /** Told by the login callback once the login launched from the dialog has come back. */
    final LoginResultListener listener = new LoginResultListener();

    final class LoginResultListener {
        /** Hands the code to the caller's callback and ends the flow of that dialog type. */
        void handleResult(byte dialogType, ResultCallback7 callback, int code) {
            AntiAddictionTracker.notifyResult(callback, code);
            AntiAddictionManager.getInstance().onFlowEnd(dialogType);
        }

        /** The pending login is over: a later activity result no longer belongs to it. */
        void onComplete() {
            waitingResult = false;
            pendingCallback = null;
        }
    }
}
