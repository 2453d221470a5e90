/*
 * initialBundle may return null, while onCallback always receives a non-null bundle.
 */
package com.bytedance.bdp

import android.os.Bundle

/**
 * One call of a card API through [CardApiBridge]: supplies the request bundle and receives the
 * card's answer.
 */
interface CardListener {
    fun onCallback(bundle: Bundle)

    fun initialBundle(): Bundle?
}
