/*
 * Static entry points for the mini-app runtime: opening a schema, checking whether the native
 * libraries are ready, wiping mini-app processes and storage, warming a child process, and asking
 * for library installation. Readiness is worked out in two steps: isSoCropEnabled reads a SO_CROP
 * flag by reflection, and only when that flag is true does isSoReady consult SoInstaller's install
 * marker. preloadProcess depends on that readiness, and requestInstall hands the request to the
 * shared SoInstallManager.
 */
package com.bytedance.bdp.bdpplatform.f;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.bdp.BdpCommonUtils;
import com.bytedance.bdp.bdpbase.util.ToastUtil;
import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.so.InstallStatusCallback;
import com.bytedance.bdp.bdpplatform.so.SoInstallManager;
import com.bytedance.bdp.bdpplatform.so.SoInstaller;
import com.tt.miniapp.storage.StorageManagerImpl;
import com.tt.miniapphost.AppbrandSupport;
import com.tt.miniapphost.HostServices;

import java.lang.reflect.Field;

public class AppbrandHelper {

    /**
     * 打开schema跳转小程序
     */
    public static void openSchema(final Activity context, String schema) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(schema)) {
            return;
        }
        // From API 23 (M) the write-storage permission must already be granted at runtime; if it
        // is not, a long toast asks for it and the schema is not opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.makeText(context, "请申请[WRITE_EXTERNAL_STORAGE]权限", Toast.LENGTH_LONG).show();
            return;
        }

        BdpCommonUtils.logDebug("", "小程序打开Schema：" + schema);
        AppbrandSupport.inst().openAppbrand(schema);
    }

    public static boolean isSoCropEnabled() {
        try {
            // Reads SO_CROP from an instance of the first BuildConfig class. If that class or
            // field is missing, the same lookup is tried on a second BuildConfig class, and false
            // is returned when both fail.
            Object obj = Class.forName("com.bytedance.miniapp.BuildConfig").newInstance();
            Field field = obj.getClass().getDeclaredField("SO_CROP");
            return (boolean)field.get(obj);
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException | NoSuchFieldException e) {
            BdpCommonUtils.logDebug("AppbrandHelper", "未找到 com.bytedance.miniapp.BuildConfig 类");
            BdpCommonUtils.logDebug("AppbrandHelper", "外部宿主不应该走到此处逻辑");
            try {
                Object obj = Class.forName("com.bytedance.pangolin.BuildConfig").newInstance();
                Field field = obj.getClass().getDeclaredField("SO_CROP");
                return (boolean)field.get(obj);
            } catch (IllegalAccessException | InstantiationException | ClassNotFoundException | NoSuchFieldException e2) {
                BdpCommonUtils.logDebug("AppbrandHelper", "未找到 com.bytedance.pangolin.BuildConfig 类");
                return false;
            }
        }
    }

    public static boolean isSoReady() {
        // With the flag off the libraries count as always present, so no install check is made.
        if (!isSoCropEnabled()) {
            return true;
        }
        return SoInstaller.isInstalled(AppbrandManager.getInstance().getApplication());
    }

    /**
     * 清除小程序环境
     */
    public static void cleanAppbrandData() {
        try {
            // Processes are killed before storage is cleaned; any exception is only printed, so
            // callers never see it.
            HostServices.getProcessManager().killAllProcess();
            if (HostServices.getStorageManager() instanceof StorageManagerImpl) {
                ((StorageManagerImpl) HostServices.getStorageManager()).cleanAllMiniAppStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预热子进程
     */
    public static void preloadProcess() {
        if (isSoReady()) {
            HostServices.getProcessManager().preloadEmptyProcess(true);
        }
    }

    public static void requestInstall(InstallStatusCallback callback) {
        if (callback == null) return;
        SoInstallManager.getInstance().install(callback);
    }
}
