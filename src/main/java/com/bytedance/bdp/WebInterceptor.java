package com.bytedance.bdp;

import android.webkit.WebResourceResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Web request interceptor: only URLs for which canIntercept returns true are passed to
 * interceptRequest, which must return a non-null response.
 */
public interface WebInterceptor {

  /**
   * 判断是否需要拦截
   * @param url 请求url
   * @return true 为需要拦截，需要拦截的url会被传给interceptRequest方法
   *         false 为不拦截
   */
  boolean canIntercept(@NotNull String url);

  /**
   * 拦截请求
   * @param url 请求url
   */
  @NotNull
  WebResourceResponse interceptRequest(@NotNull String url);

}
