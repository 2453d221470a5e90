/*
 * Abstract context handler whose subclasses implement four path-based operations and one
 * error-code handler, each reporting through a TaskCallback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class FileOperationContext(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {



    abstract fun onOperationA(path: String, callback: TaskCallback)

    abstract fun onOperationB(path: String, callback: TaskCallback)

    abstract fun onOperationC(path: String, callback: TaskCallback)

    abstract fun onOperationD(path: String, callback: TaskCallback)

    /**
     * Receives an integer error code instead of a path and reports through the same callback type.
     */
    abstract fun onErrorCode(errorCode: Int, callback: TaskCallback)

}
