package com.bytedance.bdp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.tt.miniapphost.AppBrandLogger
import java.io.File

/**
 * Lets the user pick a video from the album or record one with the camera. The chosen video is
 * copied into the app's cache and its path handed to the callback as a one-item list.
 */
open class MediaTypeApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    /**
     * [supportType]: bit 1 camera, bit 2 album (3 lets the user choose); [maxDuration] in seconds
     * limits a recording.
     */
    fun chooseVideo(supportType: Int, maxDuration: Int, callback: VideoChooser.Callback<List<*>>) {
        val activity: Activity? = context.currentActivity
        if (activity == null) {
            callback.onFailed(VideoChooser.CODE_FAIL, "activity is null")
            return
        }
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*")
        val record = Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration)
        val intent = when (supportType) {
            1 -> record
            2 -> pick
            else -> Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(record))
        }
        val lifecycle = context.getService(ActivityLifecycleHandler::class.java)
        val listener = object : ActivityResultListener {
            private var handled = false

            override fun isHandled(): Boolean = handled

            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                if (requestCode != REQUEST_CODE) return false
                handled = true
                lifecycle?.removeResultListener(this)
                val uri = intent?.data
                when {
                    resultCode != Activity.RESULT_OK -> callback.onFailed(VideoChooser.CODE_CANCEL, "cancel")
                    uri == null -> callback.onFailed(VideoChooser.CODE_FAIL, "No valid result")
                    else -> {
                        val path = copyToCache(activity, uri)
                        if (path == null) callback.onFailed(VideoChooser.CODE_FAIL, "can not read the video")
                        else callback.onSuccess(listOf(path))
                    }
                }
                return true
            }
        }
        lifecycle?.addResultListener(listener)
        try {
            activity.startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "chooseVideo", e)
            lifecycle?.removeResultListener(listener)
            callback.onFailed(VideoChooser.CODE_FAIL, "no app can choose a video")
        }
    }

    private fun copyToCache(activity: Activity, uri: Uri): String? {
        return try {
            val dest = File(activity.cacheDir, "choose_video_" + System.currentTimeMillis() + ".mp4")
            activity.contentResolver.openInputStream(uri)?.use { input ->
                dest.outputStream().use { input.copyTo(it) }
            } ?: return null
            dest.absolutePath
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "copyToCache", e)
            null
        }
    }

    companion object {
        private const val TAG = "MediaTypeApi"
        private const val REQUEST_CODE = 0x7d01
    }
}
