/*
 * Static front for logging: every call looks up the BdpLogger service in the PluginManager
 * registry and passes its tag and arguments on unchanged. If no logger is registered yet, a
 * DefaultBdpLogger is registered on first use and then read back, so callers never have to set one
 * up first.
 */
package com.bytedance.bdp.appbase.base.log;

import com.bytedance.bdp.g3.registry.PluginManager;

public class BdpLog {
  /**
   * The default is registered only when the lookup returns null. The second lookup returns
   * whatever the registry now holds, not necessarily the instance created here.
   */
  private static BdpLogger getImpl() {
    BdpLogger impl = PluginManager.getInstance().getService(BdpLogger.class);
    if (impl == null) {
      PluginManager.getInstance().registerService(BdpLogger.class, new DefaultBdpLogger());
      impl = PluginManager.getInstance().getService(BdpLogger.class);
    }
    return impl;
  }

  public static void debug(String tag, Object... obj) {
    BdpLog.getImpl().debug(tag, obj);
  }

  public static void error(String tag, Object... obj) {
    BdpLog.getImpl().error(tag, obj);
  }

  public static void info(String tag, Object... obj) {
    BdpLog.getImpl().info(tag, obj);
  }

  public static void errorThrow(String tag, Object... obj) {
    BdpLog.getImpl().errorThrow(tag, obj);
  }

  public static void report(String tag, Object... obj) {
    BdpLog.getImpl().report(tag, obj);
  }

  public static void printStackTrace(Throwable throwable) {
    BdpLog.getImpl().printStackTrace(throwable);
  }

  public static void warn(String tag, Object... obj) {
    BdpLog.getImpl().warn(tag, obj);
  }

  // Short names some callers use.
  public static void d(String tag, Object... obj) { debug(tag, obj); }
  public static void e(String tag, Object... obj) { error(tag, obj); }
  public static void logError(String tag, Object... obj) { error(tag, obj); }
}
