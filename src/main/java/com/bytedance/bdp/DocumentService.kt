/*
 * Base of the service that opens a document for the running app; the implementation reports
 * success, or a failure code with a message, through the callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * Opens a document of the running app in an app that shows it. Failures by code: 1 no such file,
 * 2 not readable, 3 could not be opened (with a message), 4 unsupported format.
 */
abstract class DocumentService(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    /**
     * fileName and fileType may be null, and only the path is required.
     */
    abstract fun openDocument(filePath: String, fileName: String?, fileType: String?, callback: Callback)

    interface Callback {
        fun onFailed(code: Int, extraMsg: String)

        fun onSuccess()
    }
}
