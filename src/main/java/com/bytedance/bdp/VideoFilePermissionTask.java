/*
 * Runs once the permission flow finishes to share the video named in the owner's share info. It
 * resolves the path through the FileOperator service, checks permission and file access, and hands
 * the path to the owner's shareVideoFile. Each failed check reports a numbered error code to the
 * owner.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapp.permission.PermissionTask;
import com.tt.miniapp.streamloader.StreamLoaderHelper;

import java.io.File;

class VideoFilePermissionTask extends PermissionTask {
   final BaseShareHandler owner;

   VideoFilePermissionTask(BaseShareHandler owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void execute() {
      String videoUrl = this.owner.getShareInfo().getExtra().getVideoPath();
      boolean success;
      // A null or empty path skips every check and counts as a failed share.
      if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
         FileOperator fileOperator = AppbrandApplicationImpl.getInst().getMiniAppContext().getService(FileOperator.class);
         String filePath = fileOperator.getFilePath(videoUrl);
         // Without permission 18, paths ending in shareVideo.mp4 or merged.mp4 stop with code 7,
         // and the file is deleted first when a GameRecordManager instance exists. Other paths
         // continue without that permission.
         if (!PermissionHelper.hasPermission(18, true) && (videoUrl.endsWith("shareVideo.mp4") || videoUrl.endsWith("merged.mp4"))) {
            if (GameRecordManager.getInstance() != null) {
               File recordFile = new File(filePath);
               if (recordFile.exists()) {
                  FileUtil.delete(recordFile);
               }
            }

            this.owner.reportErrorCode(7);
            return;
         }

         String realPath = fileOperator.getRealPath(filePath);
         // When the real path is not a tt file url, the path is resolved again through
         // StreamLoaderHelper. Otherwise the result of getFilePath is used.
         if (!SandboxPathUtilsKt.isTtFileUrl(realPath)) {
            filePath = StreamLoaderHelper.getFilePath(realPath);
         }

         File videoFile = new File(filePath);
         // A file that does not exist stops the share with code 3.
         if (!videoFile.exists()) {
            this.owner.reportErrorCode(3);
            return;
         }
         // A video file that cannot be read stops sharing with code 4.
         if (!fileOperator.canRead(videoFile)) {
            this.owner.reportErrorCode(4);
            return;
         }
         success = this.owner.shareVideoFile(filePath);
      } else {
         success = false;
      }

      // callbackFail is sent only when sharing did not succeed and the owner is not already
      // finished.
      if (!success && !this.owner.isFinished()) {
         this.owner.callbackFail();
      }
   }

   @Override
   public void onFailed(String reason) {
      // Every failure reports code 6, whatever the reason.
      this.owner.reportErrorCode(6);
   }
}
