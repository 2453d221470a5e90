/*
 * Holds one request's card view, container and API bridge, which are set from outside. Events go
 * to the bridge first; unclaimed scroll updates move a named bottom container. onComplete destroys
 * the view, empties the container and clears the bridge's listeners, but keeps the bridge itself.
 */
package com.bytedance.bdp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.bdp.app.onecard.view.OneCardView

class OneCardViewController : BaseRequestHandler() {

    private var oneCardView: OneCardView? = null
    private var container: ViewGroup? = null
    private var eventHandler: CardApiBridge? = null

    override fun onComplete() {
        oneCardView?.destroy()
        oneCardView = null
        container?.removeAllViews()
        eventHandler?.clearListeners()
    }

    override fun onEvent(eventName: String, params: Bundle?) {
        eventHandler?.let {
            // A true return means the bridge consumed the event, so the scroll handling below is
            // skipped.
            if (it.handleCardEvent(eventName, params)) return
        }

        if (eventName == "update_scroll_change" && params != null) {
            // Returns quietly when there is no card view, no Lynx view or no view with that name.
            val view = oneCardView?.lynxView?.findViewByName<View>("suction_viewport_bottom_container") ?: return
            val height = params.getInt("viewHeight")
            val x = params.getInt("scrollX")
            val y = params.getInt("scrollY")
            // Only scrollY is applied, so scrollY 120 shifts the container down by 120.
            view.translationY = y.toFloat()
        }
    }

    fun setContainer(container: ViewGroup?) {
        this.container = container
    }

    fun setOneCardView(cardView: OneCardView?) {
        this.oneCardView = cardView
    }

    /** Card API calls go out to the open caller's listener through the card's API bridge. */
    fun setStateListener(listener: ApiCallback4) {
        this.eventHandler = CardApiBridge(listener)
    }

    fun setEventHandler(handler: CardApiBridge?) {
        this.eventHandler = handler
    }

    fun getEventHandler(): CardApiBridge? {
        return eventHandler
    }
}
