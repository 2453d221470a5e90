/*
 * Contract for fullscreen handling within one API context. Subclasses switch the given root view
 * into and out of fullscreen in a requested orientation. They also request or abandon audio focus
 * for an AudioRequest, reporting the outcome as a FocusRequestResult.
 */
package com.bytedance.bdp;

import android.view.View;

import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest;

/**
 * Puts the app's pages into fullscreen (for a video or a game view) and out of it, and takes or
 * gives back the audio focus for what plays there.
 */
public abstract class FullscreenHandler {
    protected final ApiContext context;

    public FullscreenHandler(ApiContext context) {
        this.context = context;
    }

    public abstract void enterFullscreen(View rootView, ScreenOrientation orientation);

    public abstract void exitFullscreen(View rootView);

    public abstract AudioRequest.FocusRequestResult requestAudioFocus(AudioRequest request);

    public abstract void abandonAudioFocus(AudioRequest request);
}
