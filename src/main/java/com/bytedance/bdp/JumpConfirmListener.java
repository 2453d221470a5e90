/*
 * Receives both buttons of the confirmation modal that MoreGameDialogHelper.jump2Game shows for
 * hosts that are not navigate-unrestricted. onConfirm and onCancel both funnel into handleConfirm,
 * which reads the four fields captured at construction. DelayedAppInfoCallback later reads the
 * same fields to call owner.validateAppInfo.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

class JumpConfirmListener implements DialogListener {
    final MoreGameDialogHelper owner;
    final AppInfoEntity entity;
    final boolean fromBox;
    final MiniGamesBoxReporter callback;

    JumpConfirmListener(MoreGameDialogHelper moreGameDialogHelper, AppInfoEntity appInfoEntity, boolean fromBox, MiniGamesBoxReporter callback) {
        this.owner = moreGameDialogHelper;
        this.entity = appInfoEntity;
        this.fromBox = fromBox;
        this.callback = callback;
    }

    // Records the user's choice; on confirm the app info is validated after a short delay
    private void handleConfirm(boolean confirmed) {
        // Runs for both outcomes, before any report, with false as the last argument, whereas
        // jump2Game's unrestricted path passes true.
        GameLauncher.launch(this.entity.appId, confirmed, this.fromBox, false);
        if (!confirmed) {
            MiniGamesBoxReporter resultCallback = this.callback;
            if (resultCallback != null) {
                // The scene label is read from the owner's fromScene at click time, not when the
                // dialog was built.
                resultCallback.reportMoreGamesItemClick(2, "user denied", this.owner.fromScene);
            }
            AppBrandLogger.i("_MG_D.Helper", "jump2Game: confirm dialog cancel");
            return;
        }
        ThreadUtils2.postDelayed(new DelayedAppInfoCallback(this), 200L);
        AppBrandLogger.i("_MG_D.Helper", "jump2Game: confirm dialog confirmed");
    }

    @Override
    public void onConfirm() {
        handleConfirm(true);
    }

    @Override
    public void onCancel() {
        handleConfirm(false);
    }
}
