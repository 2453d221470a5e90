/*
 * Finishes a target app info fetch for an AppLoader. On the main thread it stores a valid result
 * on the owner and tells every queued LoadCallback whether loading succeeded. It then empties the
 * queue, so each waiting callback is answered once.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

class TargetAppInfoCallback implements GuideDataHelper.Callback {
  final AppLoader owner;
  final String appId;

  TargetAppInfoCallback(AppLoader owner, String appId) {
    this.owner = owner;
    this.appId = appId;
  }

  @Override
  @androidx.annotation.MainThread
  public void onSuccess(@androidx.annotation.NonNull Object rst) {
    final AppInfoEntity info = (AppInfoEntity) rst;
    // The entity needs a non-empty appId and must pass isValid(); otherwise each waiter gets
    // failure code 1 and targetAppInfo keeps its previous value.
    if (!android.text.TextUtils.isEmpty(info.appId) && info.isValid()) {
      owner.targetAppInfo = info;
      AppBrandLogger.info("_MG_Data.guide", "fetchTargetAppInfo: fetch Target Meta.succeed");
      for (LoadCallback loadCallback : owner.pendingCallbacks) {
        loadCallback.onLoaded(info);
      }
    } else {
      for (LoadCallback loadCallback : owner.pendingCallbacks) {
        loadCallback.onFailed(1, appId + " is not valid app");
      }
    }
    owner.pendingCallbacks.clear();
  }

  @Override
  @androidx.annotation.MainThread
  public void onError(String msg, Throwable err) {
    // A fetch error clears any stored info and reports code 2 to each waiter, along with the error
    // message.
    owner.targetAppInfo = null;
    AppBrandLogger.warn("_MG_Data.guide", "fetchTargetAppInfo: fetch Target Meta.failed");
    for (LoadCallback loadCallback : owner.pendingCallbacks) {
      loadCallback.onFailed(2, msg);
    }
    owner.pendingCallbacks.clear();
  }
}
