/*
 * Keeps one process-wide list of subscribers and calls each one, in subscription order, on the
 * thread that posts the event.
 */
package com.bytedance.ies.xbridge.event

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the events the host posts to the bridges that listen for them.
 */
object EventCenter {

    interface Subscriber {
        fun onReceiveEvent(event: BridgeEvent)
    }

    /**
     * Copy-on-write means a subscribe made during postEvent does not change the delivery already
     * under way.
     */
    private val subscribers = CopyOnWriteArrayList<Subscriber>()

    @JvmStatic
    fun subscribe(subscriber: Subscriber) {
        // addIfAbsent skips a subscriber already in the list, so subscribing twice still delivers
        // only once.
        subscribers.addIfAbsent(subscriber)
    }

    @JvmStatic
    fun postEvent(event: BridgeEvent) {
        for (subscriber in subscribers) {
            subscriber.onReceiveEvent(event)
        }
    }
}
