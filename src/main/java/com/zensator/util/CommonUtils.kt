/*
 * Extension helpers for dp conversion and resource lookup via the BaseApplication instance;
 * resource lookups fall back to white, 0 or null when that instance is null.
 */
package com.zensator.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.zensator.todo.base.BaseApplication
import com.qmuiteam.qmui.util.d_2

fun Int.dp2px(): Int {
    return d_2.b(BaseApplication.getInstance(), this)
}

fun Float.dp2px(): Float {
    return d_2.a(BaseApplication.getInstance(), this)
}

fun Int.toColorRes(): Int {
    return BaseApplication.getInstance()?.resources?.getColor(this) ?: Color.WHITE
}

fun Int.toDimensionRes(): Int {
    return BaseApplication.getInstance()?.resources?.getDimensionPixelOffset(this) ?: 0
}

fun Int.toDrawableRes(): Drawable? {
    return BaseApplication.getInstance()?.resources?.getDrawable(this)
}

/**
 * Named dpToPx for Java callers; gives the same result as the Int extension.
 */
@JvmName("dpToPx")
fun dp2px(dp: Int): Int = dp.dp2px()
