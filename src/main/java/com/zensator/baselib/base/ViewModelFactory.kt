/*
 * Creates each requested ViewModel reflectively through its no-argument constructor, so classes
 * without one fail.
 */
package com.zensator.baselib.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory :  ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = modelClass.newInstance()
}
