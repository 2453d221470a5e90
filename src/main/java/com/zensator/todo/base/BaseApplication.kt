/*
 * Installs MultiDex before anything else, then stores the instance and passes it to
 * SdkInitializer. Until onCreate has run, getInstance returns null, while context and get_app
 * throw NullPointerException.
 */
package com.zensator.todo.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import util.SdkInitializer

open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        SdkInitializer.initialize(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: BaseApplication? = null

        @JvmStatic
        fun getInstance(): BaseApplication? {
            return instance
        }

        val context: Context get() = instance!!

        fun get_app(): Application = instance!!
    }

}
