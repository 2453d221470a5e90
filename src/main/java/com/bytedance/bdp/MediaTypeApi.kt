/*
 * Starts a system picker or camera activity, waits for its result through a listener registered
 * with the ActivityLifecycleHandler service, copies what was chosen into the activity's cache
 * folder and reports the new paths. Each method builds its intent from supportType, registers a
 * one-shot listener filtered by its own request code, then starts the activity. The listener
 * removes itself on the first matching result, and it is also removed when starting throws.
 */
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
 * Lets the user pick videos and images from the album or take them with the camera. What was
 * chosen is copied into the app's cache and the paths handed to the callback as a list.
 */
open class MediaTypeApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    /**
     * [supportType]: bit 1 camera, bit 2 album (3 lets the user choose); [maxDuration] in seconds
     * limits a recording.
     */
    fun chooseVideo(supportType: Int, maxDuration: Int, callback: VideoChooser.Callback<List<*>>) {
        val activity: Activity? = context.currentActivity
        // Without a foreground activity there is nothing to start the picker from, so the call
        // fails at once and no listener is registered.
        if (activity == null) {
            callback.onFailed(VideoChooser.CODE_FAIL, "activity is null")
            return
        }
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/*")
        val record = Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDuration)
        // Any value other than 1 or 2 shows a chooser; for 3 the user gets the album pick with the
        // recorder offered as an extra choice.
        val intent = when (supportType) {
            1 -> record
            2 -> pick
            else -> Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(record))
        }
        // May be null, in which case the listener is neither added nor removed.
        val lifecycle = context.getService(ActivityLifecycleHandler::class.java)
        val listener = object : ActivityResultListener {
            private var handled = false

            override fun isHandled(): Boolean = handled

            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                // Results for other request codes are left unclaimed by returning false, so the
                // listeners of other flows can take them.
                if (requestCode != REQUEST_CODE) return false
                handled = true
                lifecycle?.removeResultListener(this)
                val uri = intent?.data
                when {
                    // Order matters: a cancel is reported even when data came back, and only an OK
                    // result that carries a URI reaches the copy.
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
        // Registered before the activity starts, so a result can never arrive while no listener is
        // in place.
        lifecycle?.addResultListener(listener)
        try {
            activity.startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "chooseVideo", e)
            // Starting failed, for example because no activity handles the intent; the listener is
            // taken back so it does not linger, and the caller gets a failure.
            lifecycle?.removeResultListener(listener)
            callback.onFailed(VideoChooser.CODE_FAIL, "no app can choose a video")
        }
    }

    /**
     * Lets the user pick up to [count] images from the album or take a photo ([supportType] as for
     * videos). The images are copied into the cache; the callback gets their paths as a list, or
     * code 3 with "cancel" when the user cancelled or with why nothing could be read.
     */
    fun chooseImage(supportType: Int, count: Int, callback: MediaFileApi.ResultCallback<Any>) {
        val activity: Activity? = context.currentActivity
        if (activity == null) {
            callback.onFailed(VideoChooser.CODE_FAIL, "activity is null")
            return
        }
        // Multiple selection is requested only when more than one image is wanted; count 1 gives a
        // single pick.
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val intent = when (supportType) {
            1 -> capture
            2 -> pick
            else -> Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
        }
        val lifecycle = context.getService(ActivityLifecycleHandler::class.java)
        val listener = object : ActivityResultListener {
            private var handled = false

            override fun isHandled(): Boolean = handled

            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                if (requestCode != IMAGE_REQUEST_CODE) return false
                handled = true
                lifecycle?.removeResultListener(this)
                if (resultCode != Activity.RESULT_OK) {
                    // For images a cancel is a plain failure with the message "cancel".
                    callback.onFailed(VideoChooser.CODE_FAIL, "cancel")
                    return true
                }
                val paths = ArrayList<String>()
                val clip = intent?.clipData
                // A multiple pick arrives as clip data and items past count are dropped, so
                // picking 5 with count 3 copies only the first 3; an item that fails to copy is
                // skipped.
                if (clip != null) {
                    for (i in 0 until minOf(clip.itemCount, count)) {
                        copyToCache(activity, clip.getItemAt(i).uri, ".jpg")?.let { paths.add(it) }
                    }
                } else {
                    // A single pick gives a URI, and a camera that returns only a small bitmap in
                    // the "data" extra has it written as a JPEG at quality 90. Both are checked,
                    // so one result can add two paths.
                    intent?.data?.let { uri -> copyToCache(activity, uri, ".jpg")?.let { paths.add(it) } }
                    (intent?.extras?.get("data") as? android.graphics.Bitmap)?.let { bitmap ->
                        val dest = File(activity.cacheDir, "choose_image_" + System.currentTimeMillis() + ".jpg")
                        dest.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
                        paths.add(dest.absolutePath)
                    }
                }
                // The call fails only when nothing at all could be copied; a partial success still
                // reports the paths that worked.
                if (paths.isEmpty()) callback.onFailed(VideoChooser.CODE_FAIL, "No valid result") else callback.onSuccess(paths)
                return true
            }
        }
        lifecycle?.addResultListener(listener)
        try {
            activity.startActivityForResult(intent, IMAGE_REQUEST_CODE)
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "chooseImage", e)
            lifecycle?.removeResultListener(listener)
            callback.onFailed(VideoChooser.CODE_FAIL, "no app can choose an image")
        }
    }

    /**
     * Streams the URI's content into a new cache file named from System.nanoTime plus the
     * extension, .mp4 unless a caller passes another. Returns null when the resolver gives no
     * stream or anything throws.
     */
    private fun copyToCache(activity: Activity, uri: Uri, extension: String = ".mp4"): String? {
        return try {
            val dest = File(activity.cacheDir, "choose_media_" + System.nanoTime() + extension)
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
        /**
         * The two request codes differ, so each flow's listener answers only its own activity
         * result.
         */
        private const val REQUEST_CODE = 0x7d01
        private const val IMAGE_REQUEST_CODE = 0x7d02
    }
}
