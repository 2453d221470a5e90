/*
 * Hosts one child as a bottom sheet whose position is the container's own scrollY, which runs from
 * -height (fully hidden) to 0 (fully expanded), with a split stop computed from
 * contentSplitShowLocation. Touches pass through onInterceptTouchEvent and onTouchEvent, which
 * share the pointer fields and gestureState: a press becomes Drag once it passes the touch slop,
 * drag moves are clamped by clampScrollDelta, and release hands the velocity to flingAndSettle.
 * flingAndSettle uses the Scroller only to predict an end position, then picks one of three
 * targets, and computeScroll steps that animation frame by frame until the state returns to Idle.
 * The nested scrolling callbacks move the sheet before or after the child scrolls and settle the
 * same way when the gesture stops. Every position change reaches onScrollChanged, which reports
 * alpha and visible state to the listeners.
 */
package com.tt.miniapp.view.split

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.ViewCompat

/**
 * 只能容纳一个直接子View的容器, 内容从底部滑出,
 * 可停在部分显示位置、完全展开(scrollY 为 0)或完全隐藏(scrollY 为 -height), 支持嵌套滚动。
 */
class XSplitContainer : FrameLayout, NestedScrollingParent2 {

    /**
     * Down is a press not yet past the touch slop, Drag means the sheet follows the finger,
     * Scrolling means a Scroller animation is running; Idle while hidden lets touches fall to the
     * default handling.
     */
    enum class GestureState {
        Idle,Down,Drag,Fling,Scrolling;
    }

    /**
     * Drives the settle animations that computeScroll applies, and in flingAndSettle and
     * onNestedPreFling also serves only to predict where a fling would end before it is aborted.
     */
    private var scroller: Scroller = Scroller(context)
    /**
     * Obtained or cleared each time the gesture enters Drag and recycled on up or cancel, so only
     * moves made while dragging feed the release velocity.
     */
    private var velocityTracker: VelocityTracker? = null
    private var activePointerId = -1
    private var gestureState = GestureState.Idle
    private var touchSlop = 0
    private var maxFlingVelocity = 3000
    /**
     * lastX/lastY hold the previous event's position for per-move Drag deltas; downX/downY hold
     * the press point used to measure the slop while in Down.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * nestedScrolled, flingStarted and lastNestedDy describe one nested touch scroll and are all
     * reset in onStopNestedScroll.
     */
    private var nestedScrolled = false
    private var flingStarted = false
    private var lastNestedDy = 0

    /* 滚动动画时长(毫秒) */
    private val animationDuration = 300

    /* 部分显示位置: 在完全隐藏(0)与完全展开(1)之间按比例线性取值 */
    var contentSplitShowLocation = 1f

    /* 用来监听VisibleState状态的改变 */
    var visibleStateListener : VisibleStateListener?= null

    /**
     * Notifies only on a real change, and posts the call so the listener runs after the current
     * scroll or layout pass, receiving the value captured at change time.
     */
    private var visibleState = VisibleStateListener.VisibleState.Hide
        set(value) {
            if (field != value){
                field = value
                if (visibleStateListener != null) {
                    post {
                        visibleStateListener?.onVisibleStateChanged(value)
                    }
                }
            }
        }

    /* 用来监听滚动位置与内容透明度 */
    var scrollChangeListener : ((paddingScrollView: View, scrollX: Int, scrollY: Int, contentAlpha: Float) -> Unit)? = null

    /**
     * Focusable in touch mode so the focus request on attach succeeds and the back key reaches
     * onKeyUp; the focus highlight is turned off where the API exists.
     */
    constructor(context: Context) : super(context) {
        isFocusableInTouchMode = true
        this.isFocusable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.defaultFocusHighlightEnabled = false
        }
        // Slop and maximum fling velocity are taken from the platform, scaled to the display
        // density.
        touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
        maxFlingVelocity = ViewConfiguration.get(this.context).scaledMaximumFlingVelocity
        ViewConfiguration.get(this.context).scaledMinimumFlingVelocity
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        isFocusableInTouchMode = true
        this.isFocusable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.defaultFocusHighlightEnabled = false
        }
        touchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
        maxFlingVelocity = ViewConfiguration.get(this.context).scaledMaximumFlingVelocity
        ViewConfiguration.get(this.context).scaledMinimumFlingVelocity
    }

    /**
     * Takes focus on attach so key events, the back key above all, are delivered here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestFocus()
        requestFocusFromTouch()
    }

    /**
     * Keeps scrollY + delta within [-height, 0]. Example with height 1000: scrollY -100 and delta
     * 150 returns 100, landing on 0; scrollY -950 and delta -80 returns -50, landing on -1000.
     */
    private fun clampScrollDelta(delta: Int) : Int{
        if (scrollY + delta > 0) {
            return 0 - scrollY
        }
        return if (scrollY + delta < -height) {
            -height - scrollY
        } else delta
    }

    /**
     * A positive velocity means upward, the direction in which scrollY grows. A sheet strictly
     * above the split stop uses the first branch; one at or below it uses the second.
     */
    private fun flingAndSettle(velocityY: Int) {
        if (scrollY > computeSplitOffset())
        {
            // 手势上拉
            val slopOffset = 0 - computeSplitOffset()
            // Simulates the fling from the current position with end positions bounded to
            // ±maxFlingVelocity/2, then aborts at once, so only finalY is used as the predicted
            // resting point.
            scroller.fling(scrollX, scrollY, 0, velocityY, 0, 0, -maxFlingVelocity/2, maxFlingVelocity/2)
            abortScroll()
            //默认上拉准则 初速度通过 Or (初速度不通过 And 当前偏移大于等于 部分暴露偏移 为底数的 1 / 3 )
            if (scroller.finalY < 0 && (scroller.finalY <= computeSplitOffset() || scrollY - computeSplitOffset() < slopOffset / 3))
            {
                scrollToSplit()
            } else {
                scrollToExpanded()
            }
        } else {
            // 手势下拉
            val slopOffset = 0 - -height
            scroller.fling(scrollX, scrollY, 0, velocityY, 0, 0, -maxFlingVelocity/2, maxFlingVelocity/2)
            abortScroll()
            //默认下拉准则 初速度通过 Or (初速度不通过 And 当前负偏移大于等于 屏幕高度 为底数的 1 / 3 )
            if (scroller.finalY < computeSplitOffset() && (scroller.finalY <= -height || computeSplitOffset() - scrollY >= slopOffset / 3))
            {
                scrollToHidden()
            } else {
                scrollToSplit()
            }
        }
    }

    /**
     * Animates the remaining distance to -height over animationDuration; invalidate makes the next
     * draw call computeScroll. If already hidden it returns without touching gestureState.
     */
    private fun scrollToHidden() {
        val slopOffset = -height - scrollY
        if (slopOffset == 0)
            return
        scroller.startScroll(scrollX, scrollY, 0, slopOffset, animationDuration)
        invalidate()
        gestureState = GestureState.Scrolling
    }

    /**
     * Linear between hidden and expanded. Example: height 1000 and location 0.4 give -1000 + 400 =
     * -600; location 1 gives 0, the same as expanded, and location 0 gives -height.
     */
    private fun computeSplitOffset(): Int {
        return  -height + (((0 - -height) * contentSplitShowLocation).toInt())
    }

    /**
     * True whenever any part of the content is on screen, fully expanded included.
     */
    fun isPartiallyShown(): Boolean {
        return scrollY > -height
    }

    /**
     * Called after the child scrolled. A negative dyUnconsumed means the child reached its top and
     * the leftover pull is downward, so the sheet moves down, only for touch scrolls, and never
     * past the bound.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        if (dyConsumed != 0) nestedScrolled = true
        if (dyUnconsumed < 0 && scrollY > -height && type == ViewCompat.TYPE_TOUCH) {
            // When the split stop equals 0, split and expanded coincide, so the bound falls back
            // to -height and the pull can carry the sheet fully down.
            val bound = if (computeSplitOffset() == 0) -height else computeSplitOffset()
            // If this step would pass the bound, scroll exactly onto the bound; otherwise
            // apply the whole unconsumed delta.
            scrollBy(0, if (scrollY + dyUnconsumed < bound) bound - scrollY else dyUnconsumed)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Alpha is 1 - clamp(-t / height). Example with height 1000: t -600 gives 0.4, t 0 gives
        // 1, t -1000 gives 0; a height of 0 reports 0 instead of dividing by zero.
        val touchType = if (t > -height) VisibleStateListener.VisibleState.Show else VisibleStateListener.VisibleState.Hide
        scrollChangeListener ?. invoke(this, l, t,
            if (0 == 0 - -height) 0F //高度为0
            else  (1 - Math.min(1f, Math.max(0f, (-t) / (0 - -height).toFloat())))
        )
        visibleState = touchType
    }

    /**
     * On the first real size the sheet snaps to hidden, since every stop depends on height; a show
     * requested earlier is then posted so it runs after this layout pass.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldh == 0 || oldw == 0) {
            scrollTo(0, -height)
            if(_isInternalShowScheduled){
                post{showWhenLaidOut()}
            }
        }
    }

    //尺寸就绪前请求了显示, 待尺寸确定后再执行
    private var _isInternalShowScheduled = false

    /**
     * Reached when no child took the event or after onInterceptTouchEvent stole it; returning true
     * keeps the rest of the gesture coming here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 完全隐藏且空闲时按默认方式处理
        if (!isPartiallyShown() && gestureState == GestureState.Idle) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                abortScroll()
                // Pressing during an animation stops it where it is and goes straight into Drag,
                // so the sheet can be caught mid-motion without passing the slop again.
                if (gestureState == GestureState.Fling || gestureState == GestureState.Scrolling) {
                    resetVelocityTracker()
                    gestureState = GestureState.Drag
                } else {
                    gestureState = GestureState.Down
                }
                activePointerId = event.getPointerId(event.actionIndex)
                lastY = event.getY(event.actionIndex)
                lastX = event.getX(event.actionIndex)
                downX = lastX
                downY = lastY
                return true
            }
            // The new pointer becomes active and both reference points move to it, so its first
            // move is measured from where it landed.
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = event.getPointerId(event.actionIndex)
                lastY = event.getY(event.actionIndex)
                lastX = event.getX(event.actionIndex)
                downX = lastX
                downY = lastY
            }
            MotionEvent.ACTION_MOVE -> {
                val y: Float
                val x: Float
                // If the active pointer is missing from this event, the primary pointer's
                // coordinates are used instead.
                if (event.findPointerIndex(activePointerId) < 0) {
                    y = event.y
                    x = event.x
                }  else {
                    y = event.getY(event.findPointerIndex(activePointerId))
                    x = event.getX(event.findPointerIndex(activePointerId))
                }
                when (gestureState) {
                    GestureState.Down -> {
                        // A positive offsetY means the finger has moved up from the press point.
                        val offsetY = (downY - y).toInt()
                        val offsetX = (downX - x).toInt()
                        if (isPartiallyShown() && isBeyondTouchSlop(offsetX, offsetY)) {
                            // Upward drags start only while not fully expanded; the whole offset
                            // from the press point is applied, so the distance spent inside the
                            // slop is kept.
                            if (scrollY < 0 && offsetY > 0) {
                                resetVelocityTracker()
                                gestureState = GestureState.Drag
                                scrollBy(0, clampScrollDelta(offsetY))
                            } else if(offsetY < 0){
                                // 子View无法继续向下滚动时才拖动容器
                                val child = getChildAt(0)
                                // A negative direction asks whether the child can still scroll
                                // toward its top; if so, the child keeps the downward gesture.
                                if(child == null || !child.canScrollVertically(offsetY)){
                                    resetVelocityTracker()
                                    gestureState = GestureState.Drag
                                    scrollBy(0, clampScrollDelta(offsetY))
                                }
                            }
                        }
                    }
                    GestureState.Drag -> {
                        velocityTracker?.addMovement(event)
                        // Once dragging, each move scrolls by the delta from the previous event,
                        // clamped to the valid range.
                        scrollBy(0, clampScrollDelta((lastY - y).toInt()))
                    }
                    else -> {
                    }
                }
                lastY = y
                lastX = x
            }
            // When the active pointer lifts, the pointer at index pointerCount - 2 becomes active
            // and lastX/lastY are re-based on it.
            MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    // chooses a new active pointer and adjusts accordingly.
                    val newPointerIndex =  event.pointerCount - 2
                    lastY = event.getY(newPointerIndex)
                    lastX = event.getX(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {

                // Velocity in pixels per second, capped at maxFlingVelocity, then negated because
                // the tracker reports downward finger motion as positive while scrollY grows
                // upward.
                velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                if (gestureState == GestureState.Drag) {
                    flingAndSettle(-(velocityTracker?.yVelocity?.toInt() ?: 0))
                } else {
                    // A press that never became a Drag leaves the sheet where it is.
                    gestureState = GestureState.Idle
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Repeats the press bookkeeping so the container can take a gesture from its child once it
     * passes the slop; from Drag on it returns true and later events go to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 完全隐藏且空闲时按默认方式处理
        if (!isPartiallyShown() && gestureState == GestureState.Idle) {
            return super.onInterceptTouchEvent(ev)
        }
        var intercepted = false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                abortScroll()
                if (gestureState == GestureState.Fling || gestureState == GestureState.Scrolling) {
                    resetVelocityTracker()
                    gestureState = GestureState.Drag
                } else {
                    gestureState = GestureState.Down
                }
                activePointerId = ev.getPointerId(ev.actionIndex)
                lastY = ev.getY(ev.actionIndex)
                lastX = ev.getX(ev.actionIndex)
                downX = lastX
                downY = lastY
                intercepted =
                    gestureState == GestureState.Drag || super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = ev.getPointerId(ev.actionIndex)
                lastY = ev.getY(ev.actionIndex)
                lastX = ev.getX(ev.actionIndex)
                downX = lastX
                downY = lastY
                intercepted =
                    gestureState == GestureState.Drag || super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val x: Float
                val y: Float
                if (ev.findPointerIndex(activePointerId) < 0) {
                    y = ev.y
                    x = ev.x
                } else {
                    y = ev.getY(ev.findPointerIndex(activePointerId))
                    x = ev.getX(ev.findPointerIndex(activePointerId))
                }
                if (gestureState == GestureState.Down) {
                    val offsetY = (downY - y).toInt()
                    val offsetX = (downX - x).toInt()
                    // Unlike onTouchEvent, any direction past the slop starts a drag here as long
                    // as the sheet is not fully expanded; at 0 the child keeps the gesture and
                    // nested scrolling takes over.
                    if (isPartiallyShown() && isBeyondTouchSlop(
                            offsetX,
                            offsetY
                        ) && scrollY < 0
                    ) {
                        resetVelocityTracker()
                        gestureState = GestureState.Drag
                        scrollBy(0, clampScrollDelta(offsetY))
                    }
                }
                lastY = y
                lastX = x
                intercepted =
                    gestureState == GestureState.Drag || super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (ev.getPointerId(ev.actionIndex) == activePointerId) {
                    // chooses a new active pointer and adjusts accordingly.
                    val newPointerIndex = ev.pointerCount - 2
                    lastY = ev.getY(newPointerIndex)
                    lastX = ev.getX(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
                intercepted =
                    gestureState == GestureState.Drag || super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A press that never dragged goes back to Idle; a Drag is left for onTouchEvent to
                // settle.
                if (gestureState == GestureState.Down) {
                    gestureState = GestureState.Idle
                }
                intercepted =
                    gestureState == GestureState.Drag || super.onInterceptTouchEvent(ev)
            }
            else -> {
                intercepted =
                    gestureState == GestureState.Drag || super.onInterceptTouchEvent(ev)
            }
        }
        return intercepted
    }

    /**
     * Compares squared distances, so no square root is needed. Example: dx 3 and dy 4 give 25, not
     * beyond a slop of 8 (64).
     */
    private fun isBeyondTouchSlop(dx: Int, dy: Int): Boolean {
        val distance = dy * dy + dx * dx
        return distance > touchSlop * touchSlop
    }

    private fun resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        } else {
            velocityTracker!!.clear()
        }
    }

    /**
     * Same pattern as scrollToHidden, with the split stop as target.
     */
    private fun scrollToSplit() {
        val slopOffset: Int = computeSplitOffset() - scrollY
        if (slopOffset == 0)
            return
        scroller.startScroll(scrollX, scrollY, 0, slopOffset, animationDuration)
        invalidate()
        gestureState = GestureState.Scrolling
    }

    /**
     * Same pattern again, with 0, fully expanded, as target.
     */
    private fun scrollToExpanded() {
        val slopOffset: Int = 0 - scrollY
        if (slopOffset == 0)
            return
        scroller.startScroll(scrollX, scrollY, 0, slopOffset, animationDuration)
        invalidate()
        gestureState = GestureState.Scrolling
    }

    /**
     * abortAnimation moves the Scroller to its final values but does not scroll the view, which
     * stays where the last computeScroll left it.
     */
    private fun abortScroll() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
    }

    /**
     * The other ViewGroup addView overloads funnel into this one, so a second child throws
     * whichever is called.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount > 0) {
            throw IllegalStateException("XSplitContainer can host only one direct child")
        }
        super.addView(child, index, params)
    }

    /**
     * Called during drawing: while the Scroller runs, its current position is applied and
     * postInvalidate asks for the next frame; once it has finished, a Scrolling state returns to
     * Idle.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val y: Int = scroller.currY
            val x: Int = scroller.currX
            if (gestureState == GestureState.Fling && y > 0) {
                abortScroll()
                scrollTo(x, 0)
                gestureState = GestureState.Idle
            } else if (gestureState == GestureState.Fling && scroller.startY > computeSplitOffset() && y < computeSplitOffset()) {
                abortScroll()
                scrollTo(x, computeSplitOffset())
                gestureState = GestureState.Idle
            } else {
                scrollTo(x, y)
            }
            postInvalidate()
        } else if (gestureState == GestureState.Fling || gestureState == GestureState.Scrolling) {
            gestureState = GestureState.Idle
        }
    }

    /**
     * Stops any running animation first so the hide starts from the current position.
     */
    fun hide() {
        abortScroll()
        scrollToHidden()
    }

    /**
     * Without a size no stop can be computed, so the request is recorded and onSizeChanged posts
     * this call again once the view has dimensions.
     */
    fun showWhenLaidOut(){
        if(height == 0 || width == 0){
            _isInternalShowScheduled = true
            return
        }
        _isInternalShowScheduled = false
        abortScroll()
        scrollToSplit()
    }

    /**
     * Back while any part is shown animates to hidden and consumes the key; this relies on the
     * focus taken on attach.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isPartiallyShown()) {
            scrollToHidden()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    /**
     * Marks the fling so onStopNestedScroll does not settle a second time. While not expanded, an
     * upward fling predicted to pass 0 goes to super so the child can fling its content; every
     * other fling settles the sheet and is consumed.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        flingStarted = true
        return if (scrollY < 0) {
            if (velocityY > 0) {
                scroller.fling(scrollX, scrollY, 0, velocityY.toInt(), 0, 0, -maxFlingVelocity/2, maxFlingVelocity/2)
                val finalY = scroller.finalY
                scroller.abortAnimation()
                if (finalY > 0) return super.onNestedPreFling(target, velocityX, velocityY)
            }
            flingAndSettle(velocityY.toInt())
            true
        } else {
            super.onNestedPreFling(target, velocityX, velocityY)
        }
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Saved for onStopNestedScroll, which settles from the last delta when no fling follows.
        lastNestedDy = dy
        // Before the child scrolls, upward movement expands the sheet first. Example: scrollY -30
        // and dy 50 consume 30, reaching 0, and the child receives the remaining 20.
        if (dy > 0 && scrollY < 0) {
            val slopOffset = if (scrollY + dy > 0) 0 - scrollY else dy
            consumed[1] = slopOffset
            scrollBy(0, slopOffset)
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {}

    /**
     * Only touch-driven nested scrolls are accepted, so the child's own non-touch fling scrolling
     * is not followed.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return type == ViewCompat.TYPE_TOUCH
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        if (nestedScrolled && !flingStarted && type == ViewCompat.TYPE_TOUCH) {
            // A touch nested scroll that ended without a fling is settled from the last pre-scroll
            // delta scaled by 60, a rough velocity; dy > 0 (content moving up) gives a positive
            // value, so settling treats it as an upward gesture.
            flingAndSettle(lastNestedDy * 60)
        }
        // Clearing all three here lets each nested gesture start from a clean state.
        nestedScrolled = false
        lastNestedDy = 0
        flingStarted = false
    }


}
