/*
 * Forwards debug, info, warn and error messages to Android Log at the matching level, using the
 * component name as the tag. A single enabled flag, true by default and changed through
 * setEnabled, gates each method, so disabling it silently drops messages.
 */
package com.bytedance.bdp;

import android.util.Log;

public class ConsoleLogger implements FileLogger {
  private boolean enabled = true;

  @Override
  public void debug(String componentName, String msg) {
    if (enabled) {
      Log.d(componentName, msg);
    }
  }

  @Override
  public void info(String componentName, String msg) {
    if (enabled) {
      Log.i(componentName, msg);
    }
  }

  @Override
  public void error(String componentName, String msg) {
    if (enabled) {
      Log.e(componentName, msg);
    }
  }

  @Override
  public void warn(String componentName, String msg) {
    if (enabled) {
      Log.w(componentName, msg);
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
