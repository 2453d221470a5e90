/*
 * EditText that scrolls its own text inside a scrolling parent. onTouchEvent claims each gesture
 * on ACTION_DOWN. On the first move past the touch slop, it keeps the gesture only if the text can
 * scroll that way and otherwise hands it back to the parent. A release that moved past the slop is
 * consumed so it does not act as a tap. SimpleTextWatcher supplies no-op before and on-change
 * callbacks, so subclasses implement only afterTextChanged.
 */
package com.tt.miniapp.feedback.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支持上下滑动的EditText
 */
public class ScrollableEditText extends AppCompatEditText {

    public ScrollableEditText(Context context) {
        super(context);
    }

    public ScrollableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float lastTouchY;
    /**
     * Boxed Boolean: null means no direction has been decided in this gesture; after that it holds
     * whether the text can scroll the way the finger moved.
     */
    private Boolean scrollingVertically;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                // The parent is blocked first, so it cannot take the gesture before a direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollingVertically = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollingVertically == null) {
                    // Positive dy means the finger moved up: a down at 500 and a move to 470 give
                    // dy 30, so canScrollVertically(30) asks whether the text can scroll further
                    // down.
                    int dy = (int) (lastTouchY - ev.getRawY());
                    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(dy) >= touchSlop) {
                        scrollingVertically = canScrollVertically(dy);
                        // If the text cannot scroll that way, the parent may intercept, so a
                        // scrolling container around it moves instead.
                        getParent().requestDisallowInterceptTouchEvent(scrollingVertically);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP measures total travel from the down point; the case has no break but is last,
                // so short releases reach super.
                int dy = (int) (lastTouchY - ev.getRawY());
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(dy) >= touchSlop) {
                    return true; // swallow gesture
                }
        }
        return super.onTouchEvent(ev);
    }

    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
