package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.Map;

public interface LaunchEngineFactory extends BaseService {

  /**
   * pkgInfoSyncCost is handed through to the engine unchanged. The launch config, app info and
   * callback carry no non-null annotation here.
   */
  MiniAppEngine createEngine(@NonNull Context context, @NonNull Map<String, String> launchParams, LaunchConfig launchConfig,
      AppInfoEntity appInfo3, ProcessLauncher.LaunchCallback launchCallback, long pkgInfoSyncCost);

}
