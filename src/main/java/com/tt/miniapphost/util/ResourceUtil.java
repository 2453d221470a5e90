/*
 * Gathers stateless helpers over Android resources and views; each call reads the current
 * resources or window, so results follow the configuration of the context passed in. Strings come
 * from the application context held by AppbrandContext, pixel conversions from the context's
 * display metrics, and the title bar height adds the status bar height read from the platform's
 * dimension resource. Animation choices depend on the default locale's layout direction.
 */
package com.tt.miniapphost.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.AnimRes;
import androidx.annotation.StringRes;

import com.tt.miniapphost.AppbrandContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

/**
 * Resource and screen helpers of the runtime: strings of the app's resources, dp and px, screen
 * and status bar sizes, the title bar's top inset, the page transitions, and small view changes.
 */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    @NotNull
    public static String getString(@StringRes int resId) {
        // The application context's resources are used, so the string follows the app's
        // configuration rather than an activity's.
        return AppbrandContext.getInst().getApplicationContext().getString(resId);
    }

    @NotNull
    public static String getResourceString(@StringRes int resId) {
        return getString(resId);
    }

    // dp and px: one body each way.

    public static float dpToPx(@NotNull Context context, float dp) {
        // For example at density 2.0, 16 dp gives 32.0 px; the result is a float and callers round
        // it themselves.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dip2Px(@NotNull Context context, float dp) { return dpToPx(context, dp); }
    public static float dip2px(@NotNull Context context, float dp) { return dpToPx(context, dp); }
    public static float dipToPx(@NotNull Context context, float dp) { return dpToPx(context, dp); }

    public static int pxToDip(@NotNull Context context, int px) {
        // The float quotient is rounded to nearest: 45 px at density 2.0 is 22.5, which gives 23.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    // Screen.

    public static int getScreenWidth(@NotNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(@NotNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(@NotNull Context context) {
        Resources resources = context.getResources();
        // The platform resource is looked up by name; getIdentifier returns 0 when it is absent,
        // and the height is then taken as 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Height of the title bar from the top of the screen: the status bar (none in full screen) and the bar. */
    public static int getTitleBarHeight(@NotNull Context context, boolean fullScreen) {
        int bar = context.getResources().getDimensionPixelSize(com.tt.miniapp.R.dimen.microapp_m_titlebar_height);
        // For example a status bar of 72 px and a bar of 132 px give 204, or 132 in full screen.
        return (fullScreen ? 0 : getStatusBarHeight(context)) + bar;
    }

    public static boolean isKeyboardShown(int keyboardHeight) {
        // Any positive height counts as shown; 0 or a negative height means hidden.
        return keyboardHeight > 0;
    }

    // Title bar: its content goes below the status bar.

    public static void applyTitleBarInsets(@NotNull Context context, @Nullable View titleBar) {
        if (titleBar != null) {
            // The top padding is replaced, not added to, so calling this more than once does not
            // push the content further down; the other paddings are kept.
            titleBar.setPadding(titleBar.getPaddingLeft(), getStatusBarHeight(context), titleBar.getPaddingRight(),
                    titleBar.getPaddingBottom());
        }
    }

    public static void setTitleBarTopPadding(@NotNull Activity activity, @Nullable View titleBar) { applyTitleBarInsets(activity, titleBar); }
    public static void adjustTitleBar(@NotNull Activity activity, @Nullable View titleBar) { applyTitleBarInsets(activity, titleBar); }

    /** Mode 0 hides the status bar (full screen), any other mode shows it. */
    public static void applyScreenMode(@NotNull Activity activity, int mode) {
        // FLAG_FULLSCREEN is added or cleared on this activity's window only, so other activities
        // keep their own mode.
        if (mode == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setScreenOrientation(@NotNull Activity activity, int orientation) {
        // The request is made only when it differs from the current one, so repeated calls with
        // the same orientation do nothing.
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    // Page transitions: a page opens from the reading end and closes towards it.

    private static boolean isRtl() {
        // The default locale decides the direction, not a view's own layout direction, so every
        // page in the process makes the same choice.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    @AnimRes
    public static int getOpenAnim() {
        // Right-to-left locales get the mirrored slide-in from the left; all others slide in from
        // the right.
        return isRtl() ? com.tt.miniapphost.R.anim.microapp_i_slide_in_left_rtl : com.tt.miniapphost.R.anim.microapp_i_slide_in_right;
    }

    @AnimRes public static int getEnterAnim() { return getOpenAnim(); }
    @AnimRes public static int getOpenEnterAnim() { return getOpenAnim(); }

    @AnimRes
    public static int getExitAnim() {
        // Mirrors getOpenAnim, so a page leaves towards the side it came in from.
        return isRtl() ? com.tt.miniapphost.R.anim.microapp_i_slide_out_left_rtl : com.tt.miniapphost.R.anim.microapp_i_slide_out_right;
    }

    // Views.

    public static void removeFromParent(@Nullable View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // Only a ViewGroup parent can remove a child; a view without a parent, or a null view,
            // is left alone.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public static void setViewVisibility(@Nullable View view, int visibility) {
        if (view != null) {
            // A null view is skipped, so callers need not check for it.
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(@Nullable View view, int visibility) { setViewVisibility(view, visibility); }

    /**
     * A shadow of the given size under a rounded outline with the corner radius, the shadow's
     * opacity alpha, the outline moved by (offsetX, offsetY).
     */
    public static void applyShadow(@NotNull View view, float shadowSize, final float cornerRadius, final float alpha,
            final int offsetX, final int offsetY) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is computed from the view's current size at each request, so it
                // follows resizes; the offset moves the whole rectangle and with it where the
                // shadow falls.
                outline.setRoundRect(offsetX, offsetY, v.getWidth() + offsetX, v.getHeight() + offsetY, cornerRadius);
                outline.setAlpha(alpha);
            }
        });
        // The elevation gives the shadow its depth; with 0 the outline casts no shadow.
        view.setElevation(shadowSize);
    }
}
