/*
 * Base for a file location that subclasses fill in through the protected path field and gate with
 * isAvailable. getSize returns 0 for a null or missing path or when reading fails, and
 * deleteAndGetSize uses it to report the bytes freed.
 */
package com.bytedance.bdp;

import java.io.File;

import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.tt.miniapphost.AppBrandLogger;

public abstract class AppbrandPath {
  protected File path;

  public long deleteAndGetSize() {
    long size = 0;
    if (isAvailable()) {
      // The size is measured before deleting. If deletion throws, the error is logged and this
      // size is still returned.
      size = getSize();
      try {
        FileUtil.deleteFile(path);
      } catch (Exception e) {
        AppBrandLogger.logStackTrace(6, "AbsAppbrandPath", e.getStackTrace());
      }
    }
    return size;
  }

  public String getAbsolutePath() {
    return path == null ? "" : path.getAbsolutePath();
  }

  public long getSize() {
    if (path != null && path.exists()) {
      try {
        return FileUtil.getFileSize(path.getAbsolutePath());
      } catch (Exception e) {
        AppBrandLogger.logStackTrace(6, "AbsAppbrandPath", e.getStackTrace());
      }
    }
    return 0;
  }

  public abstract boolean isAvailable();

}
