/*
 * Drives a video player that lives inside a PluginMediaViewLayout and reports lifecycle, touch,
 * progress, buffer and fullscreen changes outward as numbered ExtraHolder events through
 * sendEvent. attach must come first: it stores the context, creates the layout once, binds its
 * video view to the base controller, registers this object as the fullscreen callback and places
 * the layout in the given parent. Player callbacks arrive through onPlayerEvent and onPlayerData,
 * and fullscreen results arrive through onResult. pause and resumePlayback share the paused flag.
 */
package com.tt.miniapp.video.core;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdp.TypedValue2;
import com.bytedance.bdp.ExtraHolder;
import com.bytedance.bdp.IntResultCallback;
import com.tt.miniapp.video.base.BaseVideoController;

import java.lang.ref.WeakReference;

public class PluginVideoController extends BaseVideoController implements IntResultCallback {
    /**
     * Set by pause and cleared by resumePlayback; resumePlayback acts only while it is true.
     */
    protected boolean paused = false;
    protected PluginMediaViewLayout pluginLayout;
    /**
     * Held weakly, so getContext returns null once the context has been collected or before attach
     * runs.
     */
    private WeakReference<Context> contextRef;

    /**
     * The flag is cleared even when shouldResume returns false, so a second call does nothing
     * until pause is called again.
     */
    public void resumePlayback() {
        if (this.paused) {
            this.paused = false;
            if (shouldResume()) {
                sendEvent(new ExtraHolder(204));
                resume();
            }
        }
    }

    @Override
    public Context getContext() {
        return (this.contextRef != null && this.contextRef.get() != null) ? this.contextRef.get() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        sendEvent(new ExtraHolder(101));
    }

    @Override
    public void onStop() {
        super.onStop();
        sendEvent(new ExtraHolder(113));
    }

    public void attach(Context context, ViewGroup viewGroup) {
        this.contextRef = new WeakReference<>(context);
        // Reused across attach calls, so the same video view is rebound rather than inflated
        // again.
        if (this.pluginLayout == null) {
            this.pluginLayout = new PluginMediaViewLayout(context);
        }
        setVideoView(this.pluginLayout.getVideoView());
        getVideoView().setFullScreenCallback(this);
        sendEvent(new ExtraHolder(200));
        if (this.pluginLayout != null && this.pluginLayout.getPluginMainContainer() != null) {
            this.pluginLayout.getPluginMainContainer().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Action 0 is ACTION_DOWN and 1 is ACTION_UP. A down sends event 207 only when
                    // not fullscreen and an up always sends it, so an inline tap sends it twice.
                    switch (event.getAction()) {
                        case 0:
                            if (!PluginVideoController.this.isFullScreen()) {
                                PluginVideoController.this.sendEvent(new ExtraHolder(207));
                                break;
                            }
                            break;
                        case 1:
                            PluginVideoController.this.sendEvent(new ExtraHolder(207));
                            break;
                    }
                    // Returning true in fullscreen consumes the touch; inline, the view's normal
                    // touch handling still runs.
                    return PluginVideoController.this.isFullScreen();
                }
            });
        }
        // A View can have only one parent, so the layout is removed from any earlier parent;
        // otherwise addView throws IllegalStateException.
        if (this.pluginLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.pluginLayout.getParent()).removeView(this.pluginLayout);
        }
        // -1 is MATCH_PARENT for both width and height.
        viewGroup.addView(this.pluginLayout, new ViewGroup.LayoutParams(-1, -1));
    }

    public TextureView getRenderView2() {
        if (this.pluginLayout != null) {
            return this.pluginLayout.getVideoView().getRenderView();
        }
        return null;
    }

    public void pause() {
        if (!this.paused) {
            this.paused = true;
        }
    }

    @Override
    protected void sendProgress(int pos, int duration) {
        // Sends event 111 with the stored videoDuration and currentPosition fields.
        ExtraHolder eventDetail = new ExtraHolder(111);
        Bundle bundle = new Bundle();
        bundle.putInt("duration", this.videoDuration);
        bundle.putInt("position", this.currentPosition);
        eventDetail.setBundle(bundle);
        sendEvent(eventDetail);
    }

    @Override
    public void onPlayerEvent(int state) {
        boolean fullScreen;
        boolean z = true;
        // For example, state 1002 while inline gives fullScreen true and while fullscreen gives
        // false. 1004 only leaves fullscreen and is ignored when inline. Only these two states
        // reach onFullscreenChanged.
        switch (state) {
            case 1002:
                if (isFullScreen()) {
                    z = false;
                }
                fullScreen = z;
                break;
            case 1004:
                if (isFullScreen()) {
                    fullScreen = false;
                    break;
                } else {
                    return;
                }
            case 2006:
            case 2009:
            case 2011:
            default:
                return;
            case 2007:
                handlePlayRequest();
                return;
            case 2008:
                handlePauseRequest();
                return;
            case 2010:
                handleReplayRequest();
                return;
            case 2012:
                handleStopRequest();
                return;
        }
        onFullscreenChanged(fullScreen);
    }

    /**
     * Empty here; it receives the state computed in onPlayerEvent.
     */
    public void onFullscreenChanged(boolean fullScreen) {
    }

    @Override
    public void onPlayerData(TypedValue2 data) {
        // Only type 2009 is handled. Its value is cast to Integer, and negative progress is
        // dropped.
        if (data != null && data.getType() == 2009) {
            int bufferProgress = ((Integer) data.getValue()).intValue();
            if (bufferProgress >= 0) {
                onBufferUpdate(bufferProgress);
            }
        }
    }

    @Override
    public void onResult(boolean isFullScreen, int screenOrientation) {
        // Forwards the fullscreen flag and orientation as event 202.
        ExtraHolder extraHolder = new ExtraHolder(202);
        Bundle bundle = new Bundle();
        bundle.putBoolean("fullscreen", isFullScreen);
        bundle.putInt("orientation", screenOrientation);
        extraHolder.setBundle(bundle);
        sendEvent(extraHolder);
    }

    @Override
    public ViewGroup getMainContainer() {
        // Null until attach has created the layout.
        if (this.pluginLayout != null) {
            return this.pluginLayout.getPluginMainContainer();
        }
        return null;
    }
}
