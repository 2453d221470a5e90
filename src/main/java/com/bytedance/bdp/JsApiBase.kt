package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Each event method, except setMuted, reports back through the TaskCallback2 it is given.
 */
abstract class JsApiBase(provider: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(provider) {
    abstract fun onProgress(current:Int, total:Int, taskCallback2: TaskCallback2)

    abstract fun onStop(taskCallback2: TaskCallback2)

    abstract fun onMessage(message:String, taskCallback2: TaskCallback2)

    abstract fun setMuted(muted:Boolean)

    abstract fun setLooping(loop:Boolean, taskCallback2: TaskCallback2)

    abstract fun onError(taskCallback2: TaskCallback2)
}
