/*
 * Static shortcuts that forward UI-thread posting, delayed posting and callback removal to the
 * TaskExecutor2 service. The service is looked up from PluginManager on every call rather than
 * cached, so it must be registered before first use.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.g3.registry.PluginManager;

public class ThreadUtils {

  private static TaskExecutor2 getThreadService() {
    return PluginManager.getInstance().getService(TaskExecutor2.class);
  }

  public static void runOnUiThread(@NonNull Runnable runnable) {
    getThreadService().runOnUiThread(runnable);
  }

  public static void postDelayed(Runnable runnable, long delay) {
    getThreadService().postDelayed(runnable, delay);
  }

  public static void removeCallbacks(Runnable runnable) {
    getThreadService().removeCallbacks(runnable);
  }

  public static void post(Runnable runnable) {
    getThreadService().post(runnable);
  }
}
