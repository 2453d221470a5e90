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

    /** Clicks the capsule's more button, as the user would. */
    void clickCapsuleMore();

    /** Shows or hides the capsule (the more and back buttons). */
    void setCapsuleVisible(boolean isVisible);
}
