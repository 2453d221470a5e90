/*
 * Gathers the host app's identity from the app info service, the user from that service's user
 * info, and the OS from the device info service. All of it goes through the shared CommonInfoApi
 * builder and is answered synchronously. The device id comes from the device service's provider,
 * not from the DeviceInfo object. The built result is turned to JSON and wrapped in a
 * SandboxJsonObject for the ok answer.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * getAppInfoSync (service side): the host app's ids and versions, the user's login state and the
 * device, under "data" (the same fields as the developer-side getAppInfoSync).
 */
public class GetAppInfoSyncApi2 extends AbsSyncApiHandler {
    public GetAppInfoSyncApi2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @NotNull
    @Override
    protected ApiResult invokeApi(@NotNull ApiRequestEntity apiInvokeInfo) {
        // Both services are fetched from the API runtime on every call and used directly.
        AppInfoProvider appInfoService = getApiRuntime().getService(AppInfoProvider.class);
        DeviceInfoProvider deviceInfoService = getApiRuntime().getService(DeviceInfoProvider.class);
        AidProvider appInfo = appInfoService.getAppInfo();
        UserInfo2 userInfo = appInfoService.getUserInfo2();
        DeviceInfo deviceInfo = deviceInfoService.getDeviceInfo();
        // A null host session is sent as "", so that field is always a string; every other field
        // is passed on as given.
        CallbackResult result = CommonInfoApi.Builder.create()
                .setAid(appInfo.getAid())
                .setChannel(appInfo.getChannel())
                .setVersion(appInfo.getVersion())
                .setUpdateVersion(appInfo.getUpdateVersion())
                .setUid(userInfo.getUid())
                .setLogin(userInfo.getLogin())
                .setDid(deviceInfoService.getProvider().deviceId())
                .setOsVersion(deviceInfo.getOsVersion())
                .setHostSession(userInfo.getHostSession() == null ? "" : userInfo.getHostSession())
                .setDevicePlatform(deviceInfo.getOsName())
                .build();
        return makeOkResult(new SandboxJsonObject(result.toJson()));
    }
}
