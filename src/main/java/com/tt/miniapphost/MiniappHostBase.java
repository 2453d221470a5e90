/*
 * Forwards lifecycle, input and result callbacks to a proxy that the subclass creates. onCreate
 * builds the proxy, runs its onCreate, hands it to the launch scheduler, then shows its view.
 * Later callbacks check the proxy for null, and where the proxy can decline, fall back to the
 * framework's default.
 */
package com.tt.miniapphost;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.BaseActivityProxy;
import com.tt.miniapp.launchschedule.LaunchScheduler;

/**
 * A host activity the runtime shows an app or game in: it runs an activity proxy, handing it its
 * lifecycle, and shows the proxy's view and the app's pages (its page holder).
 */
public abstract class MiniappHostBase extends FragmentActivity {
    /**
     * Null until onCreate runs, which is why every forwarded callback checks it.
     */
    @Nullable
    private BaseActivityProxy activityProxy;

    /** The proxy that runs the launch in this activity. */
    @NonNull
    protected abstract BaseActivityProxy createActivityProxy();

    @Nullable
    public BaseActivityProxy getActivityProxy() {
        return activityProxy;
    }

    /** The app's pages shown here, once there are any. */
    @Nullable
    public abstract PageHolder getPageHolder();

    /** Whether this activity is stacked over the host app's own activities in their task. */
    /** Keeps the screen on while this page shows, or lets it turn off again. */
    public void setKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * True when this activity is not the root of its task, so some other activity lies below it.
     */
    public boolean isInHostStack() {
        return !isTaskRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The proxy is created before the scheduler starts the launch with it, so the launch gets
        // a proxy whose onCreate already ran.
        activityProxy = createActivityProxy();
        activityProxy.onCreate(savedInstanceState);
        AppbrandApplicationImpl.getInst().getService(LaunchScheduler.class).startLaunch(activityProxy);
        // A proxy that set its content itself (the game's) has it attached already.
        View content = activityProxy.getContentView();
        // A null view leaves the content unset, and a view with a parent is skipped, since adding
        // a child that already has a parent throws IllegalStateException.
        if (content != null && content.getParent() == null) {
            setContentView(content);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (activityProxy != null) {
            activityProxy.onNewIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (activityProxy != null) {
            activityProxy.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (activityProxy != null) {
            activityProxy.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first, so the proxy tears down after the activity's own onDestroy.
        super.onDestroy();
        if (activityProxy != null) {
            activityProxy.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The framework's handling runs only with no proxy, or when the proxy returns false for
        // this result.
        if (activityProxy == null || !activityProxy.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (activityProxy != null) {
            activityProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (activityProxy != null) {
            activityProxy.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A proxy that returns true consumes the key, and super.onKeyDown is not called.
        return (activityProxy != null && activityProxy.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (activityProxy != null) {
            // With a proxy the default back handling never runs, so whether back finishes the
            // activity is up to the proxy.
            activityProxy.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
