/*
 * Shows short toasts through one lazily created Toast, reusing it so repeated calls replace the
 * text instead of stacking new toasts.
 */
package com.zensator.todo.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * 解决重复弹出多个Toast问题
 */

object ToastUtils {
    private var toast: Toast? = null
    @SuppressLint("ShowToast")
    private fun ensureToast(context: Context) {
        if (toast != null) return
        // Double-checked creation takes the lock only while no toast exists; using the application
        // context avoids holding an activity.
        synchronized(ToastUtils::class.java) {
            if (toast == null) {
                toast = Toast.makeText(context.applicationContext, " ", Toast.LENGTH_SHORT)
            }
        }
    }

    private fun showWithDuration(context: Context, text: String, duration: Int) {
        ensureToast(context)
        toast!!.setText(text)
        toast!!.duration = duration
        toast!!.show()
    }
    fun show(text : String){
        showWithDuration(ContextHolder.getContext(),text,Toast.LENGTH_SHORT)
    }
}
