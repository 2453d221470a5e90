/*
 * Logging contract kept in the plugin registry as a BaseService. Each method takes a tag and any
 * number of message parts, except printStackTrace.
 */
package com.bytedance.bdp.appbase.base.log;

import com.bytedance.bdp.BaseService;

public interface BdpLogger extends BaseService {
  void error(String tag, Object... args);

  void warn(String tag, Object... args);

  void printStackTrace(Throwable throwable);

  void errorThrow(String tag, Object... args);

  void debug(String tag, Object... args);

  void report(String tag, Object... args);

  void info(String tag, Object... args);
}
