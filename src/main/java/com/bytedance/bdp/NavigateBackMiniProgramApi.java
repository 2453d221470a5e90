/*
 * Checks for a front activity, records the exit source, then posts the close to the UI thread and
 * answers success without waiting for it.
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
 * navigateBackMiniProgram: goes back to the app that opened this one by closing this app's host activity, which uncovers the one below it. Fails with 21100 while no host activity is in front.
 */
public class NavigateBackMiniProgramApi extends BaseApiHandler {

    public NavigateBackMiniProgramApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // The activity is read once and captured, so the close acts on the one in front at call
        // time.
        final Activity activity = AppbrandContext.getInstance().getCurrentActivity();
        if (activity == null) {
            callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "current activity is null", 21100).build());
            return;
        }
        // Set before the close is posted, so it is already in place when the app exits.
        AppbrandApplicationImpl.getInst().setExitSource("navigateBackMiniProgram");
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UriUtils.exitApp(activity);
            }
        });
        // Success is sent right after posting, so the caller hears back before the activity
        // closes.
        callbackOk();
    }
}
