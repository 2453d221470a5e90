/*
 * Builds a white, rounded pill with an icon and a short text, and inserts it at the top of a
 * RelativeLayout. The tip tells the user that a sensitive permission is in use. The permission
 * type, and whether it is ignored, come from a SecrecyInfoHost, and only types 13 and 12 produce a
 * tip. The constructor converts the shared static sizes from dp to pixels once. addSecrecyTip
 * returns the vertical space the tip takes, or 0 when nothing was added.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tt.miniapp.R;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.util.ResourceUtil;

public class SecrecyTipBuilder {
    /**
     * These hold dp values until the first constructor turns them into pixels in place. Because they
     * are static, later instances reuse the converted values. For example, at density 3 the 28
     * becomes 84 px and stays 84 px with a second instance.
     */
    private static int paddingHorizontal = 12;

    private static int tipHeight = 28;

    private static int topMargin = 26;

    private static int iconWidth = 16;

    /**
     * Read and set under the class lock in the constructor, so two instances created at the same
     * time cannot both convert the sizes.
     */
    private static boolean sizesConverted;

    private SecrecyInfoHost infoProvider;

    SecrecyTipBuilder(SecrecyInfoHost infoProvider) {
        this.infoProvider = infoProvider;

        Application context = AppbrandContext.getInstance().getApplicationContext();
        synchronized (SecrecyTipBuilder.class) {
            if (!sizesConverted) {
                sizesConverted = true;
                paddingHorizontal = (int) ResourceUtil.dpToPx(context, paddingHorizontal);
                tipHeight = (int) ResourceUtil.dpToPx(context, tipHeight);
                topMargin = (int) ResourceUtil.dpToPx(context, topMargin);
                iconWidth = (int) ResourceUtil.dpToPx(context, iconWidth);
            }
        }
    }


    /**
     * 增加保密信息提示
     */
    int addSecrecyTip(@NonNull RelativeLayout root, View.OnClickListener onClickListener, int viewId) {
        Context context = root.getContext();
        SecrecyInfo secrecyInfo = infoProvider.getSecrecyInfo();
        // An absent or ignored secrecy info adds nothing and returns 0, so the caller reserves no
        // space.
        if (secrecyInfo == null || infoProvider.isIgnored(secrecyInfo)) {
            return 0;
        }

        int permission = secrecyInfo.type;
        // The title string is chosen by whether the host context is a game, and it is later
        // formatted together with subTitle into the tip text.
        String title = context.getString(AppbrandContext.getInstance().isGame() ? R.string.microapp_m_microgame : R.string.microapp_m_microapp);
        String subTitle = null;
        // 13: record audio
        if (13 == permission) {
            subTitle = context.getString(R.string.microapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO);
        }

        // 12: location
        if (subTitle == null && 12 == permission) {
            subTitle = context.getString(R.string.microapp_m_geo_location);
        }

        String secrecyTipText;
        // Any type other than 13 or 12 leaves subTitle null, which gives an empty text and makes
        // the method return 0 just below.
        if (TextUtils.isEmpty(subTitle)) {
            secrecyTipText = "";
        } else {
            secrecyTipText = context.getString(R.string.microapp_m_secrecy_tip, title, subTitle);
        }

        if (TextUtils.isEmpty(secrecyTipText)) {
            return 0;
        }

        Drawable drawable = null;
        if (13 == permission) {
            drawable = context.getDrawable(R.drawable.microapp_m_secrecy_tip_mic);
        }

        if (drawable == null && 12 == permission) {
            drawable = context.getDrawable(R.drawable.microapp_m_secrecy_tip_loc);
        }

        // If no icon can be loaded, the method also returns 0, so the tip text is never shown
        // without its icon.
        if (drawable == null) {
            return 0;
        }

        LinearLayout tipContainer = new LinearLayout(context);
        tipContainer.setId(viewId);
        tipContainer.setOrientation(LinearLayout.HORIZONTAL);
        tipContainer.setGravity(Gravity.CENTER_VERTICAL);
        tipContainer.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        tipContainer.setOnClickListener(onClickListener);
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setColor(context.getResources().getColor(R.color.microapp_m_white));
        // A radius of half the height gives fully rounded ends. For example, an 84 px tall tip at
        // density 3 gets a 42 px radius.
        bgDrawable.setCornerRadius(tipHeight / 2.0f);
        tipContainer.setBackground(bgDrawable);

        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(drawable);
        tipContainer.addView(iconView, new LinearLayout.LayoutParams(iconWidth, iconWidth));

        TextView textView = new TextView(context);
        textView.setText(secrecyTipText);
        textView.setTextSize(12);  // sp
        textView.setIncludeFontPadding(false);
        // ARGB color: black at alpha 0x99, which is about 60 percent opacity.
        textView.setTextColor(0x99000000);
        LinearLayout.LayoutParams secrecyTipTextLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 2 dp rounded to pixels by adding 0.5 and truncating. For example, density 3 gives 6.5,
        // which becomes 6.
        secrecyTipTextLayoutParams.leftMargin = (int) (2 * context.getResources().getDisplayMetrics().density
                + 0.5f);
        tipContainer.addView(textView, secrecyTipTextLayoutParams);

        ViewGroup.LayoutParams secrecyTipContainerLP = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                tipHeight);
        ((RelativeLayout.LayoutParams) secrecyTipContainerLP).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ((RelativeLayout.LayoutParams) secrecyTipContainerLP).addRule(RelativeLayout.CENTER_HORIZONTAL);
        ((RelativeLayout.LayoutParams) secrecyTipContainerLP).topMargin = topMargin;
        ((RelativeLayout.LayoutParams) secrecyTipContainerLP).bottomMargin = 0;

        // Index 0 makes the tip the first child of root, so children drawn after it appear above
        // it where they overlap.
        root.addView(tipContainer, 0, secrecyTipContainerLP);
        // The space the tip takes from the top of root, in pixels. For example, at density 3 it is
        // 78 + 84 = 162.
        return topMargin + tipHeight;
    }
}
