/*
 * Inflates the video layout resource into itself as the root, then finds two child views by ID: a
 * CoreVideoView and a RelativeLayout used as the plugin container. The one- and two-argument
 * constructors chain into the three-argument one, so every instance inflates first and looks up
 * children second.
 */
package com.tt.miniapp.video.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tt.miniapp.R;
import com.tt.miniapp.video.view.CoreVideoView;

public class PluginMediaViewLayout extends FrameLayout {
    private CoreVideoView videoView;
    private RelativeLayout pluginMainContainer;

    public PluginMediaViewLayout(Context context) {
        this(context, null);
    }

    public PluginMediaViewLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PluginMediaViewLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.microapp_m_video_view_layout, this);
        initViews();
    }

    /**
     * Must run after inflation. If the resource lacks either ID, findViewById returns null and so
     * does the matching getter.
     */
    protected void initViews() {
        this.videoView = (CoreVideoView) findViewById(R.id.microapp_m_video_media_view);
        this.pluginMainContainer = (RelativeLayout) findViewById(R.id.microapp_m_video_plugin_root);
    }

    public ViewGroup getPluginMainContainer() {
        return pluginMainContainer;
    }

    public CoreVideoView getVideoView() {
        return videoView;
    }
}
