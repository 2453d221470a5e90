/*
 * Runs one share flow from a mini app. startShare logs a click event, may start an image download
 * and opens the host's share dialog. shareToPlatform then reports success to the ProgressCallback
 * given at construction and hands the ShareInfoModel to the host's share call. A lifecycle
 * listener registered in the constructor tracks whether the app is in the foreground: a share that
 * arrives in the background is parked and replayed 200 ms after the next onShow. Failure and
 * dialog cancellation go through showShareError, which marks the flow cancelled so that later
 * shareToPlatform calls do nothing.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tt.miniapp.AppConfig;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.MiniAppState;
import com.tt.miniapp.R;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.option.share.ShareInfoModel;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public abstract class BaseShareHandler implements com.tt.option.share.ShareEventListener {
    /**
     * Static, so one value is shared by every handler; startShare resets it to "inside", and
     * shareToPlatform copies it into the platform event's position field.
     */
    protected static String sharePosition = "inside";
    protected boolean isSharing;
    @NotNull
    ShareInfoModel shareInfo;
    @NotNull
    protected String sharePath;
    /**
     * A fresh false flag on each startShare, set true when a non-empty imageUrl starts a download.
     */
    AtomicBoolean imageLoading;
    ActionCallback callback;
    @NotNull
    private final AbstractAsyncApi.ProgressCallback shareCallback;
    private PublishLoadingDialog shareDialog;
    /**
     * Null until the first showShareError, then true; shareToPlatform and isFinished treat only a
     * non-null true as cancelled.
     */
    private AtomicBoolean cancelled;
    /**
     * Replaced with a fresh false flag just before each share dialog is shown.
     */
    private AtomicBoolean dialogCancelled;
    /**
     * When true, shareToPlatform goes on to the host share without calling onSuccess.
     */
    private boolean skipSuccess = false;

    /**
     * Flipped by the lifecycle listener; stays true until the first onHide.
     */
    private boolean foreground = true;
    /**
     * Set when shareToPlatform parks a share in the background; onShow clears it before the
     * replay, so each parked share is replayed once.
     */
    private boolean pendingShow = false;

    private AppbrandApplicationImpl.LifecycleListener lifecycleListener = new AppbrandApplicationImpl.LifecycleListener() {
        @Override
        public void onHide() {
            foreground = false;
        }

        @Override
        public void onShow() {
            foreground = true;
            if (pendingShow && shareInfo != null) {
                pendingShow = false;
                // The parked shareInfo is shared again 200 ms later on the main handler; by then
                // the cancelled check in shareToPlatform may already stop it.
                AppbrandContext.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareToPlatform(shareInfo);
                    }
                }, 200);
            }
        }
    };

    protected BaseShareHandler(String sharePath, ShareInfoModel shareInfo, @NotNull AbstractAsyncApi.ProgressCallback shareCallback) {
        this.sharePath = sharePath;
        this.shareInfo = shareInfo;
        this.shareCallback = shareCallback;

        // Registered once per handler and removed at the end of shareToPlatform; after that,
        // foreground keeps its last value.
        AppbrandApplicationImpl.getInstance().registerLifecycleListener(lifecycleListener);

        shareDialog = new PublishLoadingDialog();
        // Cancelling the loading dialog is reported the same way as a failed share.
        shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showShareError();
            }
        });
        // Activity results go to the host's handleActivityShareResult, whose return value is
        // passed back to the lifecycle handler.
        AppbrandApplicationImpl.getInstance().getMiniAppContext().getService(ActivityLifecycleHandler.class).addResultListener(new ActivityResultListener() {
            @Override
            public boolean isHandled() {
                return true;
            }

            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                return HostDependManager.getInst().handleActivityShareResult(requestCode, resultCode, data);
            }
        });
    }


    public void startShare() {
        // Returns without doing anything when canShare() reports true; isSharing is set only on
        // the path that goes on.
        if (canShare()) {
            return;
        }
        isSharing = true;

        sharePosition = "inside";
        boolean isTokenShare = isTokenChannel();
        // The share_type is "token" only when shareInfo.channel is exactly "token"; any other
        // channel, including an empty one, logs "link".
        new EventBuilder2("mp_share_click").
                put("page_path", AppConfig.getPagePath(MiniAppState.getInstance().getCurrentPage())).
                put("position", "inside").
                put("share_type", isTokenShare ? "token" : "link").send();

        imageLoading = new AtomicBoolean(false);
        if (!TextUtils.isEmpty(shareInfo.imageUrl)) {
            imageLoading.set(true);
            // The start time goes to the download callback together with this handler.
            final long start = SystemClock.uptimeMillis();

            ShareImageHelper.downloadImage(shareInfo, 1,
                    new ShareImageCallback(this, start));
        }

        MiniappHostBase activity = AppbrandContext.getInst().getCurrentActivity();
        ShareDialogListener shareDialogCallback = new ShareDialogListener(this);
        // For the token channel the host prepares the token share before its dialog opens.
        if (isTokenChannel()) {
            HostDependManager.getInst().prepareTokenShare();
        }
        dialogCancelled = new AtomicBoolean(false);
        HostDependManager.getInst().showShareDialog(activity, shareDialogCallback);
    }

    public void reportErrorCode(int reportCode) {
        shareCallback.onProgress(reportCode);
    }

    public void reportErrorMessage(String errMsg) {
        // This one message maps to progress code 11 instead of an error; any other message, null
        // included, goes to onError.
        if (TextUtils.equals(errMsg, "use cut template fail")) {
            shareCallback.onProgress(11);
            return;
        }
        shareCallback.onError(errMsg);
    }

    protected void setSkipSuccess(boolean value) {
        skipSuccess = value;
    }

    @NotNull
    protected ShareInfoModel getShareInfo() {
        return shareInfo;
    }

    protected abstract boolean canShare();

    protected void shareToPlatform(ShareInfoModel info) {
        // Once showShareError has run, nothing more is shared or reported.
        if (this.cancelled != null && this.cancelled.get()) {
            return;
        }
        // While in the background, keep the share and resume it on the next onShow
        if (foreground == false) {
            shareInfo = info;
            pendingShow = true;
            return;
        }

        // Success is reported before the host's share call, and even when there is no current
        // activity.
        if (!skipSuccess) {
            shareCallback.onSuccess();
        }

        String channel = info.channel;
        MiniappHostBase activity = AppbrandContext.getInst().getCurrentActivity();
        // Without an activity nothing is sent to the host and the jump-out flag stays unset, but
        // the event is still logged and the listener removed.
        if (activity != null) {
            HostDependManager.getInst().share(activity, info, this);
            AppbrandApplicationImpl.getInstance().setJumpingOut(true);
        }

        String share_position = sharePosition;
        boolean isTokenShare = isTokenChannel();
        new EventBuilder2("mp_share_to_platform").
                put("page_path", AppConfig.getPagePath(MiniAppState.getInstance().getCurrentPage())).
                put("share_platform", channel).
                put("position", share_position).
                put("share_type", isTokenShare ? "token" : "link").send();

        // After this, a later move to the background no longer parks shares from this handler.
        AppbrandApplicationImpl.getInstance().unregisterLifecycleListener(lifecycleListener);
    }

    protected void showShareError() {
        // Later calls keep the existing flag but still call onCancel and post the failure message
        // again.
        if (cancelled == null) {
            cancelled = new AtomicBoolean(true);
        }
        shareCallback.onCancel();
        String errorText = ResourceUtil.getString(R.string.microapp_m_share_fail);
        // The failure text is posted to the main handler instead of being shown from the calling
        // thread.
        AppbrandContext.mainHandler.post(new ShareFailRunnable(this, errorText));
    }

    /**
     * A null shareInfo or empty channel gives false; otherwise the match is exact and
     * case-sensitive. The token and video checks below follow the same rules.
     */
    protected boolean isArticleChannel() {
        if (shareInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(shareInfo.channel)) {
            return false;
        }
        return shareInfo.channel.equals("article");
    }

    protected boolean isTokenChannel() {
        if (shareInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(shareInfo.channel)) {
            return false;
        }
        return shareInfo.channel.equals("token");
    }

    protected boolean isVideoChannel() {
        if (shareInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(shareInfo.channel)) {
            return false;
        }
        return shareInfo.channel.equals("video");
    }

    public interface ActionCallback {
        void onAction();
    }

    /** True once the share has failed or been cancelled; it then gets no other outcome. */
    public boolean isFinished() {
        return cancelled != null && cancelled.get();
    }

    /** Ends the share as failed. */
    public void callbackFail() {
        showShareError();
    }

    /**
     * Shares the checked video file: it becomes the share's video. False when there is no activity
     * to share from.
     */
    public boolean shareVideoFile(String filePath) {
        // Returns early without touching shareInfo, so the video path is set only when a share can
        // start.
        if (AppbrandContext.getInst().getCurrentActivity() == null) {
            return false;
        }
        // The path is stored on the shared shareInfo, so a share that is parked in the background
        // replays with this video.
        shareInfo.getExtra().setVideoPath(filePath);
        shareToPlatform(shareInfo);
        return true;
    }
}
