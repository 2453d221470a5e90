/*
 * Measures disk space used by storage files. The constructor points path at the app's shared_prefs
 * directory, and getSize adds up the lengths of the files there whose names start with
 * tma_storage_.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.text.TextUtils;

import com.tt.miniapphost.AppbrandContext;

import java.io.File;

/**
 * 功能描述：计算本地存储占用的磁盘大小
 */
public class TmaStorageSizeCalculator extends AppbrandPath {
    public TmaStorageSizeCalculator() {
        final Application application = AppbrandContext.getInstance().getApplication();
        // Without an Application, path keeps its inherited value, and getSize returns 0 if that is
        // null.
        if(application != null) {
            this.path = new File(application.getFilesDir().getParentFile().getAbsolutePath()
                    , "/shared_prefs");
        }
    }

    /**
     * @return shared_prefs 目录下以 tma_storage_ 开头的文件大小之和
     */
    @Override
    public long getSize() {
        long size = 0L;
        if (path != null && path.exists() && path.isDirectory()) {
            File[] files = path.listFiles();
            if (files == null) {
                return size;
            }
            // Only direct children are counted; for example, files of 1024 and 2048 bytes named
            // tma_storage_a and tma_storage_b give 3072.
            for (File eachFile : files) {
                if (eachFile == null) {
                    continue;
                }
                String fileName = eachFile.getName();
                if (!TextUtils.isEmpty(fileName) && fileName.startsWith("tma_storage_")) {
                    size += eachFile.length();
                }
            }
        }
        return size;
    }

    /**
     * @return false
     */
    @Override
    public boolean isAvailable() {
        return false;
    }
}
