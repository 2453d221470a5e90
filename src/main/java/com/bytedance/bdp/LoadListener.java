package com.bytedance.bdp;

import androidx.annotation.MainThread;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives the events of one package load: start (from the cached file or a url), header,
 * progress, success, retry with the next url, and failure.
 */
public interface LoadListener {

  /**
   * 开始加载回调
   * @param fromCache 是否从本地缓存文件加载
   */
  void onStart(
      @NotNull AppConfig.PackageConfig packageConfig,
      boolean fromCache,
      @NotNull File packageFile,
      @Nullable String url);

  /**
   * 包头解析完成回调
   */
  void onHeaderLoaded(@NotNull AppConfig.PackageConfig packageConfig, @NotNull Header header);

  /**
   * 下载进度回调
   */
  @MainThread
  void onProgress(@NotNull AppConfig.PackageConfig packageConfig, int progress, long totalBytesSent, long totalBytesExpectedToSend);

  /**
   * 加载成功回调
   */
  void onSuccess(@NotNull AppConfig.PackageConfig packageConfig, @NotNull File file, boolean fromCache,
      @Nullable String url, long elapsed);

  /**
   * 加载出错回调
   */
  void onFailed(@Nullable AppConfig.PackageConfig packageConfig, boolean fromCache,
      @Nullable String url, @NotNull Message2 errorCode, @NotNull String errorMessage);

  /**
   * A url failed and the next one is tried.
   */
  void onRetry(@NotNull AppConfig.PackageConfig packageConfig, @NotNull Message2 errorCode, @NotNull String errorMessage,
      @Nullable String failUrl, @NotNull String nextUrl);
}
