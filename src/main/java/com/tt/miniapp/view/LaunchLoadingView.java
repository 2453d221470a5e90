/*
 * A full-screen white cover built in code, with the title at the top, a spinner in the middle and
 * a notice at the bottom. attach fills the title from the running app's info, and hideNotice takes
 * the bottom text away. dismiss removes the cover from its parent and then runs a follow-up
 * action. The start time given to setLoadStartTime is only stored.
 */
package com.tt.miniapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.TimeMeter;

/**
 * The screen shown while an app launches: its name over a spinner, with a notice under it
 * until hidden. dismiss removes it.
 */
public class LaunchLoadingView extends FrameLayout {
    private final TextView title;
    private final TextView notice;
    private TimeMeter loadStartTime;

    public LaunchLoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Being clickable, the cover takes every touch, so the page underneath gets no taps while
        // loading.
        setClickable(true);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        notice = new TextView(context);
        notice.setGravity(Gravity.CENTER);
        notice.setText("Loading…");
        ProgressBar spinner = new ProgressBar(context);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        addView(spinner, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        addView(notice, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    /** When the launch began. */
    public void setLoadStartTime(TimeMeter loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    /** Shows the running app's name. */
    public void attach(Activity activity) {
        AppInfoEntity appInfo = AppbrandContext.getInst().getAppInfo();
        // Without app info the title is left empty.
        title.setText(appInfo != null ? appInfo.appName : null);
    }

    public void hideNotice() {
        notice.setVisibility(View.GONE);
    }

    /** Removes the view, then runs the action. */
    public void dismiss(Runnable onDismissed) {
        ViewGroup parent = (ViewGroup) getParent();
        // A view that was never added, or is already removed, is skipped and the action still
        // runs. A null action is allowed.
        if (parent != null) {
            parent.removeView(this);
        }
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
