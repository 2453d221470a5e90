// Stand-in for the UI library's status-bar helper, kept by fragments for their host activity.
package com.qmuiteam.qmui.d;

import android.app.Activity;

public class f_2 {
    private final Activity activity;

    private f_2(Activity activity) {
        this.activity = activity;
    }

    public static f_2 f(Activity activity) {
        return new f_2(activity);
    }
}
