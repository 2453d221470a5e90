package com.zensator.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the work it waits for (requests run on other threads) has come back. */
fun idleMain(rounds: Int = 20) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}
