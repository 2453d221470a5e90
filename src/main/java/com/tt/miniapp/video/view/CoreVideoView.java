/*
 * Hosts the TextureView that a video controller renders into and keeps a full-screen flag. Each
 * real change of the flag is reported, with the orientation, to an optional callback.
 */
package com.tt.miniapp.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.bdp.IntResultCallback;

/**
 * Where a video's frames show: a texture the player renders into. Entering or leaving full
 * screen is told to the full-screen callback (full screen or not, and the screen orientation).
 */
public class CoreVideoView extends FrameLayout {
    private final TextureView renderView;
    @Nullable
    private IntResultCallback fullScreenCallback;
    private boolean fullScreen;

    public CoreVideoView(Context context) {
        this(context, null);
    }

    public CoreVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        renderView = new TextureView(context);
        // The texture fills the frame, so the video takes whatever size the frame is given.
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getRenderView() {
        return renderView;
    }

    public void setFullScreenCallback(@Nullable IntResultCallback callback) {
        fullScreenCallback = callback;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Enters or leaves full screen (orientation as the screen's, 0 landscape, 1 portrait). */
    public void setFullScreen(boolean fullScreen, int orientation) {
        // Repeats are ignored: calling setFullScreen(true, 0) twice calls the callback once, with
        // true and 0. With a null callback the flag still changes.
        if (this.fullScreen == fullScreen) {
            return;
        }
        this.fullScreen = fullScreen;
        if (fullScreenCallback != null) {
            fullScreenCallback.onResult(fullScreen, orientation);
        }
    }
}
