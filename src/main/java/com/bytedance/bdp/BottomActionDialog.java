/*
 * Shows a dialog anchored to the bottom of the screen and as wide as the screen. Its content is a
 * title bar (left button, title, right button), an optional divider and a content view supplied by
 * the subclass. The constructor measures the screen and creates the Dialog and its FrameLayout
 * container once. The first show() builds the layout from the TitleBarDialog fields of this
 * instance; later calls re-show the existing dialog. Back-key presses and dismiss callbacks both
 * end in dismissing the owned dialog.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.bdp.bdpbase.util.UIUtils;
import com.tt.miniapphost.R;

public abstract class BottomActionDialog<V extends View> implements DialogInterface.OnKeyListener, DialogInterface.OnDismissListener {

    protected Activity activity;
    /**
     * Created once in initDialog and reused by every show(), so listeners and window settings
     * applied there persist across shows.
     */
    private Dialog dialog;
    /**
     * Window content root; show() swaps the built layout into it on each rebuild.
     */
    private FrameLayout container;
    /**
     * Full display width in pixels, read once in the constructor and used as the container width.
     */
    protected int screenWidth;
    /**
     * Holds 280 dp converted to pixels; initDialog uses it as the container height.
     */
    private int maxWidth;

    /**
     * Set after the first full build, so show() can skip rebuilding the layout.
     */
    private boolean shown = false;

    private void initDialog() {
        container = new FrameLayout(activity);

        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Makes the container focusable, so it can take focus and key events inside the dialog
        // window.
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);

        dialog = new Dialog(activity, R.style.microapp_i_titlemenudialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnKeyListener(this);
        dialog.setOnDismissListener(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Transparent window background, so only the colors of the built layout are visible.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The no-title feature has to be requested before setContentView; Android rejects
            // feature requests after content is added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setContentView(container);
        }

        // 确定宽和高
        int width = screenWidth;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A non-zero maxWidth replaces WRAP_CONTENT, so the container gets a fixed height of 280
        // dp in pixels rather than wrapping its content.
        if (maxWidth != 0) {
            height = maxWidth;
        }

        // Params were already set as WRAP_CONTENT above, so this normally takes the update branch;
        // the null branch is only a fallback.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }

        container.setLayoutParams(params);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Replaces the dismiss listener set in initDialog. The wrapper still runs this class's
     * onDismiss first, then the given listener, which must be non-null because it is called
     * without a check.
     */
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BottomActionDialog.this.onDismiss(dialog);
                listener.onDismiss(dialog);
            }
        });
    }

    public final void show() {
        // A built layout is reused while the activity is alive. A first call, or any call while
        // the activity is finishing, rebuilds it.
        if (shown && !activity.isFinishing()) {
            dialog.show();
            return;
        }

        // Builds the title bar (left button, title, right button), the optional divider and the content view
        TitleBarDialog<V> titleBarDialog = (TitleBarDialog<V>) this;
        LinearLayout layout = new LinearLayout(titleBarDialog.activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(titleBarDialog.backgroundColor);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, 0, 0, 0);
        layout.setClipToPadding(false);

        RelativeLayout titleBar = new RelativeLayout(titleBarDialog.activity);
        // Title bar height is configured in dp and converted to pixels here.
        int titleBarHeight = (int) UIUtils.dip2px(titleBarDialog.activity, titleBarDialog.titleBarHeight);
        titleBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
        titleBar.setBackgroundColor(titleBarDialog.titleBarBackgroundColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);

        titleBarDialog.leftButton = new TextView(titleBarDialog.activity);
        // GONE, not INVISIBLE, so a hidden left button takes no space in the title bar.
        titleBarDialog.leftButton.setVisibility(titleBarDialog.leftButtonVisible ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleBarDialog.leftButton.setLayoutParams(leftParams);
        titleBarDialog.leftButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        titleBarDialog.leftButton.setGravity(Gravity.CENTER);
        // Computed once and reused as the right button's horizontal padding.
        int buttonPadding = (int) UIUtils.dip2px(titleBarDialog.activity, titleBarDialog.horizontalPadding);
        titleBarDialog.leftButton.setPadding(buttonPadding, 0, buttonPadding, 0);
        if (!TextUtils.isEmpty(titleBarDialog.leftButtonText)) {
            titleBarDialog.leftButton.setText(titleBarDialog.leftButtonText);
        }
        // The color state list switches to pressedTextColor while the button is pressed.
        titleBarDialog.leftButton.setTextColor(UIUtils.createColorStateList(titleBarDialog.leftButtonTextColor, titleBarDialog.pressedTextColor));
        int leftButtonTextSize = titleBarDialog.leftButtonTextSize;
        // A size of 0 means unset and keeps the TextView default; non-zero values are passed to
        // setTextSize in sp.
        if (leftButtonTextSize != 0) {
            titleBarDialog.leftButton.setTextSize(leftButtonTextSize);
        }
        titleBarDialog.leftButton.setOnClickListener(new LeftButtonClickListener(titleBarDialog));
        titleBar.addView(titleBarDialog.leftButton);

        // A title view already present, whether supplied by the subclass or built on an earlier
        // call, is reused as is. Only a missing one is created and cached here.
        if (titleBarDialog.titleView == null) {
            TextView titleView = new TextView(titleBarDialog.activity);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.rightMargin = titleParams.leftMargin = (int) UIUtils.dip2px(titleBarDialog.activity, titleBarDialog.horizontalPadding);
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            titleView.setLayoutParams(titleParams);
            titleView.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(titleBarDialog.titleText)) {
                titleView.setText(titleBarDialog.titleText);
            }
            titleView.setTextColor(titleBarDialog.titleTextColor);
            int titleTextSize = titleBarDialog.titleTextSize;
            if (titleTextSize != 0) {
                titleView.setTextSize(titleTextSize);
            }
            titleBarDialog.titleView = titleView;
        }
        titleBar.addView(titleBarDialog.titleView);

        // Unlike the left button, the right button has no visibility flag and is always shown.
        titleBarDialog.rightButton = new TextView(titleBarDialog.activity);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleBarDialog.rightButton.setLayoutParams(rightParams);
        titleBarDialog.rightButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        titleBarDialog.rightButton.setGravity(Gravity.CENTER);
        titleBarDialog.rightButton.setPadding(buttonPadding, 0, buttonPadding, 0);
        if (!TextUtils.isEmpty(titleBarDialog.rightButtonText)) {
            titleBarDialog.rightButton.setText(titleBarDialog.rightButtonText);
        }
        titleBarDialog.rightButton.setTextColor(UIUtils.createColorStateList(titleBarDialog.rightButtonTextColor, titleBarDialog.pressedTextColor));
        int rightButtonTextSize = titleBarDialog.rightButtonTextSize;
        if (rightButtonTextSize != 0) {
            titleBarDialog.rightButton.setTextSize(rightButtonTextSize);
        }
        titleBarDialog.rightButton.setOnClickListener(new RightButtonClickListener(titleBarDialog));
        titleBar.addView(titleBarDialog.rightButton);
        layout.addView(titleBar);

        if (titleBarDialog.dividerVisible) {
            View divider = new View(titleBarDialog.activity);
            // dividerHeight goes straight into LayoutParams, so it is taken as pixels, not dp.
            divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarDialog.dividerHeight));
            divider.setBackgroundColor(titleBarDialog.dividerColor);
            layout.addView(divider);
        }

        // The content view is created lazily, at most once, and kept across rebuilds.
        if (titleBarDialog.contentView == null) {
            titleBarDialog.contentView = titleBarDialog.createContentView();
        }
        int contentPaddingHorizontal = titleBarDialog.contentPaddingHorizontal;
        int horizontalPaddingPx;
        // Zero or negative padding values give 0 px instead of being converted.
        if (contentPaddingHorizontal > 0) {
            horizontalPaddingPx = (int) UIUtils.dip2px(titleBarDialog.activity, contentPaddingHorizontal);
        } else {
            horizontalPaddingPx = 0;
        }
        int contentPaddingVertical = titleBarDialog.contentPaddingVertical;
        int verticalPaddingPx;
        if (contentPaddingVertical > 0) {
            verticalPaddingPx = (int) UIUtils.dip2px(titleBarDialog.activity, contentPaddingVertical);
        } else {
            verticalPaddingPx = 0;
        }
        titleBarDialog.contentView.setPadding(horizontalPaddingPx, verticalPaddingPx, horizontalPaddingPx, verticalPaddingPx);
        // A view can have only one parent; a content view still attached to an earlier layout must
        // be detached first, or addView throws IllegalStateException.
        ViewGroup parent = (ViewGroup) titleBarDialog.contentView.getParent();
        if (parent != null) {
            parent.removeView(titleBarDialog.contentView);
        }
        // Height 0 with weight 1 lets the content fill whatever vertical space the title bar and
        // divider leave.
        layout.addView(titleBarDialog.contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));

        // Clears any earlier layout, so the container holds only the latest build.
        container.removeAllViews();
        container.addView(layout);
        shown = true;
        dialog.show();
    }

    public Context getContext() {
        return dialog.getContext();
    }

    /**
     * Runs as the dialog's own dismiss listener and dismisses the owned dialog again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.dismiss();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts on the key-down event only, so one back press dismisses once. Returning false
        // leaves the event unconsumed, so the dialog's default handling still runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.dialog.dismiss();
            }
        }
        return false;
    }

    public BottomActionDialog(Activity activity) {
        this.activity = activity;

        // Must be set before initDialog, which reads screenWidth and maxWidth to size the
        // container.
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        maxWidth = (int) UIUtils.dip2px(activity, 280F);

        initDialog();

    }

}
