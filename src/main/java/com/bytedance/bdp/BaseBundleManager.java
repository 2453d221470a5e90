/*
 * Manages the base JS SDK bundle. Restart handling and remote update checks run as background
 * tasks, and the version strings of the current base bundle are kept in a shared BaseBundleEntity.
 * Downloaded bundle zips are unpacked into per-version folders. getInstance returns one lazily
 * created manager. loadConfig fills in missing version strings from the installed base version
 * each time it runs, so saveConfig and getUpdateVersion work on a completed entity. The latest
 * version number itself is kept in preferences through getLocalVersion and saveVersion.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.tt.miniapp.report.TimeLogger;
import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.AppPathUtil;
import com.tt.miniapphost.util.RuntimeStateHolder;

import java.io.File;
import java.io.IOException;

public class BaseBundleManager {

  public interface UpdateCallback {
    void onResult();
  }

  /**
   * Holder idiom: the instance is created when getInstance first touches this class.
   */
  static class InstanceHolder {
    static BaseBundleManager sInstance = new BaseBundleManager();
  }

  public static BaseBundleManager getInstance() {
    return InstanceHolder.sInstance;
  }

  public void handleRestart() {
    // The whole task chain is built and started on a background thread from ThreadPools.
    Task.fromAction(new Releasable() {
      @Override
      public void release() {
        Application app = AppbrandContext.getInstance().getApplication();
        BaseApiTask baseDownloadApiTask = new BaseBundleDownloadTask();
        DownloadTaskInfo baseRequestInfo = new DownloadTaskInfo();
        baseRequestInfo.listener = TraceHelper.newTrace("handleBaseBundleWhenRestart", "restart", String.valueOf(BundleVersionUtil.getBaseBundleVersion()));
        baseDownloadApiTask.setUp(app, baseRequestInfo);
        BaseApiTask baseConfigApiTask = new BaseBundleConfigTask();
        // The tasks are linked in the order download, config, update, report through setNext, and
        // start is then called on reportTask.
        baseDownloadApiTask.setNext(baseConfigApiTask);
        BaseApiTask updateBaseBundleTask = new UpdateBaseBundleTask();
        baseConfigApiTask.setNext(updateBaseBundleTask);
        BaseApiTask reportTask = new BaseBundleReportTask();
        updateBaseBundleTask.setNext(reportTask);
        reportTask.start();
      }
    }).setStartAction(ThreadPools.background()).subscribeWith(null);
  }

  public void checkUpdate(Context context, UpdateCallback updateCallback) {
    final TraceHelper.Trace logTrace = TraceHelper.newTrace("checkUpdateBaseBundle", "checkRemoteUpdate", String.valueOf(BundleVersionUtil.getBaseBundleVersion()));
    final RuntimeStateHolder holder = RuntimeStateHolder.getInstance();
    // The trace and the runtime state holder are captured on the calling thread before the action,
    // together with the callback, is handed to the background pool.
    Task.fromAction(new CheckUpdateAction(this, logTrace, holder, context, updateCallback)).setStartAction(ThreadPools.background()).subscribeWith(null);
  }

  public void initConfig() {
    loadConfig();
  }

  /**
   * Synchronized on the manager, so concurrent saveConfig calls set both strings as a pair. Each
   * loadConfig call fills in defaults before the new value overwrites them.
   */
  public synchronized void saveConfig(String fourVerUpdateTimeStr, String threeVerUpdateTimeStr) {
    loadConfig().setJssdkFourVerUpdateStr(fourVerUpdateTimeStr);
    loadConfig().setJssdkThreeVerStr(threeVerUpdateTimeStr);
  }

  private BaseBundleEntity loadConfig() {
    BaseBundleEntity bundleEntity = BaseBundleEntity.InstanceHolder.instance;
    // The four-part string is derived from the installed base version only when it is unset and
    // that version is positive. Otherwise it stays empty, and the three-part string below is not
    // derived either.
    if (TextUtils.isEmpty(bundleEntity.getJssdkFourVerUpdateStr())) {
      long baseVer = BundleVersionUtil.getBaseBundleVersion();
      if (baseVer > 0) {
        bundleEntity.setJssdkFourVerUpdateStr(AppPathUtil.convertVersionCodeToStr(baseVer));
      }
    }
    if (TextUtils.isEmpty(bundleEntity.getJssdkThreeVerStr())
        && !TextUtils.isEmpty(bundleEntity.getJssdkFourVerUpdateStr())) {
      bundleEntity.setJssdkThreeVerStr(AppPathUtil.toThreeVersionStr(bundleEntity.getJssdkFourVerUpdateStr()));
    }
    // Logs the entity on every call, including the two calls made by saveConfig.
    AppBrandLogger.info(this.logTag, bundleEntity.toText());
    return bundleEntity;
  }

  public String getUpdateVersion(Context context) {
    String updateVersion = loadConfig().getJssdkFourVerUpdateStr();

    // With no recorded update string, a fixed version code is converted instead; any exception
    // during that conversion yields "-1".
    if (TextUtils.isEmpty(updateVersion)) {
      try {
        updateVersion = AppPathUtil.convertVersionCode(Long.valueOf("1979006"), 3);
        if (!TextUtils.isEmpty(updateVersion)) {
          AppBrandLogger.info("AppbrandUtil", "localUpdateVersion ", updateVersion);
        }
      } catch (Exception e) {
        AppBrandLogger.logStackTrace(6, "AppbrandUtil", e.getStackTrace());
        updateVersion = "-1";
      }
    }
    return updateVersion;
  }

  /**
   * Tag used by the log line in loadConfig.
   */
  public String logTag = "tma_BundleManager";

  /** The base (JS SDK) version kept as the latest (see VersionPreferences); 0 when none is. */
  public static long getLocalVersion() {
    return AppbrandPreferences.getSharedPreferences(AppbrandContext.getInst().getApplicationContext(), VersionPreferences.NAME)
        .getLong("latest_version", 0);
  }

  /** Keeps version as the latest base version. */
  public static void saveVersion(Context context, long version) {
    VersionPreferences.saveLatestVersion(context, version);
  }

  /**
   * Unpacks a base bundle zip (from source, named in the log) into the folder of its version
   * (AppPathUtil.getVersionPath). The version is the one in the bundle's "version" file, as a code
   * (1979006) or as text ("1.97.90.6"). A folder already there for that version stays unless
   * overwrite. Returns the version; 0 when the bundle names none (nothing is kept then).
   */
  public static long unzipBundle(Context context, File zipFile, String source, boolean overwrite, TimeLogger.Record trace)
      throws IOException {
    // A timestamped temporary folder under the base dir keeps separate unzips apart. The finally
    // block removes it unless it was renamed into place.
    File unzipDir = new File(AppPathUtil.getBaseDir(context), "TT/base_unzip_" + System.currentTimeMillis());
    try {
      FileUtil.unzip(zipFile.getAbsolutePath(), unzipDir.getAbsolutePath());
      File versionFile = new File(unzipDir, "version");
      // A missing version file or unparsable text gives 0. For example, "1.x" makes
      // parseVersionCode catch a NumberFormatException.
      long version = versionFile.isFile() ? parseVersionCode(new String(FileUtil.readBytes(versionFile.getAbsolutePath())).trim()) : 0;
      if (version <= 0) {
        AppBrandLogger.e("tma_BundleManager", "bundle without version", source);
        return 0;
      }
      File versionDir = new File(AppPathUtil.getVersionPath(version));
      // With overwrite, the old folder is deleted first so the rename below can take its place.
      // Without overwrite, an existing folder is kept and the fresh unzip is discarded in finally,
      // but the version is still returned.
      if (versionDir.exists() && overwrite) {
        FileUtil.deleteDir(versionDir);
      }
      if (!versionDir.exists()) {
        // renameTo needs the parent folder to exist. A failed move throws, and the temporary
        // folder is still removed in finally.
        versionDir.getParentFile().mkdirs();
        if (!unzipDir.renameTo(versionDir)) {
          throw new IOException("cannot move the bundle to " + versionDir);
        }
      }
      AppBrandLogger.i("tma_BundleManager", "unzipped bundle", source, version,
          trace != null ? SystemClock.elapsedRealtime() - trace.startTime : 0);
      return version;
    } finally {
      if (unzipDir.exists()) {
        FileUtil.deleteDir(unzipDir);
      }
    }
  }

  /** "1.97.90.6" (two digits a part after the first) or "1979006" as the code 1979006; 0 when neither. */
  private static long parseVersionCode(String text) {
    try {
      // Text without dots is read as a plain number.
      if (text.indexOf('.') < 0) {
        return Long.parseLong(text);
      }
      long code = 0;
      for (String part : text.split("\\.")) {
        code = code * 100 + Long.parseLong(part);
      }
      return code;
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
