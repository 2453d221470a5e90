/*
 * Describes one task by code and condition; taskStatus and remainAdNum stay mutable, and the
 * companion holds the status constants.
 */
package com.zensator.baselib.bean

/**
 * @param remainAdNum   剩余广告可观看数
 */
class KmTaskInfo(
    val conditionUnit: Int,
    val conditionNum: Int,
    val taskCode: String,
    var taskStatus: Int,
    var remainAdNum: Int
) : BaseCustomViewModel() {

    companion object {
        const val TASK_STATUS_UNABLE = 0
        const val TASK_STATUS_NOT = 1
        const val TASK_STATUS_YES = 2
    }
}
