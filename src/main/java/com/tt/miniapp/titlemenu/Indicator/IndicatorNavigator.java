/*
 * Contract for a navigator view that MagicIndicator hosts and feeds with page selection, scroll
 * and scroll-state events.
 */
package com.tt.miniapp.titlemenu.Indicator;

public interface IndicatorNavigator {

    // 导航器视图被添加到 MagicIndicator 之后调用

    void init();

    /**
     * MagicIndicator calls this on the old navigator before replacing it with a different one.
     */
    void onDetach();

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
