/*
 * Base for job groups: it keeps the given application and a BaseViewModel whose launch runs their
 * work.
 */
package com.zensator.app

import android.app.Application
import com.zensator.todo.base.BaseViewModel

abstract class AbstractJob(private val name: String, application: Application) {
    private val jobList: MutableList<Job> = ArrayList()
    val application: Application

    val viewModel = BaseViewModel()

    init {
        this.application = application
    }
}
