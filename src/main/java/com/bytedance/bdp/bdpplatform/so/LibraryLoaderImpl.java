/*
 * Library.Loader that loads native libraries by absolute path from SoInstaller's install
 * directory. The directory is resolved on first use and cached in soDir, which both load and
 * getSoPluginDir share. getMiniAppSoPluginDir always returns null.
 */
package com.bytedance.bdp.bdpplatform.so;

import android.content.Context;

import com.he.loader.Library;
import com.tt.miniapphost.AppBrandLogger;

final class LibraryLoaderImpl implements Library.Loader {

    final Context context;
    String soDir;

    LibraryLoaderImpl(Context ctx) {
        context = ctx;
        soDir = null;
    }

    @Override
    public String getMiniAppSoPluginDir() {
        return null;
    }

    @Override
    public void load(String library) {
        String fullPath = null;
        try {
            StringBuilder sb = new StringBuilder();
            if (soDir == null) {
                soDir = SoInstaller.getInstallDir(context).getAbsolutePath();
            }
            // System.mapLibraryName supplies the platform file name, for example "foo" becomes
            // "libfoo.so" on Android, and that name is appended to soDir.
            fullPath = sb.append(soDir).append("/")
                    .append(System.mapLibraryName(library)).toString();
            AppBrandLogger.info("SoLoader", fullPath);
            System.load(fullPath);
        } catch (Throwable throwable) {
            EventUploader.reportStatusWithDetail("mp_pangolin_load_so", "error", fullPath);
            AppBrandLogger.error("SoLoader", throwable);
        }
    }

    @Override
    public String getSoPluginDir() {
        if (soDir == null) {
            soDir = SoInstaller.getInstallDir(context).getAbsolutePath();
        }
        return soDir;
    }
}
