/*
 * Asks UserDataSource to log off the account and posts 1 to result when the response code is 200,
 * otherwise 0.
 */
package com.zensator.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.zensator.datasource.UserDataSource
import com.zensator.todo.base.BaseViewModel

class LogOffViewModel : BaseViewModel() {
    private val apiLazy=lazy { UserDataSource() }
    private val api get() = apiLazy.value
    /**
     * No sources are added to this MediatorLiveData, so it acts as plain mutable LiveData.
     */
    val result = MediatorLiveData<Int>()

    fun logOff() {
        launchRequest(
            block = {
                api.logoff2()
            },
            success = {
                if (it?.code == 200) {
                    result.postValue(1)
                } else result.postValue(0)
            },
            error = {
            },
            finish = {
            },
            autoEvent = true
        )
    }
}
