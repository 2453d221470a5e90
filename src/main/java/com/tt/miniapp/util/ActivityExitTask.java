/*
 * Runs an exit for the given activity according to an integer exit type. For a MiniappHostBase it
 * first lets an AppPageHolder intercept the exit. Otherwise it notifies the host and then picks
 * one of three outcomes: move the task to the back, finish the activity, or finish and remove the
 * task. After that it may hide the task from recents, and it marks the app as exited. Any other
 * activity is simply finished and its task removed.
 */
package com.tt.miniapp.util;

import android.app.Activity;

import com.bytedance.bdp.ActivityClassUtil;
import com.bytedance.bdp.AppInfoCacheHelper;
import com.bytedance.bdp.HostDependManager;
import com.tt.miniapp.AppPageHolder;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.favorite.FavoriteGuideWidget;
import com.tt.miniapp.manager.HostSnapShotManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

final class ActivityExitTask implements Runnable {
    final Activity activity;
    final int exitType;

    @Override
    public void run() {
        if (this.activity instanceof MiniappHostBase) {
            boolean hideFromRecent = true;
            MiniappHostBase hostBase = (MiniappHostBase) this.activity;
            // hideFromRecent is true only for exit types 10 and 15, and it is passed to the page
            // holder so it can decide whether to intercept.
            if (!(this.exitType == 10 || this.exitType == 15)) {
                hideFromRecent = false;
            }
            PageHolder pageHolder = hostBase.getPageHolder();
            // When an AppPageHolder returns true from interceptExit, the run ends with nothing
            // else done; any other holder, including null, goes on with the exit.
            if (!(pageHolder instanceof AppPageHolder) || !((AppPageHolder) pageHolder).interceptExit(hideFromRecent)) {
                int targetType = this.exitType;
                // The host is told of the mini app exit only while the app status is active.
                if (AppbrandApplicationImpl.getInst().getAppStatus().isActive()) {
                    HostDependManager.getInst().onMiniAppExit(hostBase, AppbrandApplicationImpl.getInst().getAppInfo(), true);
                }
                FavoriteGuideWidget.dismissAllFavoriteGuide();
                boolean needRemoveFromRecentTask = false;
                // This flag is taken from the exit type before the remap below, so a type-10 exit
                // on a separate-task activity still removes the task from recents even though it
                // ends up on the finish path.
                if (targetType == 10 || targetType == 15) {
                    needRemoveFromRecentTask = true;
                }
                // Separate-task activities collapse to type 1 unless the type is 12; type 1
                // matches no special case, so such activities reach finish().
                if (ActivityClassUtil.isSeparateTaskActivity(hostBase.getClass()) && targetType != 12) {
                    targetType = 1;
                }
                String data = HostInstanceHolder.getInstance().getCurrentId();
                HostDependManager.getInst().syncCurrentId(data);
                HostDependManager.getInst().onHostExit();
                // Home and recent-app exit handling is skipped for type 12.
                if (targetType != 12 && AppbrandApplicationImpl.getInst().getService(HostSnapShotManager.class).isTriggeredHomeOrRecentApp()) {
                    MiniAppUtils.handleHomeExit(hostBase, needRemoveFromRecentTask);
                }
                AppBrandLogger.debug("ToolUtils", "moveTaskToBack exitType:", targetType);
                boolean isTask = true;
                // Types 2, 15, 9 and 10 keep the activity alive in a background task; if
                // moveTaskToBack throws, the run returns early and skips recents removal, the page
                // exit, the cache exit and the exited flag.
                if (targetType == 2 || targetType == 15 || targetType == 9 || targetType == 10) {
                    try {
                        hostBase.moveTaskToBack(true);
                    } catch (Exception e) {
                        AppBrandLogger.error("ToolUtils", "onActivityExit", e);
                        return;
                    }
                    AppBrandLogger.info("ToolUtils", "moveTaskToBack activity:", hostBase);
                    // isTask is false only here, which tells handleExit that the task was moved
                    // back rather than finished.
                    isTask = false;
                } else if (targetType != 12) {
                    switch (targetType) {
                        case 13:
                            hostBase.finishAndRemoveTask();
                            AppBrandLogger.info("ToolUtils", "Activity finishAndRemoveTask activity:", hostBase);
                            break;
                        default:
                            hostBase.finish();
                            AppBrandLogger.info("ToolUtils", "Activity finish activity:", hostBase);
                            break;
                    }
                } else if (hostBase.isInHostStack()) {
                    hostBase.finish();
                    AppBrandLogger.info("ToolUtils", "Host Stack Activity finish activity:", hostBase);
                } else {
                    hostBase.finishAndRemoveTask();
                    AppBrandLogger.info("ToolUtils", "Activity finishAndRemoveTask activity:", hostBase);
                }
                // Removing from recents takes the place of the page holder's onExit, so only one
                // of the two ever runs.
                if (needRemoveFromRecentTask) {
                    MiniAppUtils.removeTask(hostBase);
                    // WindowManager.LayoutParams.FLAG_SECURE
                    hostBase.getWindow().addFlags(8192);
                } else {
                    PageHolder currentPageHolder = hostBase.getPageHolder();
                    if (currentPageHolder != null) {
                        ((AppPageHolder) currentPageHolder).onExit();
                    }
                }
                // Type 12 leaves the app info cache untouched.
                if (targetType != 12) {
                    AppInfoCacheHelper.handleExit(null, false, isTask);
                }
                // The exited flag is set on every path that gets past the intercept check and the
                // moveTaskToBack call.
                AppbrandApplicationImpl.getInst().getExitState().setExited(true);
                return;
            }
            return;
        }
        // The isFinishing check stops an activity that is already closing from being finished
        // again.
        if (!this.activity.isFinishing()) {
            this.activity.finish();
            MiniAppUtils.removeTask(this.activity);
        }
    }

    ActivityExitTask(Activity activity, int i) {
        this.activity = activity;
        this.exitType = i;
    }
}
