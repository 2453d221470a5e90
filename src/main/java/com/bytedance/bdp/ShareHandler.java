/*
 * Runs one share request. share shows a loading dialog unless the share uses the camera kit with a
 * video path, then does the rest on a background pool. There it logs a click event, resolves the
 * image URL, fetches the full share info and logs an audit event. It then either rejects the share
 * with a numeric failure type or hands the fetched model to onShareReady. Every exit path closes
 * the loading dialog.
 */
package com.bytedance.bdp;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.option.share.ShareInfoModel;
import com.bytedance.bdp.bdpplatform.g.ShareDepend;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 分享处理器
 */
public class ShareHandler {

  /**
   * 分享流程发生的事件的回调
   */
  public interface ShareCallback {
    /**
     * 分享准备完成，将获取到的分享信息通知给外部以便执行客户端分享
     */
    @WorkerThread
    void onShareReady(@NonNull ShareInfoModel shareInformation, @NonNull ShareResult shareResult);

    /**
     * 分享失败
     */
    @WorkerThread
    void onShareFailed(int errorCode);

    /**
     * 分享发生错误
     */
    void onShareError(@NonNull String message);
  }

  /**
   * Created empty for each share run, with code and message left null, and passed to onShareReady.
   */
  public class ShareResult {
    public Integer code = null;
    public String message = null;
  }

  @NonNull
  private final ShareCallback shareCallback;
  @NonNull
  private final ShareDepend shareService;
  @NonNull
  private final PublishLoadingDialog loadingDialog;

  @Nullable
  private ListenerHolder.Listener pendingTask = null;
  private final AtomicBoolean isSharing = new AtomicBoolean(false);

  /**
   * 构造分享处理器
   *
   * @param shareCallback 必须
   */
  public ShareHandler(@NonNull ShareCallback shareCallback,
                      @NonNull ShareDepend shareService,
                      @Nullable DialogInterface.OnCancelListener cancelListener) {
    this.shareCallback = shareCallback;
    this.shareService = shareService;
    // 初始化 LoadingDialog
    this.loadingDialog = new PublishLoadingDialog();
    this.loadingDialog.setOnCancelListener(cancelListener);
  }

  /**
   * 分享内容
   */
  @AnyThread
  public void share(@NonNull final ShareInfoModel shareInfo,
                    @Nullable final String sharePosition) {
    final ShareInfoModel.ExtraInfo extra = shareInfo.getExtra();
    // The refactored path needs both the camera-kit flag and a non-empty video path, and only then
    // is the loading dialog skipped.
    boolean isUseRefactorShare = extra.isUseCameraKit() && !TextUtils.isEmpty(extra.getVideoPath());
    if (isUseRefactorShare) {
      // 使用新的分享方式不用显示loading框
      HostDependManager.getInst().isClipSettingEnable();
    } else {
      loadingDialog.showLoadingDialog();
    }

    // Runs on ThreadPools.background(), so share returns before any callback fires, and the
    // callbacks come from that background thread.
    Task.fromAction(
        new Releasable() {
          @Override
          public void release() {
            try {
              ShareResult shareResult = new ShareResult();
              AppBrandLogger.logDebug("ShareInfoConverter", "convertShareInfo shareInfoModel:", shareInfo, "sharePosition:", sharePosition);
              // A camera-kit video share that asks to publish is rejected at once with failure
              // type 8, before any event is logged or share info fetched.
              if (shareInfo.isVideoShare() && shareInfo.getExtra().isUseCameraKit() && shareInfo.getExtra().isPublishVideo()) {
                reportShareFailure(8);
                return;
              }


              ShareInfoModel.ExtraInfo extra = shareInfo.getExtra();
              // Computed once from the request, so the click and audit events report the same
              // content type.
              final String contentType = resolveContentType(shareInfo);
              final String aliasId = extra.getAliasId();
              final String filterId = extra.getCutTemplateId();
              final int autoMusic = extra.getAutoMusic();
              //发送Click事件统计
              new EventBuilder2("mp_publish_click").put("position", sharePosition).put("content_type", contentType).put("alias_id", aliasId).put
                  ("filter_id", filterId).put("auto_music", autoMusic).send();

              // Only a non-empty image URL is rewritten, in the request object itself, so the
              // fetch below sees the resolved URL.
              if (!TextUtils.isEmpty(shareInfo.imageUrl)) {
                shareInfo.imageUrl = ShareInfoHelper.resolveImageUrl(shareInfo.imageUrl);
              }

              boolean useCameraKit = extra.isUseCameraKit();

              ShareInfoModel shareInfoModel = ShareInfoHelper.fetchShareInfo(shareInfo, 6000L);
              // A null fetch result is reported through onShareError rather than onShareFailed,
              // after the dialog is closed with fail.
              if (shareInfoModel == null) {
                AppBrandLogger.logError("ShareInfoConverter", "get shareInfo return null");
                loadingDialog.dismissWithResult("fail", "get shareInfo return null");
                shareCallback.onShareError("get shareInfo return null");
                return;
              }

              // The audit event takes its alias, template and music values from the fetched model,
              // so they may differ from the click event's.
              ShareInfoModel.ExtraInfo modelExtra = shareInfoModel.getExtra();
              final String audit_aliasId = modelExtra.getAliasId();
              final String audit_filterId = modelExtra.getCutTemplateId();
              final int audit_autoMusic = modelExtra.getAutoMusic();
              //发送AuditEvent事件统计
              new EventBuilder2("mp_publish_audit").put("position", sharePosition).put("content_type", contentType).put("alias_id", audit_aliasId)
                  .put
                  ("filter_id", audit_filterId).put("auto_music", audit_autoMusic).send();

              final String cutTemplateId = shareInfoModel.getExtra().getCutTemplateId();
              // With a cut template, the flow goes on to the video checks below. The camera-kit
              // unsupported rejection, type 10, applies only when there is no cut template.
              if (cutTemplateId != null) {
                AppBrandLogger.logInfo("ShareInfoConverter", "shareWith cutTemplateId:", cutTemplateId);

                HostDependManager.getInst().isClipAbilityEnable();
                String videoPath = shareInfoModel.getExtra().getVideoPath();
                HostDependManager.getInst().isClipSettingEnable();
                shareInfoModel.getExtra().getFps();
                AppBrandLogger.logInfo("ShareInfoConverter", "disableClip videoPath:", videoPath, "isClipAbilityEnable:", Boolean.FALSE, "isClipSettingEnable:",
                    Boolean.TRUE, "isVideoShare", shareInfoModel.isVideoShare());
              } else if (useCameraKit && shareInfoModel.getExtra().isCameraKitUnsupported()) {
                reportShareFailure(10);
                return;
              }

              // Only a publish-video share reaches the sticker and album checks, and every other
              // share goes straight to onShareReady.
              if (shareInfoModel.isVideoShare() && shareInfoModel.getExtra().isPublishVideo()) {
                String stickerId = shareInfoModel.getExtra().getStickerId();
                AppBrandLogger.logInfo("ShareInfoConverter", "shareVideo with stickerId:", stickerId);

                // A non-empty sticker id skips the save-to-album check and shares at once.
                if (!TextUtils.isEmpty(stickerId)) {
                  shareDirectly(shareInfoModel, shareResult);
                  return;
                }
                shareInfoModel.getExtra().isSaveVideoEnable();
                // When saving to the album is required, the share fails with type 9 instead of
                // being handed on.
                if (shareInfoModel.getExtra().isSaveToAlbumRequired()) {
                  reportShareFailure(9);
                  return;
                } else {
                  shareDirectly(shareInfoModel, shareResult);
                  return;
                }
              }
              shareDirectly(shareInfoModel, shareResult);
            } catch (Throwable e) {
              AppBrandLogger.logError("ShareInfoConverter", "convertShareInfo", e);
              loadingDialog.dismissWithResult("fail", e.getMessage());
              shareCallback.onShareError(e.getMessage());
            }
          }
        }
    ).setStartAction(ThreadPools.background()).subscribeWith(null);
  }

  @AnyThread
  public static String resolveContentType(@NonNull ShareInfoModel shareInfo) {
    boolean isScreenShoot = TextUtils.equals(shareInfo.channel, "video") && shareInfo.isExtraContainVideoPath();
    // 录屏和短视频的content_type
    return isScreenShoot ? HostInstanceHolder.getInstance().getAppConfig().isScreenRecordMode() ? "screen_record" : "short_video" : shareInfo
        .channel;
  }

  /**
   * The failure types used here are 8, 9 and 10, and the dialog result text reads like
   * shareFailType:9.
   */
  private void reportShareFailure(int shareFailType) {
    String result = "shareFailType:" + shareFailType;
    loadingDialog.dismissWithResult("fail", result);
    shareCallback.onShareFailed(shareFailType);
  }

  private void shareDirectly(@NonNull ShareInfoModel shareInfoModel,
                             @NonNull ShareHandler.ShareResult shareResult) {
    // The dismiss is posted to the UI thread because this runs on the background pool.
    // onShareReady then runs on this background thread.
    ThreadUtils2.runOnUIThread(
        new DismissDialogTask(loadingDialog),
        true
    );
    shareCallback.onShareReady(shareInfoModel, shareResult);
  }
}
