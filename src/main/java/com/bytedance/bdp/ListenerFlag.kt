/*
 * An abstract handler whose setInteractive may be called from any thread. ResultCallback reports
 * an integer result, a cancel or a failure message.
 */
package com.bytedance.bdp

import androidx.annotation.AnyThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class ListenerFlag(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
    @AnyThread
    abstract fun setInteractive(editable: Boolean)

    interface ResultCallback {
        fun onResult(result: Int)

        fun onCancel()

        fun onFail(errorMsg: String)
    }
}
