/*
 * Gives a running app its device facts. getDeviceInfo reads the OS release, manufacturer, brand
 * and model from Build, while getProvider must supply the ids, scores and levels.
 */
package com.bytedance.bdp;

import android.os.Build;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.bytedance.bdp.appbase.base.BaseContext;

import org.jetbrains.annotations.NotNull;

/**
 * Device service of a running app: the device and OS, and (from the implementation) its ids,
 * scores and levels.
 */
public abstract class DeviceInfoProvider extends AppBaseContextHandler<BaseContext> {
    public DeviceInfoProvider(@NotNull BaseContext context) {
        super(context);
    }

    @NotNull
    public abstract DeviceIdInfo getProvider();

    @NotNull
    public DeviceInfo getDeviceInfo() {
        // The platform name is fixed to "Android" and the last field is left null.
        return new DeviceInfo("Android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.BRAND, Build.MODEL, null);
    }
}
