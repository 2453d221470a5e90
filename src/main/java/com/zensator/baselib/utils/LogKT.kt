/*
 * Runs logging blocks only while the compile-time canlog flag is true.
 */
package com.zensator.baselib.utils

const val canlog = false;
fun ifCanlog(function: () -> Unit) {
    if (canlog) function.invoke();
}
