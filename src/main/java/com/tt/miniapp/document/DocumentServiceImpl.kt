/*
 * Opens a file in an outside viewer. It resolves the path through FileOperator, checks that the
 * file exists and can be read, maps its type to a MIME type from a fixed table, and starts an
 * ACTION_VIEW intent for it. Failures reach the callback as codes: 1 for a missing file, 2 for an
 * unreadable one, 4 for an unsupported type, and 3 when building or starting the intent throws.
 * Otherwise onSuccess is called.
 */
package com.tt.miniapp.document

import android.content.Intent
import com.bytedance.bdp.BdpCommonUtils
import com.bytedance.bdp.DocumentService
import com.bytedance.bdp.FileOperator
import com.bytedance.bdp.appbase.base.BaseContext
import java.io.File
import java.util.Locale

/**
 * Opens office documents and PDFs of the app's file system with the app the system picks for
 * their type.
 */
class DocumentServiceImpl(context: BaseContext) : DocumentService(context) {
    private val mimeTypes = mapOf(
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "pdf" to "application/pdf"
    )

    override fun openDocument(filePath: String, fileName: String?, fileType: String?, callback: Callback) {
        val realPath = context.getService(FileOperator::class.java).getRealPath(filePath)
        val file = File(realPath)
        if (!file.exists()) {
            callback.onFailed(1, "no such file")
            return
        }
        if (!file.canRead()) {
            callback.onFailed(2, "permission denied")
            return
        }
        // The given type wins over the file's extension.
        val type = (fileType?.takeIf { it.isNotEmpty() } ?: file.extension).lowercase(Locale.ROOT)
        val mimeType = mimeTypes[type]
        if (mimeType == null) {
            callback.onFailed(4, "unsupported format $type")
            return
        }
        val activity = context.currentActivity
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The current activity is preferred, so the viewer opens in its task. Without one, the
            // application context is used, and that context needs FLAG_ACTIVITY_NEW_TASK to start
            // an activity.
            val appContext = activity ?: context.applicationContext
            intent.setDataAndType(BdpCommonUtils.getFileUri(appContext, intent, file), mimeType)
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            appContext.startActivity(intent)
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onFailed(3, e.message ?: "open document fail")
        }
    }
}
