/*
 * Closes the running app on request: it needs a front activity, records the exit source, then
 * posts the close to the UI thread.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.UriUtils;

import org.jetbrains.annotations.NotNull;

/**
 * exitMiniProgram: closes the running app (its host activity), as its close button does. Fails with 21100 while no host activity is in front.
 */
public class ExitMiniProgramApi extends BaseApiHandler {

    public ExitMiniProgramApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        final Activity activity = AppbrandContext.getInstance().getCurrentActivity();
        if (activity == null) {
            // Nothing else changes on this path: the exit source is not set.
            callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "current activity is null", 21100).build());
            return;
        }
        // The source is set before the close is posted, so it is already in place when the close
        // runs.
        AppbrandApplicationImpl.getInst().setExitSource("exitMiniProgram");
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UriUtils.exitApp(activity);
            }
        });
        // The success callback goes out right away, before the posted close has run on the UI
        // thread.
        callbackOk();
    }
}
