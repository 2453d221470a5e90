/*
 * Handles the result of fetching an app's info for a red-dot entry. On success it fills in the
 * title and a default slogan, stores the info on the loader and dispatches the state. On failure
 * it may retry through the loader before dispatching.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

class AppInfoCallback extends LoadCallback {
  final AppLoader.Loader parent;
  final RedDotInfo state;

  AppInfoCallback(AppLoader.Loader loader, RedDotInfo redDotInfo) {
    super();
    this.parent = loader;
    this.state = redDotInfo;
  }

  @Override
  public void onSuccess(@NonNull Object result) {
    AppInfoEntity response = (AppInfoEntity) result;
    state.title = response.appName;
    // A slogan that is already set is kept; otherwise it becomes the app name followed by the
    // localized guide text.
    if (TextUtils.isEmpty(state.slogan)) {
      String guideText = ResourceUtil.getString(R.string.microapp_g_more_game_guide);
      state.slogan = response.appName + guideText;
    }

    parent.appLoader.appInfo = response;
    LoadCallback.dispatch(parent.callback, state);
  }

  @Override
  public void onFailure(int errorCode, String error) {
    // Retry the request once for error code 2
    if (errorCode == 2 && parent.appLoader.retryCount < 1) {
      // The counter lives on the shared appLoader, so the limit covers every callback that uses
      // that loader. The retry reuses this callback and its state.
      parent.appLoader.retryCount++;
      parent.appLoader.fetchAppInfo(state.targetAppId, this);
    } else {
      LoadCallback.dispatch(parent.callback, state);
    }
  }
}
