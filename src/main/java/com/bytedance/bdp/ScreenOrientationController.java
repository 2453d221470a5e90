/*
 * Switches the current activity into and out of fullscreen and forwards audio focus requests to
 * AudioFocusManager on behalf of the host. enterFullscreen builds the page handlers once, disables
 * their refresh, hides system UI, locks the requested orientation and sets the window fullscreen
 * flag. exitFullscreen reverses these steps and returns to portrait. Each step that needs the
 * activity or window does nothing when the host has none.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tt.miniapp.util.SystemUiUtil;
import com.tt.miniapphost.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ScreenOrientationController extends FullscreenHandler {
    /**
     * Null until the first enterFullscreen and then kept, so the same handler objects are reused
     * on every later call.
     */
    private List<PageScopedHandler> components;
    @NonNull
    private final AbstractProvider host;

    @Override
    public void abandonAudioFocus(com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest request) {
        // A null request is ignored here, while requestAudioFocus reports a null request as a
        // failed focus request.
        if (request == null) return;
        AudioFocusManager audioFocusService = AudioFocusManager.get();
        audioFocusService.abandonAudioFocus(host, request);
    }

    @Override
    public com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest.FocusRequestResult requestAudioFocus(com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest planARequest) {
        if (planARequest == null) return com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest.FocusRequestResult.FOCUS_REQUEST_FAILED;
        AudioFocusManager audioFocusService = AudioFocusManager.get();
        return audioFocusService.requestAudioFocus(host, planARequest);
    }

    public ScreenOrientationController(@NotNull AbstractProvider apiContext) {
        super(apiContext);
        this.host = apiContext;
    }

    /**
     * Does nothing when no activity is current. The switch keys on ordinal, so reordering the
     * ScreenOrientation constants changes which ActivityInfo value each one maps to.
     */
    private void setOrientation(ScreenOrientation orientation) {
        Activity activity = host.getCurrentActivity();
        if (activity == null) return;
        int activityInfoOrientation;
        // Maps the enum position to the matching ActivityInfo orientation; anything else falls back to portrait
        switch (orientation.ordinal()) {
            case 0:
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case 1:
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            case 3:
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            case 4:
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                break;
            case 5:
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                break;
            default:
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
        }
        ResourceUtil.setScreenOrientation(activity, activityInfoOrientation);
    }

    private void setFullscreenFlag(boolean requestFullscreen) {
        Activity activity = host.getCurrentActivity();
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        if (requestFullscreen) {
            // Passing the flag as both value and mask sets FLAG_FULLSCREEN without touching any
            // other window flag.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void exitFullscreen(View rootView) {
        // Skipped when enterFullscreen has never run, so calling exit first only restores system
        // UI, orientation and the window flag.
        if (components != null) {
            for (PageScopedHandler component : components) {
                component.enableRefresh();
            }
        }

        if (rootView != null) {
            SystemUiUtil.setSystemUiVisible(rootView, true);
        }
        // Exit always locks portrait, whatever orientation enterFullscreen was given.
        setOrientation(ScreenOrientation.PORTRAIT);
        setFullscreenFlag(false);
    }

    @Override
    public void enterFullscreen(View rootView, ScreenOrientation orientation) {
        if (components == null) {
            components = new ArrayList<>();
            components.add(new SinglePageLifecycle(host));
            components.add(new PageScopedViewHandler(host));
            components.add(new PageScopedStateHandler(host));
            components.add(new PageScopedWindowHandler(host));
            components.add(new HomePageVisibilityController(host));
            components.add(new PullRefreshController(host));
        }
        // Refresh is disabled on every call, including repeated enters with no exit in between.
        for (PageScopedHandler component : components) {
            component.disableRefresh();
        }
        if (rootView != null) {
            SystemUiUtil.setSystemUiVisible(rootView, false);
        }
        // Orientation is set before the fullscreen flag; both are skipped without error if no
        // activity is current by then.
        setOrientation(orientation);
        setFullscreenFlag(true);
    }
}
