package com.bytedance.bdp;

/**
 * 抽象一个判断是否可用的状态
 */
public interface Readiness {
  /**
   * true: 可用
   * false: 不可用
   */
  boolean isReady();
}
