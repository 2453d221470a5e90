/*
 * Builds the verify-input dialog with its arguments and a dismiss listener, shows it in the
 * activity, and remembers it weakly together with its real-name type. The listener maps the
 * closing code, updates the manager unless the game is exiting, and tells both the caller's
 * callback and the options callback. dispatchBackPressed uses the remembered dialog and type to
 * decide whether a back press belongs to it. Settings given to setOptions apply only to dialogs
 * made after that call.
 */
package com.bytedance.bdp;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.miniapp.game.health.ui.DialogController;
import com.tt.miniapp.game.health.ui.dialog.verifyinput.VerifyInputDialog;

import java.lang.ref.WeakReference;

/**
 * Shows the real-name input dialog of a health flow (type 1: the verify guide, 2: the payment flow)
 * and reports how it ended: the flow's callback hears 0 when the user was verified, the failure
 * code of the last attempt, or -1 when the dialog was closed without one; the manager hears that
 * the dialog of that type no longer covers the game. setOptions gives the close setting of the
 * dialogs made afterwards, a callback that hears every outcome too, and the real-name type they are
 * made for.
 */
public class DialogFactory extends BaseHealthPresenter {
    /** Close flags of the dialog (see AbsDialog): by default it can't be cancelled, only left by its buttons. */
    private byte closeSetting;
    /**
     * Captured for each dialog when it is made, so changing it later does not reach a dialog
     * already shown.
     */
    @Nullable
    private ResultCallback7 outcomeCallback;
    private int realNameType;

    @Nullable
    private WeakReference<VerifyInputDialog> shownRef;
    private int shownType;

    public DialogFactory(DialogController view) {
        super(view);
    }

    public AbsDialog createDialog(FragmentActivity activity, String uid, CharSequence exitText, String from,
                                  final byte type, final ResultCallback7 callback) {
        final VerifyInputDialog dialog = new VerifyInputDialog();
        Bundle arguments = new Bundle();
        arguments.putString("KEY_UID", uid);
        arguments.putCharSequence("KEY_L_BTN_TXT", exitText);
        arguments.putString("KEY_FROM", from);
        // The current close setting is copied into the arguments, so setOptions must be called
        // first to affect this dialog.
        arguments.putByte("key_close_setting", closeSetting);
        dialog.setArguments(arguments);
        // Copied into a local now, so the listener keeps the callback that was set when this
        // dialog was made.
        final ResultCallback7 alsoTold = outcomeCallback;
        dialog.setDismissListener(dialog.new DismissListener() {
            @Override
            public void onResult(@Nullable Integer code) {
                // A null code means the dialog closed without an outcome, and it is reported as
                // -1.
                int result = code != null ? code : -1;
                // While the game closes, nothing is covered any more.
                if (!AntiAddictionTracker.isExiting) {
                    AntiAddictionManager.getInstance().onDialogDismiss(type);
                }
                // The caller's callback hears the result first, then the options callback; both
                // are passed on as they are, null included.
                AntiAddictionTracker.notifyResult(callback, result);
                AntiAddictionTracker.notifyResult(alsoTold, result);
            }
        });
        shownRef = new WeakReference<>(dialog);
        // The type stored is the one from setOptions, not the byte type parameter, and
        // dispatchBackPressed compares against it.
        shownType = realNameType;
        return dialog.showIn(activity);
    }

    public void setOptions(byte closeSetting, ResultCallback7 callback, int realNameType) {
        this.closeSetting = closeSetting;
        this.outcomeCallback = callback;
        this.realNameType = realNameType;
    }

    /**
     * The back key while a real-name dialog of the given type is shown: it stays (the press is
     * taken) unless cancelable, then it is closed. False when no such dialog is shown.
     */
    public boolean dispatchBackPressed(boolean cancelable, int realNameType) {
        VerifyInputDialog dialog = shownRef != null ? shownRef.get() : null;
        // A dialog that was collected, is no longer attached to its activity, or was made for
        // another real-name type gets false, and the back press is not taken here.
        if (dialog == null || !dialog.isAdded() || shownType != realNameType) {
            return false;
        }
        if (cancelable) {
            // dismissAllowingStateLoss does not throw when the activity has already saved its
            // state. Whether or not the dialog is closed, the press counts as taken.
            dialog.dismissAllowingStateLoss();
        }
        return true;
    }
}
