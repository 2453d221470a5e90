/*
 * A frame layout that holds one pluggable navigator and forwards pager events to it; each dispatch
 * method does nothing while no navigator is set.
 */
package com.tt.miniapp.titlemenu.Indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    // 指示器的导航策略

    private IndicatorNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispatchPageScrollState(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void dispatchPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public IndicatorNavigator getNavigator() {
        return mNavigator;
    }

    // 设置指示器的导航策略

    public void setNavigator(IndicatorNavigator navigator) {
        // Setting the same navigator again does nothing, so it is neither detached nor initialized
        // a second time.
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetach();
        }
        mNavigator = navigator;
        // The old child views are removed even when the new navigator is null or not a View, and a
        // navigator that is not a View still gets events but is never added or given init.
        removeAllViews();
        if (mNavigator instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) mNavigator, lp);
            // init runs only after the view has been added, so the navigator can rely on being
            // attached.
            mNavigator.init();
        }

    }
}
