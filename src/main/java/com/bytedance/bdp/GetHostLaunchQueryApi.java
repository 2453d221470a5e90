/*
 * Reads the launch query from the process-wide app info on each call and answers it right away.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * getHostLaunchQuery(Sync): the query the host launched the app with (the schema's
 * bdp_launch_query), as launchQuery; "" when it gave none.
 */
public class GetHostLaunchQueryApi extends BaseUiApi {

    public GetHostLaunchQueryApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        // A missing app info falls back to "" just as a missing query does, so launchQuery is
        // never null and the call never fails on it.
        String launchQuery = appInfo != null && appInfo.bdpLaunchQuery != null ? appInfo.bdpLaunchQuery : "";
        return buildOkResult(new CallbackResult().put("launchQuery", launchQuery));
    }
}
