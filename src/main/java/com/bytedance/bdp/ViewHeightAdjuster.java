/*
 * Runnable that caps a view's height at targetHeight dp once the view has been measured, and on
 * some devices also sets its top margin.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.bdp.bdpbase.util.BindUtil;
import com.bytedance.bdp.bdpbase.util.UIUtils;

final class ViewHeightAdjuster implements Runnable {
    final Context context;
    final View view;
    final int targetHeight;
    @Override
    public void run() {
        // Before measurement the measured height is 0, so nothing changes; a view measured at 600
        // dp against a 500 dp target gets a layout height of 500 dp converted to pixels.
        boolean needAdjustment = UIUtils.px2dip(context, view.getMeasuredHeight()) > targetHeight;
        if (!needAdjustment) {
            return;
        }
        view.getLayoutParams().height = (int) UIUtils.dip2px(context, targetHeight);

        boolean phone16Pro = (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("HUAWEI"))
            || (Build.BRAND.contentEquals("vivo") && Build.MODEL.contentEquals("vivo X21A"));

        if (phone16Pro) {
            // This cast requires the view's layout params to be FrameLayout ones; otherwise it
            // throws ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.getLayoutParams();
            int screenHeight = BindUtil.getScreenHeight(context);
            lp.topMargin = (screenHeight - targetHeight) / 2;
        }
    }

    ViewHeightAdjuster(Context context, View view, int targetHeight) {
        this.context = context;
        this.view = view;
        this.targetHeight = targetHeight;
    }
}
