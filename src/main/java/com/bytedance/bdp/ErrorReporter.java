package com.bytedance.bdp;

import java.util.Map;

/**
 * 错误上报接口
 */
public interface ErrorReporter extends BaseService {

  /**
   * 异常上报
   * @param throwable Throwable
   * @param errorStack error 信息
   * @param context 异常场景信息
   */
  void logError(Throwable throwable, String errorStack, Map<String, String> context);

  /**
   * 事件上报
   * @param eventName event name
   * @param context 场景信息
   */
  void logEvent(String eventName, Map<String, String> context);
}
