/*
 * A video view that also serves as its own PatchAdHost, leaving every host accessor abstract for
 * subclasses to supply. Its constructors only pass through to TTVideoView. After the parent's
 * listeners are set up, it also registers a PatchAdPlayerListener built with this view, and
 * getVideoController narrows the inherited controller to PatchAdVideoController.
 */
package com.tt.miniapp.video.patchad;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.bdp.PatchAdPlayerListener;
import com.tt.miniapp.ad.base.AdEventSender;
import com.tt.miniapp.ad.manager.RewardAdManager;
import com.tt.miniapp.video.TTVideoView;

public abstract class PatchAdVideoView extends TTVideoView implements PatchAdHost {
    @Override
    public abstract AdEventSender getAppContext();

    @Override
    public abstract RewardAdManager getPatchAdManager();

    @Override
    public abstract String getPostRollAdUnitId();

    @Override
    public abstract String getPreRollAdUnitId();

    public PatchAdVideoView(Context context) {
        super(context);
    }

    public PatchAdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchAdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public PatchAdVideoController getVideoController() {
        // Throws ClassCastException if the inherited controller is not a PatchAdVideoController.
        return (PatchAdVideoController) super.getVideoController();
    }

    @Override
    protected void setupVideoListeners() {
        // The base listeners are registered first, and the ad listener is added after them.
        super.setupVideoListeners();
        getVideoController().addVideoListener(new PatchAdPlayerListener(this));
    }
}
