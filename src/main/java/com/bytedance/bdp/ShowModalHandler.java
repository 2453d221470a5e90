/*
 * showModal needs a current activity; without one it reports the error through reportModalError
 * and shows nothing. Otherwise it hands the modal parameters to the LoadingDialogProvider service,
 * and the dialog listener answers once with ModalOptionsBuilder data whose confirm and cancel
 * flags are always opposite.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;

import org.jetbrains.annotations.NotNull;

/**
 * showModal (service side): shows the modal dialog and answers which button closed it.
 */
public class ShowModalHandler extends ModalHandler {
    public ShowModalHandler(@NotNull ApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void showModal(@NotNull ModalParams modalParams, @NotNull ApiRequestEntity req) {
        Activity activity = getApiRuntime().getCurrentActivity();
        if (activity == null) {
            reportModalError("activity is null");
            return;
        }
        // showCancel is shown unless it is the boolean false.
        boolean showCancel = !Boolean.FALSE.equals(modalParams.showCancel);
        // The cancel button is hidden by passing null as its text. Example: showCancel false sends
        // null, while null or true sends modalParams.cancelText.
        PluginManager.getInstance().getService(LoadingDialogProvider.class).showModalDialog(activity, null,
                modalParams.title, modalParams.content, false, modalParams.confirmText, modalParams.confirmColor,
                showCancel ? modalParams.cancelText : null, modalParams.cancelColor, new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm gives confirm true and cancel false; onCancel below gives the
                        // reverse.
                        callbackData(ModalOptionsBuilder.builder().setConfirm(true).setCancel(false).build());
                    }

                    @Override
                    public void onCancel() {
                        callbackData(ModalOptionsBuilder.builder().setConfirm(false).setCancel(true).build());
                    }
                });
    }
}
