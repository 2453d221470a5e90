/*
 * Sets up the title bar of a game: it finds the close, capsule, back and game-center buttons in a
 * supplied root view and keeps window insets applied to that view. It decides capsule visibility
 * from preview mode and the floating-view scroll state. The constructor runs every lookup, so
 * setButtonClickListener and clickCapsuleMore rely on it having finished. One listener serves all
 * three clickable buttons.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.R;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.ResourceUtil;

import java.util.Objects;

public class GameTitleBar implements TitleBarView {

    private Context context;
    private ImageView closeButton;
    private ImageView capsuleMoreButton;
    private ImageView gameCenterButton;
    private ImageView capsuleBackButton;
    private FrameLayout container;
    private View rootView;

    public GameTitleBar(Context context, FrameLayout container, View rootView) {
        this.context = context;
        this.container = container;
        this.rootView = rootView;
        initViews();
    }

    private void initViews() {
        ResourceUtil.applyTitleBarInsets(context, rootView);
        // Insets are applied once now and again on every later insets dispatch, before the view
        // handles the insets itself.
        rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                ResourceUtil.applyTitleBarInsets(context, rootView);
                return v.onApplyWindowInsets(insets);
            }
        });
        View nativeClose = rootView.findViewById(R.id.microapp_m_page_close);
        // INVISIBLE keeps the space of the default close button, while page_close2 is used in its
        // place.
        nativeClose.setVisibility(View.INVISIBLE);

        gameCenterButton = rootView.findViewById(R.id.microapp_m_titlebar_game_center);
        View gcLayout = rootView.findViewById(R.id.microapp_m_titlebar_gc_layout);
        MoreGameManager.inst().initFixedView(container, gcLayout, gameCenterButton);

        closeButton = rootView.findViewById(R.id.microapp_m_page_close2);
        capsuleMoreButton = rootView.findViewById(R.id.microapp_m_titlebar_capsule_more);
        capsuleBackButton = rootView.findViewById(R.id.microapp_m_titlebar_capsule_back);

        SecrecyInfoHost.getInstance().attachMoreButton(capsuleMoreButton);

        // Fails fast with an exception if no app info is set.
        Objects.requireNonNull(AppbrandApplicationImpl.getInst().getAppInfo());
        // In preview mode the second close button is shown and the capsule hidden; otherwise the
        // capsule follows FloatingViewManager's scroll flag.
        if (BdpCommonUtils.isPreviewMode()) {
            closeButton.setVisibility(View.VISIBLE);
            setCapsuleVisible(false);
        } else {
            setCapsuleVisible(FloatingViewManager.getInstance().isScrollEnabled());
        }
    }

    @MainThread
    @Override
    public void clickCapsuleMore() {
        if (capsuleMoreButton != null) {
            capsuleMoreButton.performClick();
        } else {
            AppBrandLogger.i("tma_AppbrandGameTitleBar", "capsuleMoreButton is null");
        }
    }

    @Override
    public void setCapsuleVisible(boolean isVisible) {
        if (isVisible) {
            boolean isPreviewMode = BdpCommonUtils.isPreviewMode();
            if (isPreviewMode) {
                //预览编译模式直接隐藏
                return;
            }
        }

        View titleBarCapsule = rootView.findViewById(R.id.microapp_m_titlebar_capsule);
        if (titleBarCapsule != null) {
            titleBarCapsule.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            titleBarCapsule.requestLayout();
        } else {
            AppBrandLogger.i("tma_AppbrandGameTitleBar", "titleBarCapsule is null");
        }
    }

    /**
     * The same listener goes to the more, back and close buttons, so it must tell them apart by
     * the clicked view. Calling this replaces their earlier listeners.
     */
    public void setButtonClickListener(View.OnClickListener listener) {
        capsuleMoreButton.setOnClickListener(listener);
        capsuleBackButton.setOnClickListener(listener);
        closeButton.setOnClickListener(listener);
    }
}
