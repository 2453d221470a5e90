/*
 * A vertical layout that gives its first child an elastic overscroll as a nested-scrolling parent.
 * After inflation, the child sits between two blank views of MAX_HEIGHT pixels, and the layout
 * scrolls itself to MAX_HEIGHT so that only the child shows. When a RecyclerView child is dragged
 * by touch past its top or bottom edge, onNestedPreScroll takes the drag and moves this layout by
 * a damped amount, which brings blank space into view. When the drag ends, onStopNestedScroll runs
 * a short animator that eases the scroll offset back to MAX_HEIGHT. The animator is created in
 * onNestedScrollAccepted, and the pre-scroll and stop callbacks both depend on that call coming
 * first.
 */
package com.zensator.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class DampLayout extends LinearLayout implements NestedScrollingParent2 {

    /**
     * Created lazily on the first accepted nested scroll, then reused; the nested-scroll callbacks
     * dereference it without a null check.
     */
    private ReboundAnimator animator = null;
    /**
     * Height of each blank view, and the resting scroll offset at which the child fills the view.
     */
    private static final int MAX_HEIGHT = 1500;

    /**
     * The only constructor takes attributes, as XML inflation does; the blank views are made here
     * but are added only in onFinishInflate.
     */
    public DampLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new View(context);
        footerView = new View(context);
    }

    /**
     * The divisor is one percent of the distance from the resting offset, so resistance grows as
     * the layout is pulled further. At scrollY 1900 the distance is 400, the divisor is 4, and a
     * dy of 20 moves 5. Within 200 pixels of rest the divisor is below 2, so dy passes through
     * unchanged.
     */
    private int damping(int dy) {
        int value = (int) (Math.abs(MAX_HEIGHT - getScrollY()) * 0.01);
        return value >= 2 ? dy / value : dy;
    }

    private View headerView;
    private View footerView;
    private View childView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        childView = getChildAt(0);
        // When a RecyclerView child scrolls and can no longer move up (it is at its top), the
        // layout snaps straight back to the resting offset.
        if (childView instanceof RecyclerView) {
            ((RecyclerView) childView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.e("TAG", "------------->onScrollStateChanged" + newState);
                }

                @Override
                public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    boolean top = recyclerView.canScrollVertically(-1);
                    if (!top) {
                        scrollTo(0, MAX_HEIGHT);
                    }
                    Log.e("TAG", "------------->onScrolled" + dy + "," + top);
                }
            });
        }

        // The header goes in before the child and the footer after it, so the child begins exactly
        // MAX_HEIGHT pixels down.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MAX_HEIGHT);
        addView(headerView, 0, params);
        addView(footerView, getChildCount(), params);

        // Scrolling from 0 by MAX_HEIGHT hides the header and leaves the child in view.
        scrollBy(0, MAX_HEIGHT);
        Log.e("TAG", "------------->onFinishInflate");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The child's layout height is set to this layout's measured height, so it is as tall as
        // the visible area between the blank views.
        ViewGroup.LayoutParams params = childView.getLayoutParams();
        params.height = getMeasuredHeight();
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Log.e("TAG", "------------->onNestedPreScroll:" + dy + "," + type);

        // Stops ancestors from intercepting touch events while this layout handles the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Only finger drags are handled here; fling steps pass through untouched.
        if (type == ViewCompat.TYPE_TOUCH) {
            boolean out = dy > 0 && getScrollY() < MAX_HEIGHT;//向上滑动且没有到header底部
            boolean in = dy < 0 && !target.canScrollVertically(-1);//向下滑动
            boolean hold = dy < 0 && getScrollY() > MAX_HEIGHT;//向下滑动但没有到中间
            boolean outSide = dy > 0 && !target.canScrollVertically(1);//向上滑动
            // Any of the four cases means the drag belongs to the layout. For example, a list at
            // its top being dragged down pulls the header into view.
            if (out || in || hold || outSide) {
                // A rebound that is still running is paused so that its updates do not fight the
                // drag offset.
                if (animator.isStarted()) {
                    animator.pause();
                }
                scrollBy(0, damping(dy));
                if (animator.isPaused()) {
                    //if has pause, cancel it, because need animate from current position
                    animator.cancel();
                }
                // The whole dy is reported as consumed so the list does not also scroll, even
                // though the layout itself moved only the damped amount.
                consumed[1] = dy;
            }
            adjust(dy, target);
        }

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        getParent().requestDisallowInterceptTouchEvent(true);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            Log.e("TAG", "------------->return:" + getScrollY() + "," + Math.ceil(getScrollY())+","+dyConsumed);
        }
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        Log.e("TAG", "------------->onNestedScrollAccepted" + target);
        if (animator == null) {
            animator = new ReboundAnimator();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        Log.e("TAG", "------------->onStartNestedScroll" + type + "," + target.canScrollVertically(-1) + "," + axes + "," + getScrollY());
        // Only touch scrolls from a RecyclerView that sits at its top or bottom edge are accepted.
        // A list in mid-content can scroll both ways, so this returns false and the layout stays
        // out of it.
        return type == ViewCompat.TYPE_TOUCH && (!target.canScrollVertically(-1) || !target.canScrollVertically(1)) && target instanceof RecyclerView;
    }


    private boolean isFirstRunAnim = false;

    private void adjust(int dy, View target) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        isFirstRunAnim = false;
        Log.e("TAG", "------------->onStopNestedScroll");
        // Any offset left by the drag is animated back to MAX_HEIGHT.
        if (getScrollY() != MAX_HEIGHT) {
            animator.startOfFloat(target, getScrollY());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // The clamp keeps the offset between 0, where the header top shows, and 3000, which is
        // twice MAX_HEIGHT and where the footer bottom shows. A request for 3200 lands at 3000.
        if (y < 0) {
            y = 0;
        } else if (y > 3000) {
            y = 3000;
        }
        super.scrollTo(x, y);
    }

    /**
     * A ValueAnimator whose every frame scrolls the layout to the animated value.
     */
    private class ReboundAnimator extends ValueAnimator {
        private View target;

        private void init() {
            // 260 ms with deceleration, so the rebound starts fast and settles into place.
            setInterpolator(new DecelerateInterpolator());
            setDuration(260);
            addUpdateListener(new AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) getAnimatedValue();
                    Log.e("TAG", "------------->onAnimationUpdate" + value);
                    // The float value is truncated to whole pixels before scrolling.
                    scrollTo(0, (int) value);
                }

            });
        }

        /**
         * When touch point up, target rebounds to initial state.
         */
        private void startOfFloat(View target, float from) {
            // Each call restarts the animation from the current offset toward the resting offset.
            setFloatValues(from, MAX_HEIGHT);
            this.target = target;
            start();
            Log.e("TAG", "------------->start");
        }



        private ReboundAnimator() {
            super();
            init();
        }
    }
}
