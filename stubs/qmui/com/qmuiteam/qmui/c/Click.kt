// Stand-in for the UI library's Kotlin click extension.
package com.qmuiteam.qmui.c

import android.view.View

fun View.b(block: (View) -> Unit) = a_2.b(this, block)
