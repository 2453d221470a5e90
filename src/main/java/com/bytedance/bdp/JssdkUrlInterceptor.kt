package com.bytedance.bdp

import android.webkit.WebResourceResponse
import com.bytedance.bdp.bdpbase.util.FileUtil
import com.tt.miniapp.MiniAppDirs
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapp.util.MimeTypeUtil
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException

class JssdkUrlInterceptor : WebInterceptor {

    /**
     * Judge if can intercept
     *
     * @param urlString url
     * @return if can intercept
     */
    override fun canIntercept(urlString: String): Boolean {
        return urlString.startsWith("ttjssdk://")
    }

    /**
     * Intercept request
     *
     * @param urlString url
     * @return WebResourceResponse
     */
    override fun interceptRequest(urlString: String): WebResourceResponse {
        val jssdkPath = urlString.substring("ttjssdk://".length)
        TimeLogger.getInstance().logTimeDuration("AppbrandWebviewClient_jssdkStartLoad1" + jssdkPath)
        var bytes: ByteArray? = ByteArray(0)
        val appbrandContext = AppbrandContext.getInst()
        val jssdkDir = MiniAppDirs.getJssdkDir(appbrandContext.currentActivity)
        val miniAppFile = File(jssdkDir, jssdkPath)
        // Both checks are needed, because a name such as ../a.js can exist outside the directory;
        // isInsideDir sends it to the not-found branch.
        if (isInsideDir(File(jssdkDir, "."), miniAppFile) && miniAppFile.exists()) {
            bytes = FileUtil.readBytes(miniAppFile.absolutePath)
        } else {
            TimeLogger.getInstance().logError("AppbrandWebviewClient_ttjssdk_filenotfound1", jssdkPath, miniAppFile.absolutePath)
            AppBrandLogger.d("AppbrandWebviewClient", "Intercept file not exist1 : " + miniAppFile.absolutePath)
        }
        // A null read falls back to empty bytes, so a response is always built.
        if (bytes == null) {
            bytes = ByteArray(0)
            TimeLogger.getInstance().logError("AppbrandWebviewClient_ttjssdk_file_empty", jssdkPath, miniAppFile.absolutePath)
        }
        val mimeType = MimeTypeUtil.getMimeType(jssdkPath)
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        val webResourceResponse = WebResourceResponse(mimeType, "UTF-8", byteArrayInputStream)
        return webResourceResponse
    }

    /**
     * Walks up one parent at a time from the file's canonical path and returns true if it reaches
     * the canonical directory; a canonicalization IOException counts as outside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            val base = dir.canonicalFile
            var current: File? = file.canonicalFile
            while (current != null) {
                if (current == base) {
                    return true
                }
                current = current.parentFile
            }
            false
        } catch (e: IOException) {
            false
        }
    }
}
