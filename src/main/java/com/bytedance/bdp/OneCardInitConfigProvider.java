/*
 * Supplies the Lynx template loader, whose a callback loads a named native library. It loads from
 * the SoInstaller directory when so cropping is enabled, and by name from the system library path
 * otherwise.
 */
package com.bytedance.bdp;

import android.app.Application;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.f.AppbrandHelper;
import com.bytedance.bdp.bdpplatform.so.EventUploader;
import com.bytedance.bdp.bdpplatform.so.SoInstaller;
import com.lynx.tasm.d_2;
import com.tt.miniapphost.AppBrandLogger;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class OneCardInitConfigProvider extends LynxProviderFactory {

    @NotNull
    @Override
    public d_2 getTemplateLoader() {
        return new d_2() {
            @Override
            public void a(String libName) {
                BdpCommonUtils.logDebug("OneCardInitConfigServiceImpl", "OneCard 加载So：" + libName);
                if (AppbrandHelper.isSoCropEnabled()) {
                    Application context = AppbrandManager.getInstance().getApplication();
                    // mapLibraryName turns a base name into the platform file name, for example
                    // foo into libfoo.so on Android.
                    File soFile = new File(SoInstaller.getInstallDir(context), System.mapLibraryName(libName));
                    String absolutePath = soFile.getAbsolutePath();
                    try {
                        System.load(absolutePath);
                    } catch (Throwable t) {
                        EventUploader.reportStatusWithDetail("mp_pangolin_load_so", "error", absolutePath);
                        AppBrandLogger.d("OneCardInitConfigServiceImpl", t);
                    }
                } else {
                    try {
                        System.loadLibrary(libName);
                    } catch (Throwable t) {
                        AppBrandLogger.d("OneCardInitConfigServiceImpl", t);
                    }
                }
            }
        };
    }
}
