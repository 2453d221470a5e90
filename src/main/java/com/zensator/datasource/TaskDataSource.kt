/*
 * Forwards task-info fetches to mService; both report calls discard the service's response and
 * return Unit.
 */
package com.zensator.datasource

import com.zensator.baselib.http.datasource.BaseDataSource

class TaskDataSource : BaseDataSource() {

    suspend fun fetchTaskInfos() = mService.getQMTaskInfos()


    suspend fun reportWatchNumber() {
        mService.watchNumber()
    }

    suspend fun reportWatchTime() {
        mService.watchTime()
    }




}
