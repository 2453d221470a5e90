/*
 * Callback set for an app's load and lifecycle events: status, timeout, error, app info, finish,
 * resume, pause, stop and low memory.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.tt.miniapphost.entity.AppInfoEntity;

public interface AppStateListener {

  void onStatus(int status);

  void onTimeout(long time);

  void onError(Message2 error, String desc);

  void onAppInfo(@NonNull AppInfoEntity info);

  void onFinish();

  void onResume();

  void onLowMemory();

  void onPause();

  void onStop();
}
