/*
 * Stacks a full-size card container, hidden at first, under a 56 dp float button at the bottom
 * end. Tapping the button asks floatBtnClickToShow and hides the button only when the answer is
 * true. setContent puts one card view in the container and shows it, and the container's Hide
 * state runs dismissOneCard. showFloatBtn undoes setContent and brings the button back.
 */
package com.tt.miniapp.view.split

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The layer a split card lives in over an app's page: a float button that opens the card, and
 * the container the card slides up in. Sliding the card away (or the card closing) dismisses it
 * and brings the float button back.
 */
class XSplitRootView(context: Context) : FrameLayout(context) {
    private val container = XSplitContainer(context)
    private val floatBtn = ImageView(context)

    /** Run when the card goes away. */
    var dismissOneCard: (() -> Unit)? = null

    /** Run when the float button is tapped; true when the card is being opened. */
    var floatBtnClickToShow: (() -> Boolean)? = null

    init {
        container.visibility = View.GONE
        addView(container, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The button is 56 dp square with 16 dp margins and 64 dp below it. At density 3 that is
        // 168 px, 48 px and 192 px.
        val size = (56 * resources.displayMetrics.density).toInt()
        val margin = (16 * resources.displayMetrics.density).toInt()
        // Added after the container, so the button draws above it.
        addView(floatBtn, LayoutParams(size, size, Gravity.END or Gravity.BOTTOM).apply {
            setMargins(margin, margin, margin, margin * 4)
        })
        floatBtn.setOnClickListener {
            // A null callback or a false answer keeps the button shown, so a card that fails to
            // open leaves the button usable.
            if (floatBtnClickToShow?.invoke() == true) {
                floatBtn.visibility = View.GONE
            }
        }
        container.visibleStateListener = object : VisibleStateListener {
            override fun onVisibleStateChanged(state: VisibleStateListener.VisibleState) {
                // A Hide reported while the container is GONE runs nothing, so only the hiding of
                // a visible card dismisses it.
                if (state == VisibleStateListener.VisibleState.Hide && container.visibility == View.VISIBLE) {
                    dismissOneCard?.invoke()
                }
            }
        }
    }

    /** Puts the card's view in the container and slides it up. */
    fun setContent(child: View) {
        // Only one card at a time: any earlier view is removed first.
        container.removeAllViews()
        container.addView(child, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Made visible before showWhenLaidOut, and it must stay visible for a later Hide to count
        // as a dismissal.
        container.visibility = View.VISIBLE
        container.showWhenLaidOut()
    }

    fun setScrollChangeListener(listener: (View, Int, Int, Float) -> Unit) {
        container.scrollChangeListener = listener
    }

    fun setFloatImgUrl(url: String) {
        Glide.with(context).load(url).into(floatBtn)
    }

    /** Hides the card and shows the float button again. */
    fun showFloatBtn() {
        container.hide()
        // The card's view is dropped, so the next setContent starts from an empty container.
        container.removeAllViews()
        container.visibility = View.GONE
        floatBtn.visibility = View.VISIBLE
    }
}
