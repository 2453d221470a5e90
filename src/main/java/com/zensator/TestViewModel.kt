/*
 * View model holding a private counter, with a factory that returns a new TestViewModel whatever
 * modelClass is requested.
 */
package com.zensator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zensator.todo.base.BaseViewModel

class TestViewModel :BaseViewModel(){


    private var counter = 1


    class HotViewModelFactory() : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return TestViewModel() as T
        }
    }

}
