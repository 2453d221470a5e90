/*
 * Takes a screenshot for the bridge call on a background thread and stores it either in the app
 * cache directory or in the shared image gallery. execute only submits captureScreen to the thread
 * service, so results and failures reach the Callback from that worker thread. captureScreen gets
 * a Context from the context provider and captures either the whole activity or a WebView. It then
 * saves the bitmap according to resultType. Each failure branch calls onFailure with code 0 and a
 * message and then returns, so a branch never reports twice.
 */
package com.bytedance.ies.xbridge.mars.runtime.impl

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.webkit.WebView
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.mars.runtime.base.ScreenshotMethodBase
import com.bytedance.ies.xbridge.mars.runtime.model.ScreenshotParams
import com.bytedance.ies.xbridge.mars.runtime.model.ScreenshotResult
import com.bytedance.ies.xbridge.utils.ContextUtils
import com.volcengine.mars.log.MarsLog
import com.volcengine.onekit.OneKit
import com.volcengine.onekit.service.ThreadService
import support.common.util.permission.PermissionHelper
import support.common.util.screenshot.ScreenShotUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ScreenshotMethod : ScreenshotMethodBase() {

    override fun execute(params: ScreenshotParams, callback: ScreenshotMethodBase.Callback, type: XBridgePlatformType) {
        OneKit.getInstance()
            .getService(ThreadService::class.java)
            .name("xbridge requset")
            .submit(Runnable {
                captureScreen(params, callback, type)
            })
    }

    private fun captureScreen(
        params: ScreenshotParams,
        callback: ScreenshotMethodBase.Callback,
        type: XBridgePlatformType
    ) {
        // 检测上下文
        val context = getContextProviderFactory()?.get(Context::class.java)
        if (context == null) {
            callback.onFailure(0, "context is null")
            return
        }
        // Any format value other than "png" selects JPEG.
        val format = if (params.format.equals("png")) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        // Only the target "screen" captures the hosting activity. Every other value captures the
        // WebView taken from the context provider.
        val bitmap = if (params.target.equals("screen")) {
            val activity = ContextUtils.toActivity(context)
            if (activity == null) {
                callback.onFailure(0, "context can not convert to activity")
                return
            }
            ScreenShotUtils.captureActivity(activity)
        } else {
            val webview = getContextProviderFactory()?.get(WebView::class.java)
            if (webview == null) {
                callback.onFailure(0, "webview is null")
                return
            }
            ScreenShotUtils.captureWebView(webview)
        }

        if (bitmap == null) {
            callback.onFailure(0, "screenshot fail")
            return
        }

        if (params.resultType.equals("fileURL")) {
            // The suffix follows the chosen format, so a JPEG capture becomes
            // screenshot_<millis>.jpg inside cacheDir.
            val fileSuffix = if (format == Bitmap.CompressFormat.JPEG) ".jpg" else ".png"
            val outputFile = File(context.cacheDir, createFileName() + fileSuffix)
            val result = if (saveBitmap(outputFile, format, bitmap)) {
                ScreenshotResult().apply {
                    this.path = outputFile.toString()
                }
            } else {
                callback.onFailure(0, "screenshot storage file fail")
                return
            }
            callback.onSuccess(result)
        } else {
            // Any resultType other than "fileURL" inserts the image into the media gallery. That
            // path needs write-external-storage permission to be granted already, because nothing
            // here requests it.
            if (!PermissionHelper.getInstance().checkPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                callback.onFailure(0, "screenshot fail, permission deny")
                return
            }
            // insertImage returns the string URL of the new gallery entry, or null on failure, and
            // that string becomes the result path.
            val path = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap, createFileName(), null
            )
            if (path == null) {
                callback.onFailure(0, "screenshot storage file fail")
                return
            }
            val result = ScreenshotResult().apply {
                this.path = path
            }
            callback.onSuccess(result)
        }
    }

    /**
     * A name is screenshot_ followed by the current epoch time in milliseconds. The caller appends
     * the file suffix.
     */
    private fun createFileName(): String {
        return "screenshot_${System.currentTimeMillis()}"
    }

    /**
     * Writes the bitmap at quality 100, using PNG when format is null. It returns true only if
     * opening the stream and the compress, flush and close calls throw no FileNotFoundException or
     * IOException.
     */
    private fun saveBitmap(
        mCaptureFile: File?,
        format: Bitmap.CompressFormat?,
        bitmap: Bitmap
    ): Boolean {
        try {
            FileOutputStream(mCaptureFile).run {
                if (format != null) {
                    bitmap.compress(format, 100, this)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                }
                flush()
                close()
            }
            MarsLog.b("XScreenshotMethod", "ScreenShotUtils capture screen successful")
            return true
        } catch (e: FileNotFoundException) {
            MarsLog.e(
                "XScreenshotMethod",
                "FileNotFoundException happens when create FileOutputStream for $mCaptureFile"
            )
        } catch (e: IOException) {
            MarsLog.e("XScreenshotMethod", "IOException happens in ScreenShotUtils line: 69")
        }
        return false
    }


}
