/*
 * Wraps one PopupWindow that holds a tappable text bubble. show refuses when the activity is
 * missing or finishing, when the callback reports another guide, or when this instance already has
 * a popup; otherwise it builds the view and shows it. The popup field is the instance's only
 * state. show sets it, and the dismiss listener clears it and calls onDismiss, so a dismissed
 * instance can show again.
 */
package com.tt.miniapp.favorite;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A tip bubble over the app's page (the favorites guide): its text, tapped to act; it goes away
 * when dismissed, and tells its callback then.
 */
public class GuideWidget {
    /** The page the bubble shows over, and who hears of it. */
    public interface GuideWidgetCallback {
        Activity getActivity();

        /** Another guide shows already: this one stays away. */
        boolean isGuideShowing();

        /** The bubble asks the whole guide to go. */
        void dismissGuide();

        /** The bubble went away. */
        void onDismiss();
    }

    @NonNull
    private final GuideWidgetCallback callback;
    @Nullable
    private PopupWindow popup;

    public GuideWidget(@NonNull GuideWidgetCallback callback) {
        this.callback = callback;
    }

    /** Shows the bubble at the page's top (or bottom); false when it cannot show now. */
    public boolean show(@NonNull String text, boolean atBottom, @NonNull View.OnClickListener onClick) {
        Activity activity = callback.getActivity();
        // popup != null blocks a second bubble from the same instance; it stays non-null until the
        // dismiss listener runs.
        if (activity == null || activity.isFinishing() || callback.isGuideShowing() || popup != null) {
            return false;
        }
        // Sizes are dp values scaled by density. On a screen with density 3.0, the padding is 30
        // px and the corner radius 18 px.
        float density = activity.getResources().getDisplayMetrics().density;
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int padding = (int) (10 * density);
        view.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(6 * density);
        view.setBackground(background);
        view.setOnClickListener(v -> {
            onClick.onClick(v);
            // The tap's action runs before the whole guide is asked to go, so the action still
            // sees the guide shown.
            callback.dismissGuide();
        });
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            // Clearing the field here, rather than in dismiss, covers every way the popup closes,
            // not only dismiss().
            popup = null;
            callback.onDismiss();
        });
        View anchor = activity.getWindow().getDecorView();
        // Anchored to the decor view at the end edge, 12 dp in from the side and 56 dp from the
        // top or bottom.
        popup.showAtLocation(anchor, (atBottom ? Gravity.BOTTOM : Gravity.TOP) | Gravity.END, (int) (12 * density), (int) (56 * density));
        return true;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
