/*
 * Builds the view's video controller on first access through the subclass's factory, then lets the
 * subclass attach its listeners to it. Both steps happen together in getVideoController.
 */
package com.tt.miniapp.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.video.base.BaseVideoController;

/**
 * A video player view: its controller plays into it; a subclass makes the controller and adds
 * its listeners.
 */
public abstract class TTVideoView extends FrameLayout {
    @Nullable
    private BaseVideoController videoController;

    public TTVideoView(Context context) {
        super(context);
    }

    public TTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The controller of this view's kind. */
    @NonNull
    protected abstract BaseVideoController createVideoController();

    /**
     * The controller is created on the first call rather than in the constructor, so
     * createVideoController runs after the subclass's own fields are set. setupVideoListeners then
     * runs once, right after creation.
     */
    public BaseVideoController getVideoController() {
        if (videoController == null) {
            videoController = createVideoController();
            setupVideoListeners();
        }
        return videoController;
    }

    /** Adds the listeners the view's controller needs; none by default. */
    protected void setupVideoListeners() {
    }
}
