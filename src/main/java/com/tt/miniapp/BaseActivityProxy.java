/*
 * Base of the per-launch controller that a host activity hands its lifecycle, back, key, result
 * and permission callbacks to. It keeps the launch's timers and flags for subclasses such as the
 * game proxy. Resume and pause report show and hide to the AppbrandApplicationImpl singleton, and
 * back finishes the activity. The other callbacks answer "not handled" by default.
 * onRequestAppInfoSuccess and onMiniAppInstalled start and stop the install timer, so they are
 * expected in that order.
 */
package com.tt.miniapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.view.LaunchLoadingView;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.TimeMeter;

/**
 * What a host activity runs: the launch of one app or game in it. The host activity hands it
 * its lifecycle; the proxy keeps the launch's state (loading, timings) for its subclass.
 */
public abstract class BaseActivityProxy {
    private static final String TAG = "BaseActivityProxy";

    @NonNull
    protected final FragmentActivity activity;
    @NonNull
    protected final AppbrandApplicationImpl app = AppbrandApplicationImpl.getInst();
    protected LaunchLoadingView loadingView;

    /** From the launch's start, and from the start of its current stage. */
    protected final TimeMeter launchTimeMeter = TimeMeter.start();
    protected final TimeMeter stageTimeMeter = TimeMeter.start();
    /**
     * A third meter, also started when the proxy is built; stopping it does not affect the other
     * two.
     */
    protected final TimeMeter launchTimer = TimeMeter.start();
    /** From the app info's arrival to the packages installed. */
    protected final TimeMeter installTimer = new TimeMeter();
    protected long launchDuration;
    /** When the launch began, in wall-clock milliseconds. */
    protected final long startTime = System.currentTimeMillis();

    /** The launch screen still shows. */
    protected boolean isLoading = true;
    /** The app was preloaded, or served from the launch cache. */
    protected boolean isPreloaded;
    protected boolean isCached;
    protected boolean firstFrameArrived;

    protected BaseActivityProxy(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public long getStartTime() {
        return startTime;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppBrandLogger.i(TAG, "onCreate");
    }

    public void onNewIntent(@Nullable Intent intent) {
    }

    /**
     * Every return to the foreground reports onShow to the running app, and every pause reports
     * onHide.
     */
    public void onResume() {
        app.onShow();
    }

    public void onPause() {
        app.onHide();
    }

    public void onDestroy() {
    }

    /** The app's info came: it is the running app from now on. */
    public void onRequestAppInfoSuccess(@NonNull AppInfoEntity entity) {
        // The entity is set before the timer starts, so anything that reads the app info during
        // install sees it.
        app.setAppInfo(entity);
        // The timer starts on the uptime clock when the info arrives. onMiniAppInstalled stops it,
        // so the span covers the install only.
        installTimer.start(android.os.SystemClock.uptimeMillis());
    }

    public void onMiniAppInstalled() {
        installTimer.stop();
    }

    /** The launch got as far as progress (0 to 100). */
    public void updateProgress(int progress) {
        // Plain progress is reported as stage 0.
        updateLoadProgress(0, progress);
    }

    protected void updateLoadProgress(int stage, int progress) {
        AppBrandLogger.d(TAG, "load progress", stage, progress);
    }

    /** Whether a back press is taken before the app sees it; none is by default. */
    protected boolean interceptBackPress() {
        return false;
    }

    public void onBackPressed() {
        // By default a back press finishes the host activity outright.
        activity.finish();
    }

    /** Handles an activity result; false when it is not the proxy's. */
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** How the app was launched: from the launch cache, preloaded, or cold. */
    public String getLaunchType() {
        // A cached launch reports "cache" even when isPreloaded is also set; with neither flag set
        // the result is "cold".
        return isCached ? "cache" : isPreloaded ? "preload" : "cold";
    }

    /** The view the proxy shows in the host activity. */
    @Nullable
    public abstract View getContentView();
}
