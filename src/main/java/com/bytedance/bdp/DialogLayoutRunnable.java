/*
 * Fits a dialog's views once they have been measured. In landscape it narrows the dialog to a dp
 * width read from resources and centers it horizontally. It then caps the height relative to the
 * width and limits the content text to the room left beside the icon and tag. Because it reads
 * measured sizes, it must run after a layout pass.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.miniapp.component.nativeview.game.RoundedImageView;
import com.tt.miniapphost.util.ResourceUtil;

class DialogLayoutRunnable implements Runnable {

  final float widthRatio;
  final RoundedImageView iconView;
  final TextView tagView;
  final TextView contentView;
  final android.view.View view;
  final Activity activity;

  DialogLayoutRunnable(PermissionHost host, Activity activity, android.view.View view, float widthRatio, RoundedImageView iconView, TextView tagView, TextView contentView) {
    this.activity = activity;
    this.view = view;
    this.widthRatio = widthRatio;
    this.iconView = iconView;
    this.tagView = tagView;
    this.contentView = contentView;
  }

  @Override
  public void run() {
    boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    if (isLandscape) {
      int maxWidth = (int) ResourceUtil.dip2Px(activity, activity.getResources().getInteger(com.tt.miniapp.R.integer.microapp_m_permission_dialog_base_max_width));
      view.getLayoutParams().width = maxWidth;
      // Centers the narrowed dialog: with a screen width of 1920 and maxWidth 900, offsetX is
      // (1920 - 900) / 2 = 510.
      int offsetX = (com.tt.miniapp.util.UIUtils.getScreenWidth(activity) - maxWidth) / 2;
      view.setX((float) offsetX);
    }
    // The height cap is the measured width times widthRatio: a 600 px wide dialog with ratio 1.2
    // gets 720, so a height of 800 is cut to 720, while shorter dialogs keep their height.
    int maxHeight = (int) ((float) view.getMeasuredWidth() * widthRatio);
    if (view.getMeasuredHeight() > maxHeight) {
      view.getLayoutParams().height = maxHeight;
    }
    int headLeftWidth = view.findViewById(com.tt.miniapp.R.id.ll_miniapp_icon).getMeasuredWidth();
    // Room for the content in the header row: a 500 px header minus an 80 px icon and a 120 px tag
    // leaves a max width of 300.
    int maxContentWidth = headLeftWidth - iconView.getMeasuredWidth() - tagView.getMeasuredWidth();
    contentView.setMaxWidth(maxContentWidth);
    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
    // WRAP_CONTENT lets short text shrink to fit, while setMaxWidth keeps long text within the
    // header.
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    contentView.setLayoutParams(layoutParams);
  }
}
