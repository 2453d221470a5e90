/*
 * Dismisses every loading dialog through the plugin manager's LoadingDialogProvider and then
 * reports success.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.g3.registry.PluginManager;

import org.jetbrains.annotations.NotNull;

/**
 * hideToast / hideLoading (developer side): ends the toast or loading the UI service shows, as
 * the service side's ResetApi does.
 */
public class HideToastApi extends BaseContextApi3 {
    public HideToastApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // The invoke info's params are not read, and the API answers ok whether or not anything
        // was showing.
        PluginManager.getInstance().getService(LoadingDialogProvider.class).dismissAll();
        callbackOk();
    }
}
