/*
 * Gives code that has no Context the application context held by BaseApplication.
 */
package com.zensator.todo.util

import android.content.Context
import com.zensator.todo.base.BaseApplication

object ContextHolder {
    fun getContext(): Context = BaseApplication.context
}
