/*
 * Runnable that invokes a BaseUiApi with its stored invoke info and sends the result back through
 * the same handler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

internal class ApiResultTask(val handler: BaseUiApi,
                             val apiInvokeInfo: ApiInvokeInfo) : Runnable {

    override fun run() {
        val result = handler.invoke(apiInvokeInfo)
        if (result != null) {
            handler.sendResult(result)
        } else {
            // A null result is not sent, and the task throws on whichever thread runs it.
            throw NullPointerException()
        }
    }
}
