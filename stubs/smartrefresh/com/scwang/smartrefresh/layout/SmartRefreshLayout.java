// Stand-in for the pull-to-refresh library's (1.x) SmartRefreshLayout: a layout that hosts one
// content child and a header above it. Pulling down while the content is at its top drags both
// down; letting go past the header's height (or calling autoRefresh) shows the refreshing text and
// calls the refresh listener; finishRefresh springs back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private ClassicsHeader header;
    private OnRefreshListener refreshListener;
    private float downY;
    private boolean dragging;
    private float offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Accepts only a ClassicsHeader, where the library takes any RefreshHeader.
     */
    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Jumps the offset straight to the threshold in one posted step and always answers true,
     * whereas the library animates the pull after a short delay and answers false when a refresh
     * is already running or refreshing is disabled.
     */
    public boolean autoRefresh() {
        post(() -> {
            setOffset(threshold());
            refresh();
        });
        return true;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    private float threshold() {
        return header != null ? header.getMeasuredHeight() : 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight();
            }
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), header.getMeasuredWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(Math.max(0f, (ev.getY() - downY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (offset >= threshold()) {
                    refresh();
                } else {
                    springBack();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                springBack();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setOffset(float value) {
        offset = Math.min(value, threshold() * 2);
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset);
            header.setState(offset >= threshold() ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
        }
    }

    private void refresh() {
        if (header != null) {
            header.setState(ClassicsHeader.STATE_REFRESHING);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * Springs back at once with no finished state, whereas the library's finishRefresh waits
     * briefly, lets the header show a refresh-finished text, then closes.
     */
    public void finishRefresh() {
        springBack();
    }

    private void springBack() {
        offset = 0;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).start();
        }
        if (header != null) {
            header.animate().translationY(0).withEndAction(() -> header.setState(ClassicsHeader.STATE_PULL)).start();
        }
    }
}
