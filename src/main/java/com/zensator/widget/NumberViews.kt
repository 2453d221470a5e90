/*
 * Number helpers for text views: two-decimal formatting and a counting animation.
 */
package com.zensator.widget

import android.animation.ValueAnimator
import android.widget.TextView
import java.util.Locale

/** Two decimals, as money is shown: 12.3f gives "12.30". */
fun format2(value: Float): String = String.format(Locale.US, "%.2f", value)

/**
 * Needs its own JVM name because the top-level format2 compiles to the same signature.
 */
@JvmName("format2Of")
fun Float.format2(): String = format2(this)

/** Counts the text up (or down) from one whole number to another. */
fun TextView.startNumberDanceAnimation(from: Int, to: Number) {
    // toInt truncates, so a target of 12.9 counts up to 12, over 800 ms.
    ValueAnimator.ofInt(from, to.toInt()).apply {
        duration = 800
        addUpdateListener { text = it.animatedValue.toString() }
        start()
    }
}
