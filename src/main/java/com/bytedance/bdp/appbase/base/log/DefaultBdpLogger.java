/*
 * Default logger that joins message parts into one line, gives the tag a "tma" prefix, and writes
 * the result to Android logcat and to the registry's FileLogger. Logcat output, debug file output
 * and report toasts depend on shouldLog, which is true when the plugin registry is initialized or
 * the launch environment is local_test. Static fields cache the process id and the environment,
 * shared across calls and instances.
 */
package com.bytedance.bdp.appbase.base.log;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.bytedance.bdp.AppConfig2;
import com.bytedance.bdp.MiniAppInfoProvider2;
import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpbase.util.UIUtils;
import com.bytedance.bdp.g3.registry.PluginManager;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class DefaultBdpLogger implements BdpLogger {
  // Zero means not yet read; buildMessage fills it from Process.myPid on first use.
  private static int cachedPid = 0;
  // Empty means not yet read; isLocalTest looks it up again for as long as it stays empty.
  private static String cachedEnv = "";
  // Applied to the FileLogger each time one is fetched; nothing in this class changes it from
  // true.
  private static boolean fileLogEnabled = true;

  // When the registry is initialized, the message starts with a header naming the caller's file,
  // pid, method and line, e.g. "Foo.java (1234) [run:42]". Each argument then adds a space and its
  // string form, with null written as "null", so args {"a", null} without a header give " a null".
  private static String buildMessage(Object[] args) {
    StringBuilder builder = new StringBuilder();
    if (PluginManager.getInstance().isInitialized()) {
      StackTraceElement e;
      String methodName;
      int lineNum = -1;
      String fileName = "";
      // stack[3] is the code that called BdpLog
      StackTraceElement[] stack = new Throwable().getStackTrace();
      // If the stack is too short, the header uses method "unknown", line -1 and an empty file
      // name.
      if (stack.length > 3 && (e = stack[3]) != null) {
        methodName = e.getMethodName();
        lineNum = e.getLineNumber();
        fileName = e.getFileName();
      } else {
        methodName = "unknown";
      }
      builder.append(fileName);
      builder.append(" (");
      if (cachedPid <= 0) {
        cachedPid = Process.myPid();
      }
      builder.append(cachedPid);
      builder.append(") [");
      builder.append(methodName);
      builder.append(':');
      builder.append(lineNum);
      builder.append(']');
    }
    for (Object arg : args) {
      builder.append(" ");
      if (arg != null) {
        builder.append(arg);
        continue;
      }
      builder.append("null");
    }
    return builder.toString();
  }

  // Reads env from the launch params of the MiniAppInfoProvider2 service, cast to AppConfig2, and
  // caches it. An empty env is fetched again on the next call.
  public boolean isLocalTest() {
    if (TextUtils.isEmpty(cachedEnv)) {
      cachedEnv = ((AppConfig2) PluginManager.getInstance().getService(MiniAppInfoProvider2.class).getLaunchParams()).env;
    }
    return "local_test".equals(cachedEnv);
  }

  // The enabled flag is pushed onto the service on every fetch, so its state follows
  // fileLogEnabled.
  private static com.bytedance.bdp.FileLogger getFileLogger() {
    com.bytedance.bdp.FileLogger logger = PluginManager.getInstance().getService(com.bytedance.bdp.FileLogger.class);
    logger.setEnabled(fileLogEnabled);
    return logger;
  }

  private boolean shouldLog() {
    if (PluginManager.getInstance().isInitialized()) {
      return true;
    }
    return isLocalTest();
  }

  // A null tag becomes "tma", "net" becomes "tma_net", and "tma_net" is left as is, so the prefix
  // is never doubled.
  private static String addTagPrefix(@Nullable String tag) {
    if (tag == null) {
      return "tma";
    }
    if (!tag.startsWith("tma_")) {
      return "tma_" + tag;
    }
    return tag;
  }

  @Override // com.bytedance.bdp.appbase.base.log.BdpLogger
  public void error(String tag, Object... args) {
    // The message is built before the shouldLog check because the file logger receives it either
    // way.
    String msg = buildMessage(args);
    String tag2 = addTagPrefix(tag);
    if (shouldLog()) {
      Log.e(tag2, msg);
    }
    // File output happens even when logcat output is skipped.
    getFileLogger().error(tag2, msg);
  }

  @Override // com.bytedance.bdp.appbase.base.log.BdpLogger
  public void warn(String tag, Object... args) {
    String msg = buildMessage(args);
    String tag2 = addTagPrefix(tag);
    if (shouldLog()) {
      Log.w(tag2, msg);
    }
    getFileLogger().warn(tag2, msg);
  }

  @Override // com.bytedance.bdp.appbase.base.log.BdpLogger
  public void printStackTrace(Throwable throwable) {
    if (shouldLog()) {
      throwable.printStackTrace();
    }
  }

  @Override // com.bytedance.bdp.appbase.base.log.BdpLogger
  public void errorThrow(String tag, Object... args) {
    String msg = buildMessage(args);
    String tag2 = addTagPrefix(tag);
    if (shouldLog()) {
      Log.e(tag2, msg);
    }
    getFileLogger().error(tag2, msg);
    // in local test runs a trailing Throwable argument is rethrown
    if (isLocalTest()) {
      // Only the last argument is checked, and the message has already been logged by this point.
      if (args.length > 0) {
        Object last = args[args.length - 1];
        if (last instanceof Throwable) {
          // Wrapping the throwable in a RuntimeException lets it propagate without a throws
          // clause.
          throw new RuntimeException((Throwable) last);
        }
      }
    }
  }

  @Override // com.bytedance.bdp.appbase.base.log.BdpLogger
  public void debug(String tag, Object... args) {
    // Unlike the other levels, debug builds the message and writes to the file only when shouldLog
    // is true.
    String tag2 = addTagPrefix(tag);
    if (shouldLog()) {
      String msg = buildMessage(args);
      Log.d(tag2, msg);
      getFileLogger().debug(tag2, msg);
    }
  }

  @Override // com.bytedance.bdp.appbase.base.log.BdpLogger
  public void report(String tag, Object... args) {
    String msg = buildMessage(args);
    String tag2 = addTagPrefix(tag);
    if (shouldLog()) {
      Log.e(tag2, msg);
    }
    // Reports go to the file logger at error level.
    getFileLogger().error(tag2, msg);
    if (shouldLog()) {
      // The toast shows the same text on the application context; the message is built again here
      // rather than reusing msg.
      UIUtils.ToastHelper.showToast(AppbrandManager.getInstance().getApplication(), buildMessage(args), 1);
    }
  }

  @Override // com.bytedance.bdp.appbase.base.log.BdpLogger
  public void info(String tag, Object... args) {
    String msg = buildMessage(args);
    String tag2 = addTagPrefix(tag);
    if (shouldLog()) {
      Log.i(tag2, msg);
    }
    getFileLogger().info(tag2, msg);
  }
}
