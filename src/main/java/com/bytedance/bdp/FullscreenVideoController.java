/*
 * Switches a VideoView between its page layout and full-window display. Entering saves the view's
 * AbsoluteLayout params, requests landscape, and re-attaches the view to the activity's decor view
 * filling the window. Exiting restores the orientation and puts the view back into its
 * AbsoluteLayout with the saved params. Exit therefore relies on an earlier enter having stored
 * layoutParams.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.component.nativeview.video.VideoView;
import com.tt.miniapp.view.webcore.AbsoluteLayout;
import com.tt.miniapphost.util.ResourceUtil;

class FullscreenVideoController extends BaseVideoFullscreenHandler {
  public FullscreenVideoController(VideoView videoView, WebViewManager.WebBridgeConfig host) {
    super(videoView, host);
  }

  @Override
  public void setFullscreen(boolean fullScreen) {
    if (fullScreen) {
      enterFullscreen();
    } else {
      exitFullscreen();
    }
  }

  @Override
  public void enterFullscreen() {
    super.enterFullscreen();
    AppbrandApplicationImpl.getInst().getService(ScreenOrientationService.class).requestOrientation(getTarget(),
        ScreenOrientation.LANDSCAPE);
    // Captured before the view is detached, so exitFullscreen can re-add it at its original
    // position and size.
    layoutParams = (AbsoluteLayout.LayoutParams) videoView.getLayoutParams();

    Activity currentActivity = host.getCurrentActivity();
    VideoView view = videoView;
    if (currentActivity != null && view != null) {
      ResourceUtil.removeFromParent(view);
      View decorView = currentActivity.getWindow().getDecorView();
      if (decorView instanceof ViewGroup) {
        ViewGroup root = (ViewGroup) decorView;
        // -1 by -1 is MATCH_PARENT on both axes, so the video covers the whole window.
        ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(-1, -1);
        root.addView(view, lp2);
      }
    }
  }

  @Override
  public void exitFullscreen() {
    // Exiting when not fullscreen does nothing, so a repeated exit cannot re-add the view or
    // restore the orientation twice.
    if (!isFullscreen()) {
      return;
    }
    super.exitFullscreen();
    AppbrandApplicationImpl.getInst().getService(ScreenOrientationService.class).restoreOrientation(getTarget());

    ResourceUtil.removeFromParent(videoView);
    AbsoluteLayout parentView = videoView.getViewParent();
    // If the view has no AbsoluteLayout parent, it stays detached after being removed from the
    // decor view.
    if (parentView != null) {
      parentView.addView(videoView, layoutParams);
      parentView.updateChildLayout(videoView);
    }
  }
}
