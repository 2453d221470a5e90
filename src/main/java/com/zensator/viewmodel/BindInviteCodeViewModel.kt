/*
 * ViewModel exposing only a lazily created LiveData of Any, with no other logic.
 */
package com.zensator.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensator.todo.base.BaseViewModel

class BindInviteCodeViewModel : BaseViewModel(){
    val inviteCodeLiveData by lazy {
        MutableLiveData<Any>()
    }
}
