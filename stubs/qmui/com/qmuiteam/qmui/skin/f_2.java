// Stand-in for the UI library's activity skin dispatcher: registers an activity's window for
// skin refreshes while it is started.
package com.qmuiteam.qmui.skin;

import android.app.Activity;

public class f_2 {
    private final QMUISkinManager manager;
    private final int index;

    public f_2(QMUISkinManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    public void p(Activity activity) {
        manager.refreshTheme(activity.getWindow().getDecorView(), index);
    }

    public void t(Activity activity) {
        activity.getWindow().getDecorView().invalidate();
    }
}
