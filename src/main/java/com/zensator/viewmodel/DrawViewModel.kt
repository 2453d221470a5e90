/*
 * ViewModel that sends two reports through launchRequest, each with a fresh TaskDataSource and an
 * empty result handler; durationLiveData is created lazily and never set here.
 */
package com.zensator.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensator.datasource.TaskDataSource
import com.zensator.todo.base.BaseViewModel
import com.zensator.todo.util.LogUtils2

class DrawViewModel : BaseViewModel() {
    val durationLiveData by lazy {
        MutableLiveData<Int>()
    }

    fun submit() {
        launchRequest({
            TaskDataSource().reportWatchNumber()
        }, {})
    }

    fun reportDuration() {
        LogUtils2.info("TAG", "上报时长")
        launchRequest({
            TaskDataSource().reportWatchTime()
        }, {})
    }
}
