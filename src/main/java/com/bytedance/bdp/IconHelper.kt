/*
 * Loads a bitmap from a URL or a local file and wraps it as an Icon, turning every failure into
 * null.
 */
package com.bytedance.bdp

import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.net.URL

/**
 * Turns a mini app's icon (a local path or an http(s) URL) into a launcher icon. Meant for a
 * worker thread: a URL is fetched in place.
 */
object IconHelper {
    private const val TAG = "IconHelper"

    /** Null when there is no icon or it cannot be read. */
    @JvmStatic
    fun createIcon(icon: String?): Icon? {
        if (icon.isNullOrEmpty()) {
            return null
        }
        return try {
            val bitmap = if (icon.startsWith("http://") || icon.startsWith("https://")) {
                // use closes the stream even when decoding throws. decodeStream gives null for
                // data it cannot decode, which ends as a null icon.
                URL(icon).openStream().use { BitmapFactory.decodeStream(it) }
            } else if (File(icon).exists()) {
                BitmapFactory.decodeFile(icon)
            } else {
                null
            }
            bitmap?.let { Icon.createWithBitmap(it) }
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "load icon failed", e)
            null
        }
    }
}
