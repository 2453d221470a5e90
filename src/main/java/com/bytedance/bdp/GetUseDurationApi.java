/*
 * Reads the launch time from the process-wide app info and answers the elapsed wall-clock time
 * right away.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * getUseDuration: milliseconds since the running app was launched.
 */
public class GetUseDurationApi extends BaseUiApi {
    public GetUseDurationApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        // With no app info, or a launch time of 0 or less, the duration is 0 rather than the time
        // since the epoch.
        long launchTime = appInfo == null ? 0 : appInfo.getLaunchTime();
        // For example, launched at 10,000 ms and called at 25,000 ms gives 15,000; it follows
        // currentTimeMillis, so a clock change shifts it.
        long duration = launchTime > 0 ? System.currentTimeMillis() - launchTime : 0;
        return buildOkResult(new SandboxJsonObject().put("duration", duration));
    }
}
