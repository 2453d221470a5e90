/*
 * Shared entry point for the media feature. It passes SDK setup and readiness checks through to
 * MediaInitHelper, hands out the draw-feed fragment, and starts the media screens with explicit
 * intents.
 */
package com.alralin.business.media

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.alralin.business.media.init.MediaInitHelper
import com.alralin.business.media.view.DrawFragment
import com.alralin.business.media.view.MediaAllInOneActivity
import com.alralin.business.media.view.news.tabs.NewsFullScreenActivity
import com.alralin.business.media.view.video.draw.DrawVideoFullScreenActivity

@Keep
class MediaServiceImpl {

    companion object {
        /**
         * Created once with the companion, so every getInstance call returns the same object.
         */
        private val instance = MediaServiceImpl()
        fun getInstance(): MediaServiceImpl = instance
    }

    fun hasDpSDK(): Boolean {
        return true
    }

    fun getDrawFragment(): Fragment {
        return DrawFragment.newInstance()
    }

    fun init(application: Application) {
        MediaInitHelper.init(application)
    }

    /**
     * Mirrors the last result reported to DpInitListener; it stays false until that callback
     * reports success, even after init has returned.
     */
    fun isDPInited(): Boolean {
        return MediaInitHelper.isDPInited
    }


    /**
     * Each open method builds an explicit intent with no extras, so the target screen receives no
     * arguments from here.
     */
    fun openMediaAllInOneActivity(context: Context) {
        context.startActivity(Intent(context, MediaAllInOneActivity::class.java))
    }

    fun openMediaDrawFullScreenActivity(context: Context) {
        context.startActivity(Intent(context, DrawVideoFullScreenActivity::class.java))
    }

    fun openNewsActivity(context: Context) {
        context.startActivity(Intent(context, NewsFullScreenActivity::class.java))
    }
}
