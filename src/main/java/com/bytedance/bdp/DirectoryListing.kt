/*
 * Lists a directory's entry names for a mini-app path and returns them with a status in a
 * ReadDirResult. It checks the path and its access through the FileOperator service, then lists
 * the real file system directory when the resolved path exists. Otherwise it falls back to
 * StreamLoaderHelper's listing, and returns NO_SUCH_FILE when neither source has the path.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.streamloader.StreamLoaderHelper
import java.io.File

object DirectoryListing {
    @JvmStatic
    fun listDirectory(request: ReadDirRequest): ReadDirResult {
        val dirPath = request.dirPath
        if (TextUtils.isEmpty(dirPath)) {
            return ReadDirResult(FileTaskType.PARAM_ERROR)
        }

        val fileOperator = AppbrandApplicationImpl.getInst().miniAppContext.getService(FileOperator::class.java)
        // Access is checked on the mini-app path before it is resolved, so a path the operator
        // does not know is reported as denied even if it exists.
        if (!fileOperator.hasFile(dirPath)) {
            return ReadDirResult(FileTaskType.READ_PERMISSION_DENIED)
        }

        // The `!!` cannot fail here, because TextUtils.isEmpty returned false and so the path is
        // not null.
        val file = File(fileOperator.getFilePath(dirPath!!))
        if (file.exists()) {
            if (file.isDirectory) {
                // File.list() returns null on an I/O error, and that case still yields SUCCESS
                // with an empty list.
                val fileList = file.list()
                return ReadDirResult(
                    FileTaskType.SUCCESS,
                    fileList?.toList() ?: emptyList(),
                )
            }
            return ReadDirResult(FileTaskType.NOT_DIRECTORY)
        }

        if (StreamLoaderHelper.fileExists(dirPath)) {
            val list = StreamLoaderHelper.listFiles(dirPath)
            // A path that the stream loader says exists but that lists no entries is reported as
            // NO_SUCH_FILE, not as an empty SUCCESS.
            return if (list.isEmpty()) {
                ReadDirResult(FileTaskType.NO_SUCH_FILE)
            } else {
                ReadDirResult(FileTaskType.SUCCESS, list.toList())
            }
        }

        return ReadDirResult(FileTaskType.NO_SUCH_FILE)
    }
}
