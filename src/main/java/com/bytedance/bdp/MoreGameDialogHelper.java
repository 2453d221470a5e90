/*
 * Picks how to present the more-games feature from an activity and drives each path.
 * showMoreGamesDialog checks call rate and activity state, falls back to jump2GameCenter when no
 * package config exists, shows the list at once when AppDataManager is ready, and otherwise shows
 * a loading dialog while packages are requested. Single-game jumps go through jump2Game, directly
 * for unrestricted hosts or through a confirm modal whose JumpConfirmListener later calls
 * validateAppInfo. The two weak references let repeat requests be refused while a loading or list
 * dialog is still showing.
 */
package com.bytedance.bdp;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapp.game.more.v1.ui.MGListDialog;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MoreGameDialogHelper {
    /**
     * Latest loading dialog from showMoreGamesDialog or jump2GameCenter; held weakly, so it does
     * not keep a closed dialog in memory.
     */
    private WeakReference<Dialog> dialogRef;
    /**
     * Last shown list dialog; it blocks a second list and lets refreshRecommendText redraw an open
     * one.
     */
    private WeakReference<MGListDialog> listDialogRef;
    /**
     * Scene label sent with every reportMoreGamesItemClick here and in JumpConfirmListener;
     * showMoreGamesDialog rewrites it once the rate and activity checks pass.
     */
    String fromScene = "showMoreGamesModal";

    /**
     * Builds a ResultUtils result for the entity against the current app context and reports code
     * 0 with success if it passes, else code 1 with error appInfo; a null callback skips
     * reporting.
     */
    final void validateAppInfo(AppInfoEntity appInfoEntity, MiniGamesBoxReporter callback) {
        if (!ResultUtils.isSuccess(ResultUtils.buildResult(AppbrandApplicationImpl.getInst().getAppContext(), appInfoEntity, null, true))) {
            if (callback != null) {
                callback.reportMoreGamesItemClick(1, "error appInfo", this.fromScene);
            }
        } else if (callback != null) {
            callback.reportMoreGamesItemClick(0, "success", this.fromScene);
        }
    }

    /**
     * Returns a ResultUtils result string; true means the list was shown or a package request was
     * started, not that a game was chosen.
     */
    @UiThread
    public String showMoreGamesDialog(FragmentActivity fragmentActivity, JSONArray jSONArray, boolean fromButton, MiniGamesBoxReporter callback) {
        if (ResultUtils.isCallTooFast()) {
            return ResultUtils.createResult(false, "call too fast");
        }
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // Showing a DialogFragment after the state is saved would throw, so a finishing or saved
        // activity stops the call here.
        if (fragmentActivity.isFinishing() || supportFragmentManager == null || supportFragmentManager.isStateSaved()) {
            return ResultUtils.createResult(false, "activity destroyed");
        }
        AppBrandLogger.i("_MG_D.Helper", "showMoreGamesDialog: " + jSONArray);
        this.fromScene = fromButton ? "createMoreGamesButton" : "showMoreGamesModal";
        Map<String, MoreGameItem> configMap = AppDataManager.getInstance().getPackageMap();
        // With no package config the user is sent to the game center, yet the result still reports
        // failure with empty config.
        if (configMap == null || configMap.isEmpty()) {
            AppBrandLogger.i("_MG_D.Helper", "showMoreGamesDialog\uff1aempty config.");
            jump2GameCenter(fragmentActivity, callback);
            return ResultUtils.createResult(false, "empty config");
        }
        AppDataManager.getInstance().updateArray(jSONArray);
        if (AppDataManager.getInstance().isReady()) {
            AppBrandLogger.i("_MG_D.Helper", "showMoreGamesDialog: meta is ready");
            return showListDialog(fragmentActivity, fromButton, callback);
        }
        // A loading dialog still showing, from either this method or jump2GameCenter, makes the
        // call return repeat requesting meta instead of starting a second request.
        WeakReference<Dialog> weakReference = this.dialogRef;
        if (weakReference != null) {
            Dialog dialog = weakReference.get();
            if (dialog != null && dialog.isShowing()) {
                return ResultUtils.createResult(false, "repeat requesting meta");
            }
        }
        // If the provider returns null the request still runs, with no loading dialog and
        // dialogRef left as before.
        final Dialog createLoadingDialog = PluginManager.getInstance().getService(LoadingDialogProvider.class).createLoadingDialog(fragmentActivity, ResourceUtil.getString(R.string.microapp_g_more_game_loading));
        if (createLoadingDialog != null) {
            createLoadingDialog.setCancelable(true);
            createLoadingDialog.setCanceledOnTouchOutside(false);
            createLoadingDialog.show();
            this.dialogRef = new WeakReference<>(createLoadingDialog);
        }
        AppBrandLogger.i("_MG_D.Helper", "showMoreGamesDialog: request meta again");
        // Each callback dismisses the loading dialog only if it is still showing, since the user
        // can cancel it; a failure reports nothing, and only success continues to showListDialog.
        AppDataManager.getInstance().requestPackages(new LoadCallback() {
            @Override
            public void onFailure(int code, String message) {
                AppBrandLogger.i("_MG_D.Helper", "showMoreGamesDialog: re requestAllData failed.");
                Dialog dialog = createLoadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    createLoadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(@NonNull Object data) {
                AppBrandLogger.i("_MG_D.Helper", "showMoreGamesDialog: re requestAllData succeed.");
                Dialog dialog = createLoadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    createLoadingDialog.dismiss();
                }
                MoreGameDialogHelper.this.showListDialog(fragmentActivity, fromButton, callback);
            }
        });
        // Returned at once; any list appears later from onSuccess, and that result never reaches
        // the caller.
        return ResultUtils.createResult(true, "requesting meta");
    }

    /**
     * Requests packages again and, on success, redraws the adapter of the list dialog if it is
     * still attached and showing; failure only logs.
     */
    public void refreshRecommendText() {
        AppDataManager.getInstance().requestPackages(new LoadCallback() {
            @Override
            public void onFailure(int code, String message) {
                AppBrandLogger.w("_MG_D.Helper", "refreshRecText\uff1afailed");
            }

            @Override
            public void onSuccess(@NonNull Object data) {
                AppBrandLogger.i("_MG_D.Helper", "refreshRecText\uff1asucceed");
                boolean z = false;
                if (MoreGameDialogHelper.this.listDialogRef != null && MoreGameDialogHelper.this.listDialogRef.get() != null) {
                    MGListDialog listDialog = MoreGameDialogHelper.this.listDialogRef.get();
                    if (listDialog.getDialog() != null && listDialog.getActivity() != null) {
                        z = listDialog.getDialog().isShowing();
                    }
                    if (z) {
                        RecyclerView.Adapter adapter = MoreGameDialogHelper.this.listDialogRef.get().getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Example: with a jump list min of 3 and max of 6, a 2-game list falls back to jump2GameCenter
     * and returns legal gameId just 2, while 3 to 6 games go on to the checks below.
     */
    private String showListDialog(@NonNull FragmentActivity fragmentActivity, boolean fromButton, MiniGamesBoxReporter callback) {
        String from;
        AppBrandLogger.i("_MG_D.Helper", "showListDialog.");
        MoreGameSetting setting = AppDataManager.getInstance().getSession();
        List games = AppDataManager.getInstance().getPackageList();
        // The list is only shown when the number of games lies within the configured range
        if (games.size() < setting.getJumpListMin() || games.size() > setting.getJumpListMax()) {
            AppBrandLogger.i("_MG_D.Helper", "showListDialog: legal games not allowed: " + games.size());
            jump2GameCenter(fragmentActivity, callback);
            return ResultUtils.createResult(false, "legal gameId just " + games.size());
        }
        // A list dialog counts as showing only if it still has both its Dialog and its Activity;
        // otherwise a new one may replace it.
        WeakReference<MGListDialog> weakReference = this.listDialogRef;
        if (weakReference != null) {
            MGListDialog listDialog = weakReference.get();
            boolean isShowing = (listDialog == null || listDialog.getDialog() == null || listDialog.getActivity() == null) ? false : listDialog.getDialog().isShowing();
            if (isShowing) {
                AppBrandLogger.i("_MG_D.Helper", "showListDialog\uff1aalready shown.");
                return ResultUtils.createResult(false, "dialog was shown");
            }
        }
        // Checked again because this method also runs from the asynchronous onSuccess above, when
        // the activity may have finished in the meantime.
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (fragmentActivity.isFinishing() || supportFragmentManager == null || supportFragmentManager.isStateSaved()) {
            return ResultUtils.createResult(false, "activity destroyed");
        }
        if (fromButton) {
            from = "createMoreGamesButton";
        } else {
            from = "showMoreGamesModal";
        }
        try {
            boolean isLandscape = HostInstanceHolder.getInstance().getAppInfo().isLandscape;
            MGListDialog newListDialog = new MGListDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLandscape", isLandscape);
            bundle.putString("from", from);
            newListDialog.setArguments(bundle);
            // The fragment returned by setCallback is shown and cast back for listDialogRef; any
            // Throwable in this block becomes show dialog exception.
            DialogFragment fragment = newListDialog.setCallback(callback);
            fragment.show(fragmentActivity.getSupportFragmentManager(), "");
            this.listDialogRef = new WeakReference<>((MGListDialog) fragment);
            return ResultUtils.createResult(true, "show dialog");
        } catch (Throwable th) {
            AppBrandLogger.e("_MG_D.Helper", "showListDialog: exp", th);
            return ResultUtils.createResult(false, "show dialog exception");
        }
    }

    /**
     * Uses AppDataManager's cached game center info when present; otherwise fetches it by the
     * session's gameCenterId behind a loading dialog. Either way jump2Game gets fromBox true.
     */
    public void jump2GameCenter(FragmentActivity fragmentActivity, final MiniGamesBoxReporter callback) {
        final AppInfoEntity gameCenterInfo = AppDataManager.getInstance().getAppInfo();
        if (gameCenterInfo != null) {
            jump2Game(gameCenterInfo, true, callback);
            return;
        }
        // While a loading dialog is still showing, the fetch is skipped silently with no callback
        // report.
        WeakReference<Dialog> weakReference = this.dialogRef;
        if (weakReference != null) {
            Dialog dialog = weakReference.get();
            if (dialog != null && dialog.isShowing()) {
                AppBrandLogger.w("_MG_D.Helper", "jump2GameCenter: isLoading.");
                return;
            }
        }
        final Dialog createLoadingDialog = PluginManager.getInstance().getService(LoadingDialogProvider.class).createLoadingDialog(fragmentActivity, ResourceUtil.getString(R.string.microapp_g_more_game_loading));
        if (createLoadingDialog != null) {
            createLoadingDialog.setCancelable(true);
            createLoadingDialog.setCanceledOnTouchOutside(false);
            createLoadingDialog.show();
            this.dialogRef = new WeakReference<>(createLoadingDialog);
        }
        String str = AppDataManager.getInstance().getSession().gameCenterId;
        AppBrandLogger.i("_MG_D.Helper", "jump2GameCenter: gameCenterId=" + str);
        // These dismiss without an isShowing check. An error reports code 1 with the message, or
        // empty meta when the message is null or empty.
        GuideDataHelper.getAppInfo(str, new GuideDataHelper.Callback() {
            @Override
            public void onSuccess(@NonNull Object data) {
                AppInfoEntity appInfoEntity = (AppInfoEntity) data;
                Dialog dialog = createLoadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                MoreGameDialogHelper.this.jump2Game(appInfoEntity, true, callback);
            }

            @Override
            public void onError(String message, Throwable th) {
                if (callback != null) {
                    callback.reportMoreGamesItemClick(1, TextUtils.isEmpty(message) ? "empty meta" : message, MoreGameDialogHelper.this.fromScene);
                }
                Dialog dialog = createLoadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Unrestricted hosts validate, then launch at once with true as GameLauncher's last argument;
     * all others see a confirm modal on the game activity, whose listener launches with false and
     * validates only on confirm.
     */
    public void jump2Game(@NonNull AppInfoEntity appInfoEntity, boolean fromBox, MiniGamesBoxReporter callback) {
        AppBrandLogger.i("_MG_D.Helper", "jump2Game: [" + appInfoEntity.appId + " / " + appInfoEntity.appName + "]");
        if (HostInstanceHolder.getInstance().getAppInfo().isNavigateUnrestricted()) {
            validateAppInfo(appInfoEntity, callback);
            GameLauncher.launch(appInfoEntity.appId, true, fromBox, true);
            AppBrandLogger.i("_MG_D.Helper", "jump2Game: whitelist");
            return;
        }
        AppBrandLogger.i("_MG_D.Helper", "jump2Game: show confirm dialog");
        // The message is the formatted opening text with the app name, plus a game or app suffix
        // chosen by isGame.
        PluginManager.getInstance().getService(LoadingDialogProvider.class).showModal(MoreGameManager.inst().getGameActivity(), null, "", String.format(ResourceUtil.getString(R.string.microapp_m_isopening_sth), new Object[]{appInfoEntity.appName}) + ResourceUtil.getString(appInfoEntity.isGame() ? R.string.microapp_m_microgame : R.string.microapp_m_microapp), true, ResourceUtil.getString(R.string.microapp_m_map_dialog_cancel), "", ResourceUtil.getString(R.string.microapp_m_brand_permission_ok), "", new JumpConfirmListener(this, appInfoEntity, fromBox, callback));
    }
}
