/*
 * Base of the sub package service. createLoadTask and startLoadTask only forward to the abstract
 * createTask and enqueueTask, so callers first get a task (null meaning no such package) and then
 * queue it.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Service of an app that loads its sub packages on request (loadSubPackage): a task per package,
 * its state told to a listener by task id.
 */
abstract class SubPackageLoader(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    /** A task for the package named (by name or root); null when the app has no such package. */
    abstract fun createTask(name: String, callback: SubPackageListener): SubPackageTask?

    abstract fun enqueueTask(newTask: SubPackageTask)

    fun createLoadTask(name: String, callback: SubPackageListener): SubPackageTask? = createTask(name, callback)

    fun startLoadTask(task: SubPackageTask) = enqueueTask(task)

    /**
     * Told per task how loading goes; progress carries a percent and the bytes loaded against the
     * total.
     */
    interface SubPackageListener {
        fun onLoadSuccess(code: Int)

        fun onLoadFailed(code: Int, errMsg: String)

        fun onLoadProgress(code: Int, progress: Int, loaded: Long, total: Long)
    }
}
