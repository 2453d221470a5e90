/*
 * Groups a day record, a user and a task list, each nullable, and answers lookups and checks over
 * that task list.
 */
package com.zensator.baselib.bean

data class KmTaskCenterBean(
    val dayRecord: KmDayRecordBean?,
    val kmUser: KmUserInfo?,
    val taskList: List<KmTaskInfo>?
) {
    /**
     * Returns the first task whose taskCode equals taskId, or null when the list is null or
     * nothing matches.
     */
    fun getTaskById(taskId: String?): KmTaskInfo? {
        taskList?.let {
            it.forEach {
                if (it.taskCode == taskId) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * 任务中心宝箱任务是否可完成
     *
     * 需要任务 100100、100101、100102、100103
     */
    fun isOpenBoxTaskEnable(): Boolean {
        // Counts matches down from 4 without checking for duplicates, so two 100100 entries plus
        // 100101 and 100102 also reach zero.
        var num = 4
        taskList?.let {
            it.forEach {
                if (it.taskCode == "100100" || it.taskCode == "100101" || it.taskCode == "100102" || it.taskCode == "100103") {
                    num--
                }
            }
        }
        return num == 0
    }

    /**
     * 任务中心活跃任务是否可完成
     *
     * 需要任务 100201、100202、100203
     */
    fun isActiveTaskEnable(): Boolean {
        // Same countdown as above, starting from 3 for the three active codes.
        var num = 3
        taskList?.let {
            it.forEach {
                if (it.taskCode == "100201" || it.taskCode == "100202" || it.taskCode == "100203") {
                    num--
                }
            }
        }
        return num == 0
    }
}
