/*
 * Waits for work that finishes on other threads; each round drains the main looper and then sleeps
 * 20 ms.
 */
package com.zensator.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the work it waits for (requests run on other threads) has come back. */
fun idleMain(rounds: Int = 50) = repeat(rounds) {
    // The default of 50 rounds gives worker threads about one second to answer.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** Runs the main looper until the condition holds, for at most ten seconds. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // A timeout does not throw; the two extra rounds after the loop let the callbacks triggered by
    // the condition run.
    while (!condition() && System.currentTimeMillis() < end) idleMain(1)
    idleMain(2)
}
