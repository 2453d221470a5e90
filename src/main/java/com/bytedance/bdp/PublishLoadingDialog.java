/*
 * Shows a cancellable loading dialog while publish content is generated, then reports the outcome
 * and its start time through EventReporter. Both entry points post their work to the UI thread, so
 * dialog, showing and startTime are only touched there. The dialog is created lazily and reused.
 * The showing flag is cleared by both the cancel path and dismissWithResult, which stops a show
 * that was already reported as cancelled from being reported again on dismiss.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.AnyThread;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.R;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.ResourceUtil;

public class PublishLoadingDialog {

    private String pagePath;
    private String appId;
    Dialog dialog;
    boolean showing;
    private boolean isFromGame;
    /**
     * Elapsed-realtime timestamp taken when the dialog is shown; it is passed to every report.
     */
    private long startTime;
    private DialogInterface.OnCancelListener cancelListener;

    @AnyThread
    public void showLoadingDialog() {
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = ResourceUtil.getString(R.string.microapp_m_generating_publish_content);
                // The dialog is created only once and reused for later shows.
                if (dialog == null) {
                    Activity activity = AppbrandContext.getInst().getCurrentActivity();
                    // Without a live, non-finishing activity no dialog is created and the call
                    // does nothing.
                    if (activity != null && !activity.isFinishing()) {
                        dialog = PluginManager.getInstance().getService(LoadingDialogProvider.class).createLoadingDialog(activity, message);
                        if (dialog != null)
                            dialog.setCanceledOnTouchOutside(false);
                    }
                }
                if (dialog == null) {
                    return;
                }
                // Back press can cancel the dialog, but touches outside it cannot.
                dialog.setCancelable(true);
                // The listener is reset on every show; it reports "cancel" and then forwards to
                // the caller's listener, if one is set.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        showing = false;
                        EventReporter.reportPublishResult(appId, pagePath, startTime, "cancel", null, isFromGame);
                        if (cancelListener != null) {
                            cancelListener.onCancel(dialog);
                        }
                    }
                });
                dialog.show();
                showing = true;
                // The timer starts only after show() has been called.
                startTime = SystemClock.elapsedRealtime();
            }
        }, true);
    }

    @AnyThread
    public void dismissWithResult(final String status, final String res) {
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignored when nothing is showing, for example after the user has cancelled, so no
                // second report is sent.
                if (dialog != null && showing) {
                    showing = false;
                    dialog.dismiss();
                    EventReporter.reportPublishResult(appId, pagePath, startTime, status, res, isFromGame);
                }
            }
        }, true);
    }

    /**
     * Called after the cancel has been reported; pass null to remove it.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
