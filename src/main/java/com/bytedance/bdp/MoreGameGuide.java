/*
 * Shows and hides a dismissable tip bubble under an anchor view inside a container. showGuide
 * inflates the bubble the first time and positions it below the anchor's centre. It replaces an
 * already shown bubble whose text changed, fills in the text and the close or image button, and
 * then decides visibility. The bubble is shown only while the anchor is visible and laid out. A
 * runnable posted after the configured duration asks MoreGameManager to refresh the box guide to
 * off. hideGuide removes the bubble and clears the reference, so the next showGuide inflates a new
 * one.
 */
package com.bytedance.bdp;

import android.net.Uri;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.minigame.R;


public class MoreGameGuide {
    private FrameLayout container;
    private View anchorView;
    private View guideView;
    private TextView guideText;
    private ImageView closeButton;

    /**
     * Posted with a delay by showGuide; it only acts if the UI is ready when it finally runs.
     */
    private final Runnable hideGuideRunnable = new Runnable() {
        @Override
        public void run() {
            if (AppDataManager.getInstance().isUiReady()) {
                MoreGameManager.inst().refreshBoxGuide(false);
            }
        }
    };

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancels the pending timed hide so it does not run again after the user has already
            // closed the tip.
            ThreadUtils2.removeCallbacks(hideGuideRunnable);
            if (AppDataManager.getInstance().isUiReady()) {
                MoreGameManager.inst().refreshBoxGuide(false);
            }
        }
    };

    private final View.OnClickListener guideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MoreGameManager.inst().onV2EntranceTrigger("tips", new MiniGamesBoxReporter(null, null));
        }
    };

    public MoreGameGuide(@NonNull FrameLayout container, @NonNull View anchorView) {
        this.container = container;
        this.anchorView = anchorView;
    }

    public void showGuide(RedDotInfo redDotInfo) {
        if (redDotInfo == null) {
            return;
        }

        AppBrandLogger.log(("_MG_Guide"), "showGuideView: ", redDotInfo.slogan, ",", redDotInfo.title, redDotInfo.duration);
        if (TextUtils.isEmpty(redDotInfo.slogan)) {
            return;
        }

        boolean show = true;
        // An existing bubble that is hidden, or that has the same text, is kept and reused instead
        // of being replaced.
        if (guideView != null && guideView.isShown() && guideText != null && !TextUtils.equals(redDotInfo.slogan, guideText.getText())) {
            // 如果已经显示过引导图，并且文案有变化，则移除旧的引导图
            container.removeView(guideView);
            guideView = null;
        }

        final Context context = container.getContext();
        if (guideView == null) {
            // When the anchor is not visible, no bubble is created and show stays false, so
            // nothing below changes.
            if (anchorView.getVisibility() != View.VISIBLE) {
                show = false;
            } else {
                guideView = LayoutInflater.from(context).inflate(R.layout.microapp_m_more_game_guide, null);
                guideText = guideView.findViewById(R.id.text_view);
                closeButton = guideView.findViewById(R.id.close_button);
                // Starts hidden; the final visibility is set further down once the anchor's state
                // is checked.
                guideView.setVisibility(View.GONE);

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.TOP | Gravity.END;
                lp.topMargin = anchorView.getBottom();
                int anchorCenterX = (int) (anchorView.getRight() - anchorView.getWidth() / 2.0);
                // The bubble's right edge lands 54dp right of the anchor's centre; e.g. anchor
                // right 1000, width 100 gives centre 950, and with container width 1080 and
                // density 2 (54dp = 108px) rightMargin = 1080 - 950 - 108 = 22.
                lp.rightMargin = container.getWidth() - anchorCenterX
                        - (int) (54 * context.getResources().getDisplayMetrics().density + 0.5f);
                AppBrandLogger.log("_MG_Guide", "top:", lp.topMargin, ",right:", lp.rightMargin);
                container.addView(guideView, lp);
            }
        }

        boolean visible = false;
        if (show) {
            guideText.setText(redDotInfo.slogan);
            if (TextUtils.isEmpty(redDotInfo.title)) {
                closeButton.setImageResource(R.drawable.microapp_m_favorite_guide_close);
                closeButton.setOnClickListener(closeClickListener);
            } else {
                // A non-empty title is treated as an image URI loaded into the button, which then
                // opens the entrance instead of closing the tip.
                HostDependManager.getInst().loadImage(closeButton.getContext(), closeButton, Uri.parse(redDotInfo.title));
                closeButton.setOnClickListener(guideClickListener);
            }

            // The bubble is left unclickable only when there is no target address and no current
            // app info.
            if (TextUtils.isEmpty(redDotInfo.targetAddress) && AppDataManager.getInstance().getCurrentAppInfo() == null) {
                guideView.setOnClickListener(null);
            } else {
                guideView.setOnClickListener(guideClickListener);
            }

            // duration is in seconds; for example, 5 gives a 5000 ms auto-hide delay.
            long delay = redDotInfo.duration * 1000;
            // A zero width means the anchor has not been laid out yet, so the bubble stays hidden.
            visible = anchorView.isShown() && anchorView.getWidth() > 0;
            guideView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // A duration of zero or less leaves the bubble up until it is closed or hideGuide is
            // called.
            if (visible && delay > 0) {
                ThreadUtils2.postDelayed(hideGuideRunnable, delay);
            }
            AppBrandLogger.log(("_MG_Guide"), "showGuideView", visible);
        }
    }

    public void hideGuide() {
        if (guideView == null) {
            return;
        }
        guideView.setVisibility(View.GONE);
        container.removeView(guideView);
        guideView = null;
    }
}
