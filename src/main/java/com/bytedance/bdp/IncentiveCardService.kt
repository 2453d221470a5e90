/*
 * A service contract through which the runtime asks the host to display a card over a
 * FragmentActivity and hear back through a Callback.
 */
package com.bytedance.bdp

import androidx.fragment.app.FragmentActivity

/**
 * The host's incentive card: shows the card of the given kind over the activity.
 */
interface IncentiveCardService : BaseService {
    fun showIncentiveCard(activity: FragmentActivity, card: Int, callback: Callback)

    /** Told of the shown card's outcome; a caller that needs none passes an empty one. */
    interface Callback
}
