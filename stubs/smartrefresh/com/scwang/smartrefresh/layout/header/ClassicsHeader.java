// Stand-in for the pull-to-refresh library's (1.x) ClassicsHeader: a header row whose text follows
// the pull: pull to refresh, release to refresh, refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Only a text line, whereas the library's header also shows an arrow, a progress icon and the
 * last-update time.
 */
public class ClassicsHeader extends TextView {
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;

    private static final int HEIGHT_DP = 60;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        setHeight((int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density));
        setState(STATE_PULL);
    }

    public void setState(int state) {
        if (state == STATE_RELEASE) {
            setText("释放立即刷新");
        } else if (state == STATE_REFRESHING) {
            setText("正在刷新...");
        } else {
            setText("下拉可以刷新");
        }
    }
}
