/*
 * Connects a mini game activity to a Helium engine, handling engine setup failure, uncaught script
 * errors and the engine's first paint. The constructor registers one object in all three roles. A
 * setup failure sends a run-error event and shows a launch error. A script error is reported and
 * passed on to the activity's engine helper. On first paint it records timings, cancels the load
 * timeout, informs the launch, test, route and report services, and posts a view update to the
 * host's UI thread.
 */
package com.bytedance.bdp;

import android.os.Build;

import com.he.HeliumApp;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.autotest.AutoTestManager;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapp.launchschedule.LaunchScheduler;
import com.tt.miniapp.report.TimeLogger;
import com.tt.miniapp.route.RouteEventController;
import com.tt.miniapp.util.ErrorReporter;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

class FirstPaintHandler implements HeliumApp.SetupErrorHandler, HeliumApp.ScriptErrorHandler, Runnable {
    final MiniGameActivity activity;

    @Override // com.he.HeliumApp.SetupErrorHandler
    public void onSetupError() {
        // Device identity joins brand and model with a hyphen, so a brand B and model M give B-M,
        // while the model is also sent on its own.
        EventBuilder2 eventBuilder2Put = new EventBuilder2("mp_game_run_error").put("device_identify", Build.BRAND + "-" + Build.MODEL).put("device_model", Build.MODEL);
        eventBuilder2Put.put("error_msg", "onSetupError").send();
        AppLaunchHelper.showLaunchError(AppbrandContext.getInst().getApplicationContext(), ErrorCodes.LockErrorCode.HELIUM_INIT_ERROR.getCode());
    }

    // Registers this object as setup error handler, first paint listener and uncaught script error handler.
    FirstPaintHandler(MiniGameActivity miniGameActivity, HeliumApp heliumApp) {
        this.activity = miniGameActivity;
        heliumApp.setSetupErrorHandler(this);
        heliumApp.setFirstPaintListener(this);
        // Set on the class rather than on heliumApp, so this script error handler is not tied to
        // that one engine instance.
        HeliumApp.setUncaughtExceptionHandler(this);
    }

    @Override // com.he.HeliumApp.ScriptErrorHandler
    public void handle(String str) {
        // The error is reported first, then the engine helper is told of it.
        ErrorReporter.getInstance().report("uncaughtExceptionHandler " + str, "unCaughtScriptError");
        this.activity.engineHelper.onScriptError();
    }

    // Invoked once the engine has painted its first frame.
    @Override // java.lang.Runnable
    public void run() {
        this.activity.markFirstPaint();
        this.activity.cancelLoadTimeout();
        AppbrandApplicationImpl.getInst().getService(AutoTestManager.class).addEvent("stopLaunchTime");
        AppbrandApplicationImpl.getInst().getService(AutoTestManager.class).endAutoTest();
        AppbrandApplicationImpl.getInst().getService(TimeLogger.class).logTimeDuration("TTAppbrandGameActivity_doraFirstFrame");
        this.activity.cancelLoadTimeout();
        AppbrandApplicationImpl.getInst().getService(LaunchScheduler.class).onFirstPaint();
        this.activity.onFirstFrame();
        AppInfoEntity appInfoEntity = AppbrandApplicationImpl.getInst().getAppInfo();
        GameLaunchReporter.reportFirstPaint(appInfoEntity, appInfoEntity.getLaunchFrom(), this.activity.getLaunchType());
        this.activity.firstPaintTime = System.currentTimeMillis();
        this.activity.reportLoadSuccess();
        RouteEventController routeEventController = AppbrandApplicationImpl.getInst().getService(RouteEventController.class);
        // The route service lookup may give null, and then no route notification is sent.
        if (routeEventController != null) {
            routeEventController.notifyFirstPaint();
        }
        this.activity.engineHelper.onFirstPaint();
        // With no host activity the post-paint view update is skipped; otherwise it runs on the
        // host's UI thread.
        if (this.activity.getHostActivity() != null) {
            this.activity.getHostActivity().runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    FirstPaintHandler.this.activity.updateViewsAfterFirstPaint();
                }
            });
        }
        MoreGameManager.inst().initOnGameFirstPaint();
    }
}
