/*
 * Reports three analytics events through MobclickAgent using the application from BaseApplication.
 * Each event carries the oaid read from UserInfoStore at call time, and the click event also
 * carries the task code. The methods share no state and may be called in any order.
 */
package com.zensator.analytics

import com.zensator.baselib.constant.UserInfoStore
import com.zensator.todo.base.BaseApplication
import com.umeng.analytics.MobclickAgent

/**
 * 友盟统计
 */
object UmengTracker {
    /**
     * 任务页面开始
     */
    fun trackTaskStart() {
        val oaid: String = UserInfoStore.getOaid()
        MobclickAgent.onEvent(BaseApplication.get_app(), "task_page_start",
                mapOf("oaid" to oaid))
    }

    /**
     * 任务页面暂停
     */
    fun trackTaskPause() {
        val oaid: String = UserInfoStore.getOaid()
        MobclickAgent.onEvent(BaseApplication.get_app(), "task_page_pause",
                mapOf("oaid" to oaid))
    }

    /**
     * 任务 item 点击
     * @param taskCode 任务代码
     */
    fun trackTaskClick(taskCode: String) {
        val oaid: String = UserInfoStore.getOaid()
        MobclickAgent.onEvent(BaseApplication.get_app(), "task_click_event",
                mapOf("oaid" to oaid, "taskCode" to taskCode))
    }
}
