/*
 * Both calls answer through a callback rather than a return value, so an implementation may reply
 * later. Each callback has three outcomes: success, a failure with a code and message, or an error
 * carrying the exception.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Service of an app that reads and sets the screen orientation of its game (1 portrait,
 * 2 landscape). Failures carry a code: 1 bad value, 2 unknown, 3 no activity.
 */
abstract class AbsOrientationApi(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    abstract fun getOrientation(callback: QueryCallback<Int>)

    /**
     * SetCallback carries no value, only the outcome.
     */
    abstract fun setOrientation(orientation: Int, callback: SetCallback)

    interface QueryCallback<T> {
        fun onSuccess(value: T)

        fun onFailed(code: Int, msg: String)

        fun onError(e: Throwable)
    }

    interface SetCallback {
        fun onSuccess()

        fun onFailed(code: Int, msg: String)

        fun onError(e: Throwable)
    }
}
