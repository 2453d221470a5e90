package com.bytedance.bdp;

import androidx.annotation.MainThread;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives the events of one package load: cache hit, download start, progress, success, failure
 * and finish.
 */
public interface LoadListener {

  /**
   * 命中缓存回调
   * @param isLatestVersion 缓存是否为已安装完的最新版
   */
  void onCacheHit(
      @NotNull PackageLoadTask.PackageConfig packageConfig,
      boolean isLatestVersion,
      @NotNull File packageFile,
      @Nullable String checkItemName);


  /**
   * 开始下载回调
   */
  void onStart(@NotNull PackageLoadTask.PackageConfig packageConfig, @NotNull DownloadRequestInfo requestInfo);

  /**
   * 下载进度回调
   */
  @MainThread
  void onProgress(@NotNull PackageLoadTask.PackageConfig packageConfig, int progress, long totalBytesSent, long totalBytesExpectedToSend);

  /**
   * 下载成功回调
   *
   * @param ignoreMd5Check if need ignore check resource's md5
   */
  void onSuccess(@NotNull PackageLoadTask.PackageConfig packageConfig, @NotNull File file, boolean ignoreMd5Check,
      @Nullable String responseMd5, long fileSize);

  /**
   * 下载出错回调
   */
  void onFailed(@Nullable PackageLoadTask.PackageConfig packageConfig, boolean shouldFallbackProcess,
      @Nullable String responseProtocol, @NotNull LoadErrorType errorType, @NotNull String errorMessage);

  /**
   * packageConfig and responseProtocol are declared non-null here, unlike in onFailed.
   */
  void onFinish(@NotNull PackageLoadTask.PackageConfig packageConfig, @NotNull LoadErrorType errorType, @NotNull String errorMessage,
      @Nullable String resPath, @NotNull String responseProtocol);
}
