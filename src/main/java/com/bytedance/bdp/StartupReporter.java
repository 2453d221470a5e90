/*
 * Plugin handler that rejects every action and supplies launch options built from the context with
 * no settings. Its init looks up the host package name, chosen by whether the app is a game, and
 * reports a "success" load result to the LoadingDialogProvider service.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.Context;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapphost.AppbrandContext;

public class StartupReporter implements PluginHandler {
  @Override
    public boolean handle(String appId, String right, String action) {
    // Returns false for every appId, right and action.
    return false;
  }

  @Override
    public LaunchOptions getLaunchOptions(Context context) {
    return new LaunchOptions.Builder(context)
            .build();
  }

  @Override
    public void init() {
    Application application = AppbrandContext.getInstance().getApplication();
    String packageName;
    // Games report the host's game package name; other apps report the regular package name.
    if (AppbrandContext.getInstance().isGame()) {
      packageName = HostDependManager.getInstance().getHostInfo(application).getGamePackageName();
    } else {
      packageName = HostDependManager.getInstance().getHostInfo(application).getPackageName();
    }

    // The service is used without a null check, so init needs LoadingDialogProvider to be
    // registered with PluginManager.
    LoadingDialogProvider observerService = PluginManager.getInstance()
            .getService(LoadingDialogProvider.class);
    observerService.onLoadResult(application, null
            , packageName, 0L, "success");
  }

}
