/*
 * Owns a Surface and its SurfaceTexture, releases both once, and counts as valid only while the
 * surface is valid and not yet released.
 */
package com.bytedance.bdp

import android.graphics.SurfaceTexture
import android.view.Surface
import com.tt.miniapphost.AppBrandLogger

/**
 * surface持有者
 */
class SurfaceWrapper(private val surfaceTexture: SurfaceTexture, private val surface: Surface) {
    private val TAG = "SurfaceHolder"
    private var valid = true

    fun isValid(): Boolean {
        return surface.isValid && valid
    }

    fun getSurface() = surface

    fun release(): Boolean {
        var res = true
        try {
            if (!valid) {
                return true
            }
            surface.release()
            surfaceTexture.release()
            // Set only after both releases succeed; if either throws, valid stays true and a later
            // release call tries both again.
            valid = false
        } catch (e: Exception) {
            AppBrandLogger.d(TAG, "release surface exception:", e)
            res = false
        }
        return res
    }
}
