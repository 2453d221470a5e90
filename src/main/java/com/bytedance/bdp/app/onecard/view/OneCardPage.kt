/*
 * Activity that shows a card view handed over through the static pendingView slot. The opener
 * fills the slot before starting the page, onCreate takes the view and clears the slot, and
 * onDestroy destroys the card.
 */
package com.bytedance.bdp.app.onecard.view

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

/**
 * Full-screen page of a card opened without a container: shows the view left in [pendingView]
 * by the opener, and destroys it when the page closes.
 */
class OneCardPage : Activity() {
    companion object {
        @JvmStatic
        var pendingView: OneCardView? = null
    }

    private var cardView: OneCardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = pendingView
        // The slot is cleared at once, so the static field does not keep the view and its context
        // reachable, and a second page cannot pick up the same view.
        pendingView = null
        // With nothing pending, the page closes itself without showing anything.
        if (view == null) {
            finish()
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        cardView = view
        setContentView(view)
    }

    override fun onDestroy() {
        cardView?.destroy()
        cardView = null
        super.onDestroy()
    }
}
