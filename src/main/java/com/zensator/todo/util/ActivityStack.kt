/*
 * Tracks registered activities in one shared list so finishAll can close them together; each
 * activity registers and unregisters itself.
 */
package com.zensator.todo.util

import android.app.Activity
import java.util.LinkedList

//Activity栈，管理所有Activity
object ActivityStack {

    // 队列应该采用 FIFO
    private val activities = LinkedList<Activity>()

    val instance get() = this

    /**
     * 结束所有Activity
     */
    fun finishAll() {
        activities.forEach {
            it.finish()
        }
        // Emptying the list drops references to the finished activities.
        activities.clear() // 清空activities队列
    }

    fun register(activity: Activity) {
        activities.add(activity)
    }

    fun unregister(activity: Activity) {
        activities.remove(activity)
    }

}
