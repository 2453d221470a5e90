/*
 * When created, fetches task info and saves the kmUser it carries into UserInfoStore. It saves
 * only when the response code is 0.
 */
package com.zensator.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.bean.AppVersionBean
import com.zensator.datasource.TaskDataSource
import com.zensator.todo.base.BaseViewModel

class MainViewModel : BaseViewModel() {

    val appVersion = MutableLiveData<AppVersionBean>()

    private val taskRepository = TaskDataSource()

    /**
     * Runs at construction, so every new instance starts this fetch.
     */
    init {
        loadUserInfo()
    }

    private fun loadUserInfo() {
        launchRequest({
             // A null response, nonzero code, null data or null kmUser ends the chain, and nothing
             // is saved.
             taskRepository.fetchTaskInfos()?.takeIf { it.code == 0 }?.data?.let { taskInfo ->
                taskInfo.kmUser?.let { kmUser ->
                    UserInfoStore.saveUserInfo(kmUser)
                }
            }
        }) {
        }
    }


}
