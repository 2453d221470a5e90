/*
 * Pairs a PopupWindow with a Listener. The controller does not watch the window itself, so whoever
 * sees the click or the dismissal must call notifyClick or notifyDismissed.
 */
package com.bytedance.bdp;

import android.widget.PopupWindow;

/**
 * A popup window and the listener told when its action is clicked or it is closed.
 */
class PopupController {
    interface Listener {
        void onClick();

        void onDismissed();
    }

    private final PopupWindow popupWindow;
    private final Listener listener;

    PopupController(PopupWindow popupWindow, Listener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    /**
     * Dismisses only a window that is showing, so a second call does nothing.
     */
    void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    void notifyClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * A null listener makes both notify methods do nothing.
     */
    void notifyDismissed() {
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
