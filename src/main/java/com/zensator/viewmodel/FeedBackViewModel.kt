/*
 * Sends the user's feedback text and contact to UserDataSource and reports the outcome on result.
 * It posts 1 when the response code is 0 and 0 otherwise.
 */
package com.zensator.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensator.datasource.UserDataSource
import com.zensator.todo.base.BaseViewModel

class FeedBackViewModel : BaseViewModel() {
    /**
     * Lazy, so the data source is created on the first submit rather than with the view model.
     */
    private val apiLazy=lazy { UserDataSource() }
    private val api get() = apiLazy.value

    val result = MutableLiveData<Int>()

    fun submitFeedback(desc: String, contact: String) {
        // The error and finish handlers are empty, so a failed request posts nothing to result.
        launchRequest(
            block = { api.feedBack2(desc, contact) },
            success = {
                if (it?.code == 0) {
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
