/*
 * Keeps the fullscreen flag and the saved layout params that a subclass's setFullscreen uses when
 * moving the view. The flag changes only through enterFullscreen and exitFullscreen, so
 * isFullscreen reports the last of those calls, not whether the view has moved.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.video.VideoView;
import com.tt.miniapp.view.webcore.AbsoluteLayout;

/**
 * Takes a video component in and out of fullscreen for its page; a subclass moves the view. The
 * component's layout params are kept here while it is fullscreen, to put it back as it was.
 */
abstract class BaseVideoFullscreenHandler {
    protected final VideoView videoView;
    protected final WebViewManager.WebBridgeConfig host;
    protected AbsoluteLayout.LayoutParams layoutParams;
    private boolean fullscreen;

    BaseVideoFullscreenHandler(VideoView videoView, WebViewManager.WebBridgeConfig host) {
        this.videoView = videoView;
        this.host = host;
    }

    public abstract void setFullscreen(boolean fullScreen);

    public void enterFullscreen() {
        fullscreen = true;
    }

    public void exitFullscreen() {
        fullscreen = false;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** The activity whose orientation follows the fullscreen state: the page's current one. */
    protected Activity getTarget() {
        // Asked on every call, so it follows a change of the page's current activity.
        return host.getCurrentActivity();
    }
}
