/*
 * Forwards dialog creation, display, back-press, activity-result and guide-flag calls to six
 * helper objects, each built with this controller. The three show methods record the dialog they
 * get back, and dismissal goes through that record. The record is a weak reference, so dismissal
 * only reaches a dialog that is still strongly held somewhere else. A start time is kept here only
 * so callers can set and read it.
 */
package com.tt.miniapp.game.health.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.PaymentHealthPrompt;
import com.bytedance.bdp.ThreadUtils2;
import com.bytedance.bdp.DialogFactory;
import com.bytedance.bdp.HealthDialogFactory;
import com.bytedance.bdp.AntiAddictionGuide;
import com.bytedance.bdp.DialogCallbackBinder;
import com.bytedance.bdp.ResultCallback7;
import com.bytedance.bdp.AntiAddictionDialogManager;
import com.tt.miniapp.manager.UserInfo2;

import java.lang.ref.WeakReference;

public class DialogController {

    /**
     * Every helper gets this same controller at field initialisation, so they all share one
     * instance and its dialog reference.
     */
    private AntiAddictionGuide visibilityHelper = new AntiAddictionGuide(this);
    private DialogFactory dialogFactory = new DialogFactory(this);
    private HealthDialogFactory promptFactory = new HealthDialogFactory(this);
    private PaymentHealthPrompt loadingFactory = new PaymentHealthPrompt(this);
    private AntiAddictionDialogManager resultHandler = new AntiAddictionDialogManager(this);
    private DialogCallbackBinder animator = new DialogCallbackBinder(this);

    /**
     * Only written and read through the two accessors below; nothing in this class interprets the
     * value.
     */
    private long startTime;
    /**
     * Held weakly so the controller never keeps a dialog alive by itself. Once the dialog is
     * collected, get() returns null, and every reader checks for that.
     */
    private WeakReference<? extends AbsDialog> dialogRef;

    public void dismissOnUiThread() {
        // Returns early so nothing is posted to the UI thread when there is nothing to dismiss.
        // dismissDialog checks again, because the reference may clear before the posted runnable
        // runs.
        if (dialogRef == null || dialogRef.get() == null) {
            // 当前没有弹窗
            return;
        }
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, true);
    }

    public void dismissDialog() {
        if (dialogRef == null) {
            return;
        }
        AbsDialog dialog = dialogRef.get();
        if (dialog == null) {
            return;
        }
        // The binder is released before the dismiss. dismissAllowingStateLoss lets the dismiss go
        // ahead even after the host activity has saved its state.
        animator.release();
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Unlike the show methods, this does not store the result in dialogRef. dismissDialog cannot
     * reach this dialog unless the caller passes it to setDialog.
     */
    public AbsDialog createDialog(FragmentActivity fragmentActivity, String checkText, CharSequence tipText, String finishText, byte retry, ResultCallback7 impl) {
        return dialogFactory.createDialog(fragmentActivity, checkText, tipText, finishText, retry, impl);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setOptions(byte mCloseSetting, ResultCallback7 mAlgCallback, int realNameType) {
        dialogFactory.setOptions(mCloseSetting, mAlgCallback, realNameType);
    }

    public void showStyledDialog(FragmentActivity fragmentActivity, UserInfo2 userInfo, CharSequence title, boolean cancelable, ResultCallback7 callback) {
        // Each show method records the returned dialog through setDialog. A null result leaves the
        // previous reference in place.
        setDialog(loadingFactory.showPaymentHealthDialog(fragmentActivity, userInfo, title, cancelable, callback));
    }

    public void showSelectDialog(FragmentActivity fragmentActivity, UserInfo2 userInfo, String checkText, ResultCallback7 callback) {
        setDialog(visibilityHelper.showVerifyGuide(fragmentActivity, userInfo, checkText, callback));
    }

    public void showAlertDialog(FragmentActivity fragmentActivity, CharSequence title, String from) {
        setDialog(promptFactory.showDurationDialog(fragmentActivity, title, from));
    }

    public void setDialog(AbsDialog dialog) {
        // Ignoring null means a show call that produced no dialog does not wipe out the reference
        // to the dialog already showing.
        if (dialog == null) {
            return;
        }
        dialogRef = new WeakReference<>(dialog);
    }

    public void bindDialogCallbacks(AbsDialog dialog, boolean cancelable, String typeStr, AbsDialog.OnButtonClickListener listener, AbsDialog.OnButtonClickListener listener2) {
        animator.bind(dialog, cancelable, typeStr, listener, listener2);
    }

    public boolean handleDialogAction(AbsDialog dialog, FragmentActivity fragmentActivity, UserInfo2 userInfo, CharSequence title, String from, byte retry, ResultCallback7 callback) {
        return resultHandler.handleAntiAddiction(dialog, fragmentActivity, userInfo, title, from, retry, callback);
    }

    /**
     * pause sets and resume clears the same guide flag that this method reports.
     */
    public boolean isShowing() {
        return visibilityHelper.getGuideShown();
    }

    public void pause() {
        visibilityHelper.markGuideShown();
    }

    public void resume() {
        visibilityHelper.resetGuideShown();
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return resultHandler.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The boolean result comes straight from the dialog factory.
     */
    public boolean dispatchBackPressed(boolean cancelable, int realNameType) {
        return dialogFactory.dispatchBackPressed(cancelable, realNameType);
    }
}
