/*
 * Runs as a TimerTask every 5 seconds once startDetect is called and judges whether the running
 * game looks stuck. Each tick reads the drawcall count from the app's monitor data and the app's
 * enterFrameTimeMs, then checks in turn for a blocked main thread, a burst of JS errors with
 * nothing drawn, and two zero-drawcall ticks in a row after first paint. A blocked thread or JS
 * burst cancels the timer and posts a restart-or-continue dialog to the main handler; repeated
 * zero drawcalls only send an event. onJsError, setPaused and onFirstPaint feed state in from
 * callers.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;
import com.he.HeliumApp;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.minigame.R;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class GameStuckDetector extends TimerTask {
  static final String TAG = "TTGameStuckDetector";
  private HeliumApp app;
  private Timer timer;
  /**
   * Counts errors since the last tick; reset to zero by each tick that reaches the JS check
   * without reporting.
   */
  private AtomicInteger jsErrorCount;
  private boolean zeroDrawcallSeen;
  private long lastResumeTimeMs;
  /**
   * Set by a tick that sees no enterFrame time; a second such tick in a row reports THREAD_BLOCK.
   */
  private boolean threadBlockSuspected;
  private boolean firstPaintDone;
  private boolean paused;

  enum StuckReason {
    NONE,
    JS_ERROR,
    THREAD_BLOCK,
    GL_ERROR,
    DRAWCALL_0
  }

  public GameStuckDetector(HeliumApp app) {
    this.app = app;
    this.jsErrorCount = new AtomicInteger(0);
    this.zeroDrawcallSeen = false;
    this.threadBlockSuspected = false;
    this.firstPaintDone = false;
    this.paused = false;
  }

  /**
   * Checks for a blocked main thread, js errors and repeated zero drawcalls.
   */
  @Override
  public void run() {
    long thisTimeMilli = System.currentTimeMillis();

    // Skips ticks while paused and for 500 ms after a resume; lastResumeTimeMs starts at 0, so
    // before any resume only paused matters.
    if (paused || thisTimeMilli - lastResumeTimeMs < 500) {
      return;
    }
    int drawcall = 0;
    String monitorData = app.getMonitorData();
    if (monitorData != null && !monitorData.isEmpty()) {
      try {
        JSONObject pMonitorData = new JSONObject(monitorData);
        // getInt throws when the key is missing, so on a parse failure or missing key drawcall
        // stays 0 and counts as nothing drawn below.
        drawcall = pMonitorData.getInt("drawcall");
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
      }
    }

    long enterFrameTimeMilli = app.enterFrameTimeMs;
    AppBrandLogger.info(TAG, "enterFrameTimeMs:" + enterFrameTimeMilli + ",drawcall=" + drawcall);
    if (enterFrameTimeMilli > 0) {
      threadBlockSuspected = false;
      // Example: last enterFrame at 10000 ms and now 18500 ms gives 8500 > 8000, so the thread is
      // treated as blocked.
      if (thisTimeMilli -enterFrameTimeMilli > 8000) {
        AppBrandLogger.info(TAG, "Main thread is blocked.");
        showStuckDialog(StuckReason.THREAD_BLOCK);
        return;
      }
    } else {
      if (threadBlockSuspected) {
        showStuckDialog(StuckReason.THREAD_BLOCK);
        return;
      } else {
        threadBlockSuspected = true;
      }
    }

    // Needs more than 200 errors within one interval plus zero drawcalls; otherwise the count
    // restarts, so 150 errors in one tick and 100 in the next never trigger.
    if (jsErrorCount.get() > 200 && drawcall == 0) {
      AppBrandLogger.info(TAG, "JS error may block the game.");
      showStuckDialog(StuckReason.JS_ERROR);
      return;
    } else {
      jsErrorCount.set(0);
    }
    if (firstPaintDone) {
      // Reports once per first paint: firstPaintDone is cleared, so this stays silent until
      // onFirstPaint is called again.
      if (zeroDrawcallSeen && drawcall == 0) {
        AppBrandLogger.info(TAG, "drawcall0 twice");
        firstPaintDone = false;
        new EventBuilder2("mp_continuous_zero_drawcall").send();
      }
      else {
        zeroDrawcallSeen = (drawcall == 0);
      }
    }
  }

  private void showStuckDialog(StuckReason reason) {
    // run is scheduled only by startDetect, which sets timer first; cancelling stops further
    // ticks, and since startDetect never replaces a timer, detection does not resume after either
    // button.
    timer.cancel();
    AppbrandContext.mainHandler.post(new Runnable() {
      @Override
      public void run() {
        Activity activity = AppbrandContext.getInstance().getCurrentActivity();
        LoadingDialogProvider dialogProvider = PluginManager.getInstance().getService(LoadingDialogProvider.class);
        dialogProvider.showModal(activity, null, null, activity.getString(R.string.microapp_g_game_stuck_msg), true,
            activity.getString(R.string.microapp_g_game_stuck_continue), null,
            activity.getString(R.string.microapp_g_game_stuck_restart), null, new DialogListener() {
              private void onResult(boolean isStart) {
                // Confirm restarts the current app by its app id; cancel only reports the close.
                if (isStart) {
                  AppBrandLogger.info(TAG, "yes");
                  new EventBuilder2("mp_restart")
                      .put("user_action", "restart")
                      .send();
                  AppInfoCacheHelper.restartApp(AppbrandApplicationImpl.getInstance().getAppInfo().appId,
                      AppbrandApplicationImpl.getInstance().getCurrentContext());
                }
                else {
                  AppBrandLogger.info(TAG, "no");
                  new EventBuilder2("mp_restart")
                      .put("user_action", "close")
                      .send();
                }
              }

              @Override
              public void onConfirm() {
                onResult(true);
              }

              @Override
              public void onCancel() {
                onResult(false);
              }
            });
        // stuck_reason is the enum ordinal, so reordering StuckReason changes the reported values.
        new EventBuilder2("mp_restart_pop").put("stuck_reason", reason.ordinal()).send();
      }
    });
  }

  public void onJsError() {
    jsErrorCount.getAndIncrement();
  }

  public void onScriptError() { onJsError(); }

  public void setPaused(boolean paused) {
    this.paused = paused;
    // Resuming records the time for the 500 ms grace period and clears any pending thread-block
    // suspicion.
    if (!paused) {
      lastResumeTimeMs = System.currentTimeMillis();
      threadBlockSuspected = false;
    }
  }

  public void onFirstPaint() {
    AppBrandLogger.info(TAG, "setFirstPaint");
    firstPaintDone = true;
  }

  public void startDetect() {
    // Guarded so repeated calls schedule this task only once; a TimerTask cannot be scheduled
    // twice.
    if (timer == null){
      app.openMonitor();
      timer = new Timer();
      timer.schedule(this,0, 5000);
      AppBrandLogger.info(TAG, "startDetect");
    }
  }
}
