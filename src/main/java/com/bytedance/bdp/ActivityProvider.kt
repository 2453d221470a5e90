/*
 * Single-method contract handing out the activity the mini app currently uses.
 */
package com.bytedance.bdp

import androidx.fragment.app.FragmentActivity

/**
 * Gives the activity the mini app is shown in at the moment of asking.
 */
interface ActivityProvider {
    fun getCurrentActivity(): FragmentActivity
}
