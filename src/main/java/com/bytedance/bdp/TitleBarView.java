package com.bytedance.bdp;

/**
 * The title bar over an app's pages or a game. A bar without a loading indicator or scrolling
 * content (a game's) has nothing to do for those calls.
 */
public interface TitleBarView {
    /** Hides the bar's loading indicator. */
    default void hideLoading() {
    }

    /** Lets the bar's content scroll, or not. */
    default void updateScrollEnabled(boolean enabled) {
    }
}
