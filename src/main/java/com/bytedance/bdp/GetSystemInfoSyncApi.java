/*
 * Collects OS name, version, brand and model from the device service, and viewport and language
 * from its id provider. App version, status bar height and font size come from BindUtil.
 * Everything is answered synchronously. The window size is set equal to the screen size.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.bdpbase.util.BindUtil;
import com.bytedance.bdp.bdpbase.util.UIUtils;

import org.jetbrains.annotations.NotNull;

/**
 * getSystemInfoSync / getSystemInfo: the device, its OS and screen as the app's device service
 * reads them, answered at once. Sizes are logical pixels (physical pixels over the density).
 */
public class GetSystemInfoSyncApi extends SystemInfoHandler {
    public GetSystemInfoSyncApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @NotNull
    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        Context context = getAppContext().getApplicationContext();
        DeviceInfoProvider deviceService = getAppContext().getService(DeviceInfoProvider.class);
        DeviceInfo device = deviceService.getDeviceInfo();
        DeviceIdInfo ids = deviceService.getProvider();
        DeviceIdInfo.ViewportInfo viewport = ids.viewportInfo();
        // Viewport pixels are converted to dip by UIUtils; for example, 1080 px at density 3 gives
        // 360.
        int width = UIUtils.px2dip(context, viewport.getWidth());
        int height = UIUtils.px2dip(context, viewport.getHeight());
        // system is the OS name and version joined by one space; pixelRatio is the viewport's raw
        // density, not converted.
        return makeOkResult(SystemInfoBuilder.create()
                .setSystem(device.getOsName() + " " + device.getOsVersion())
                .setPlatform(device.getOsName())
                .setBrand(device.getBrand())
                .setModel(device.getModel())
                .setVersion(BindUtil.getVersion(context))
                .setScreenWidth(width)
                .setScreenHeight(height)
                .setWindowWidth(width)
                .setWindowHeight(height)
                .setStatusBarHeight(UIUtils.px2dip(context, BindUtil.getStatusBarHeight(context)))
                .setPixelRatio(viewport.getDensity())
                .setFontSizeSetting(BindUtil.getFontSize(context))
                .setLanguage(ids.language())
                .build());
    }
}
