/*
 * Top-level shortcuts that send any text to ToastUtils' single reused toast.
 */
package com.zensator.todo.util

/**
 * 调用：show("")
 * 重复调用toast不影响时间问题
 */
fun show(text: String) {
    ToastUtils.show(text)
}

@JvmName("showText")
fun String.show() = show(this)
