/*
 * Static helpers over AppbrandHelper that register for the mini game library install result and
 * report whether the SDK can be used.
 */
package com.bytedance.pangolin.game.appbrand;

import com.bytedance.bdp.bdpplatform.f.AppbrandHelper;
import com.bytedance.bdp.bdpplatform.so.InstallStatusCallback;

public class AppbrandInstallHelper {
    /**
     * 注册小游戏SO安装后的回调
     * @param installStatusCallback 状态回调
     */
    public static void registerInstallCallback(InstallStatusCallback installStatusCallback) {
        // A null callback is ignored, and no install is requested.
        if (installStatusCallback == null) return;
        AppbrandHelper.requestInstall(installStatusCallback);
    }

    /**
     * True exactly when AppbrandHelper.isSoCropEnabled() is true.
     */
    public static boolean isSdkInstalled() {
        return AppbrandHelper.isSoCropEnabled();
    }

    /**
     * 检查小游戏SDK是否可用
     * @return true为小游戏SDK已可用，false为小游戏SDK不可用
     */
    public static boolean isSdkReady() {
        // 未安装时直接视为可用
        if (!isSdkInstalled()) {
            return true;
        }
        // Readiness is checked through isSoReady only in the installed case.
        return AppbrandHelper.isSoReady();
    }
}
