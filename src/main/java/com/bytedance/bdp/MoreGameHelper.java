/*
 * Drives the entry from a game into a box app whose id is the session's gameCenterId. It preloads
 * box data, shows the entry icon and a red-dot guide, and launches the box app. jumpToBox is the
 * entry for a tap: if data is not ready while packages are known, it shows a loading dialog,
 * refetches packages, then calls openGame whatever the outcome. openGame makes and stores a
 * ticket, launches the box app with it, reports the result and restores a landscape host's
 * orientation. Shared state is the AppDataManager session and the weak reference to the loading
 * dialog.
 */
package com.bytedance.bdp;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.image.request.ImageRequestBuilder;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ImageLoadListener;
import com.tt.miniapp.GamePageHolder;
import com.tt.minigame.R;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.DebugSettings;
import com.tt.miniapphost.util.JsonBuilder;
import com.tt.miniapphost.util.ResourceUtil;


import java.lang.ref.WeakReference;

public class MoreGameHelper {

    /**
     * In setupFixedView this layout resource id serves as the key of a view tag.
     */
    private static volatile int layoutId = R.layout.microapp_m_dialog_more_game;
    /**
     * Weak, so a dismissed loading dialog can be collected; jumpToBox checks it to avoid showing a
     * second dialog.
     */
    private WeakReference<Dialog> dialogRef;
    /**
     * Created once, lazily, in setupGuide and reused by later calls.
     */
    private MoreGameGuide guideHelper;

    /**
     * str is the location placed in the launch's extraData; the reporter may be null.
     */
    private void openGame(final String str, MiniGamesBoxReporter miniGamesBoxReporter) {
        final FragmentActivity gameActivity = MoreGameManager.inst().getGameActivity();
        // The ticket is derived from a source built from the context and gameCenterId. The pair is
        // saved on a background pool without waiting, so the launch does not block on the save.
        final String ticketSource = MoreGameUtils.createTicketSource(MoreGameManager.inst().getContext(), AppDataManager.getInstance().getSession().gameCenterId);
        final String ticket = MoreGameUtils.createTicket(ticketSource);
        ThreadUtils2.submit((Releasable) new Releasable() {
            @Override
            public void release() {
                TicketStore.save(ticket, ticketSource);
            }
        }, ThreadPools.background(), true);
        AppInfoEntity appInfo = AppDataManager.getInstance().getAppInfo();
        // With no app info yet, a placeholder is built from gameCenterId. It has empty version,
        // icon and name, portrait, and type 1, so the launch still has a target.
        if (appInfo == null) {
            appInfo = new AppInfoEntity();
            appInfo.appId = AppDataManager.getInstance().getSession().gameCenterId;
            appInfo.version = "";
            appInfo.isLandscape = false;
            appInfo.type = 1;
            appInfo.icon = "";
            appInfo.appName = "";
        }
        AppInfoEntity hostAppInfo = HostInstanceHolder.getInstance().getAppInfo();
        // The version is "latest" only when both the local test environment and the
        // useLatestVersion debug setting hold; in every other case it is "current".
        appInfo.versionType = (!BdpCommonUtils.isLocalTestEnv() || !DebugSettings.useLatestVersion()) ? "current" : "latest";
        // the box page is shown in portrait
        if (gameActivity != null) {
            gameActivity.setRequestedOrientation(1);
        }
        String launchResult = MoreGameUtils.launch(hostAppInfo, appInfo, new JsonBuilder().put("extraData", new JsonBuilder().put("inner_launch_from", "more_game").put("location", str).put("ticket", ticket).build()).build(), false);
        // The reporter gets 1 for a failed launch and 0 for a success, together with the raw
        // launch result.
        boolean launchFailed = !MoreGameUtils.isLaunchSucceeded(launchResult);
        if (miniGamesBoxReporter != null) {
            miniGamesBoxReporter.reportMiniGamesBoxClick(launchFailed ? 1 : 0, launchResult);
        }
        // On a failed launch a landscape host is flipped back at once, since no box page takes
        // over the screen.
        if (gameActivity != null && hostAppInfo.isLandscape && launchFailed) {
            gameActivity.setRequestedOrientation(0);
        } else if (gameActivity != null && hostAppInfo.isLandscape) {
            ThreadUtils2.postDelayed((Runnable) new Runnable() {
                @Override
                public void run() {
                    FragmentActivity fragmentActivity = gameActivity;
                    if (fragmentActivity instanceof Readiness) {
                        if (((Readiness) fragmentActivity).isReady()) {
                            return;
                        }
                    } else if (fragmentActivity instanceof MiniappHostBase) {
                        PageHolder pageHolder = ((MiniappHostBase) fragmentActivity).getPageHolder();
                        if (pageHolder instanceof GamePageHolder && ((GamePageHolder) pageHolder).isOrientationLocked()) {
                            return;
                        }
                    }
                    gameActivity.setRequestedOrientation(0);
                }
            }, 1500);
        }
    }

    /**
     * Loads an image url into a square sized by the capsule-height dimension; an empty url does
     * nothing. A null imageView gets a throwaway one made from the manager's context. A null
     * callback gets a listener that ignores both outcomes, so the request always has both.
     */
    static void loadIcon(String str, @Nullable ImageView imageView, ImageLoadListener callback) {
        if (!TextUtils.isEmpty(str)) {
            if (imageView == null) {
                imageView = new ImageView(MoreGameManager.inst().getContext());
            }
            if (callback == null) {
                callback = new ImageLoadListener() {
                    @Override
                    public void onSuccess(@NonNull Bitmap bitmap) {
                    }

                    @Override
                    public void onFailure(int code, @NonNull String message, @Nullable Throwable throwable) {
                    }
                };
            }
            int dimensionPixelSize = imageView.getContext().getResources().getDimensionPixelSize(com.tt.miniapp.R.dimen.microapp_m_capsule_height);
            ImageRequestBuilder request = new ImageRequestBuilder(str, imageView).setSize(dimensionPixelSize, dimensionPixelSize);
            request.loadListener = callback;
            HostDependManager.getInst().loadImage(imageView.getContext(), request);
        }
    }

    /**
     * Both preload tasks get the same session snapshot: the box task runs on the background pool,
     * and the banner task is posted through ThreadUtils2.post.
     */
    @AnyThread
    public void refreshData() {
        MoreGameSetting session = AppDataManager.getInstance().getSession();
        ThreadUtils2.submit(new PreloadBoxTask(this, session), ThreadPools.background(), true);
        ThreadUtils2.post(new BannerPreloadTask(this, session), true);
    }

    /**
     * Nothing happens unless both views are given. The guide helper keeps the first pair of views,
     * so later calls with other views still drive the first guide. Each call requests meta again,
     * then shows the guide when hasRedDot is true and hides it when false.
     */
    @UiThread
    public void setupGuide(FrameLayout frameLayout, View view) {
        if (frameLayout != null && view != null) {
            if (this.guideHelper == null) {
                this.guideHelper = new MoreGameGuide(frameLayout, view);
            }
            AppDataManager.getInstance().requestMeta(new LoadCallback() {
                @Override
                public void onSuccess(@NonNull Object obj) {
                    RedDotInfo redDotInfo = (RedDotInfo) obj;
                    if (MoreGameHelper.this.guideHelper != null) {
                        AppBrandLogger.info("_MG_B.Helper", "refreshGuide: resp show?", Boolean.valueOf(redDotInfo.hasRedDot));
                        if (redDotInfo.hasRedDot) {
                            MoreGameHelper.this.guideHelper.showGuide(redDotInfo);
                        } else {
                            MoreGameHelper.this.guideHelper.hideGuide();
                        }
                    }
                }
            });
        }
    }

    @UiThread
    public void setupFixedView(ImageView imageView) {
        // The default button image is loaded unless the view's tag under the layoutId key is
        // Boolean.TRUE.
        if (imageView != null && !Boolean.TRUE.equals(imageView.getTag(layoutId))) {
            AppBrandLogger.info("_MG_B.Helper", "trySetupFixedView: " + AppDataManager.getInstance().getSession().defaultButtonImg);
            loadIcon(AppDataManager.getInstance().getSession().defaultButtonImg, imageView, null);
        }
    }

    @UiThread
    public void jumpToBox(final String str, final MiniGamesBoxReporter miniGamesBoxReporter) {
        // A blocked jump returns with no dialog, no report and no launch.
        if (MoreGameUtils.isJumpBlocked()) {
            return;
        }
        // Packages are refetched only when data is not ready but the package map is non-empty; in
        // every other case the game opens straight away.
        if (!AppDataManager.getInstance().isReady() && !AppDataManager.getInstance().getPackageMap().isEmpty()) {
            Dialog dialog;
            FragmentActivity gameActivity = MoreGameManager.inst().getGameActivity();
            if (gameActivity != null) {
                WeakReference<Dialog> weakReference = this.dialogRef;
                if (weakReference != null) {
                    Dialog shownDialog = weakReference.get();
                    // If the earlier loading dialog is still showing, an earlier tap is still
                    // waiting, so this tap is dropped rather than sending a second request.
                    if (shownDialog != null && shownDialog.isShowing()) {
                        return;
                    }
                }
                dialog = PluginManager.getInstance().getService(LoadingDialogProvider.class).createLoadingDialog(gameActivity, ResourceUtil.getString(R.string.microapp_g_more_game_loading));
                if (dialog != null) {
                    // Back can cancel the dialog but a touch outside cannot. Cancelling only hides
                    // it; the pending request still opens the game when it returns.
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    this.dialogRef = new WeakReference<>(dialog);
                }
            } else {
                // Without an activity no dialog is shown, but the packages are still requested.
                dialog = null;
            }
            final Dialog dialog2 = dialog;
            AppDataManager.getInstance().requestPackages(new LoadCallback() {
                @Override
                public void onSuccess(@NonNull Object obj) {
                    AppBrandLogger.info("_MG_B.Helper", "jump2Box: re requestAllData succeed.");
                    openGameAfterRefresh();
                }

                // Shared by both outcomes, so a failed refetch still opens the game, after closing
                // the dialog if it is still up.
                private void openGameAfterRefresh() {
                    Dialog dialog = dialog2;
                    if (dialog != null && dialog.isShowing()) {
                        dialog2.dismiss();
                    }
                    MoreGameHelper.this.openGame(str, miniGamesBoxReporter);
                }

                @Override
                public void onFailure(int i, String message) {
                    AppBrandLogger.info("_MG_B.Helper", "jump2Box: re requestAllData failed.");
                    openGameAfterRefresh();
                }
            });
            return;
        }
        openGame(str, miniGamesBoxReporter);
    }
}
