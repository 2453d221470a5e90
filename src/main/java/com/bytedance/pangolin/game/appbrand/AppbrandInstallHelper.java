package com.bytedance.pangolin.game.appbrand;

import com.bytedance.bdp.bdpplatform.f.a_2;
import com.bytedance.bdp.bdpplatform.so.InstallStatusCallback;

public class AppbrandInstallHelper {
    /**
     * 注册小游戏SO安装后的回调
     * @param installStatusCallback 状态回调
     */
    public static void registerInstallCallback(InstallStatusCallback installStatusCallback) {
        if (installStatusCallback == null) return;
        a_2.f(installStatusCallback);
    }

    public static boolean isSdkInstalled() {
        return a_2.a();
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
        return a_2.b();
    }
}
