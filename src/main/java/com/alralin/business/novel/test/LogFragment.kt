/*
 * Runs logcat on a background thread started in onCreateView and keeps a rolling tail of the lines
 * that contain "NovelSdk". It posts that tail to a TextView at most about once every two seconds.
 * The reader thread shares logText, lastUpdateTime and logView with the fragment. logProcess is
 * volatile so that teardown on the main thread sees the process it must destroy. onDestroyView and
 * onDetach both destroy the process and interrupt the thread, and an IOException raised by the
 * read is swallowed.
 */
package com.alralin.business.novel.test

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class LogFragment : Fragment() {
    private var logView: TextView? = null
    private var logText = ""
    private var lastUpdateTime: Long = 0
    private var logThread: Thread? = null
    @Volatile
    private var logProcess: Process? = null
    private var cache: HashMap<String, View?>? = null
    private val maxLogLength = 1024

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val logCmd: Runnable = object : Runnable {
            override fun run() {
                val process =
                    Runtime.getRuntime().exec("logcat  *:E | grep NovelSdk")
                logProcess = process
                val bufferedReader = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
                try {
                bufferedReader.use {
                    bufferedReader.lineSequence().forEach {
                        if (it.contains("NovelSdk")) {
                            // Each matching line is cut to start at "NovelSdk", which drops the
                            // logcat prefix before that tag.
                            logText += "${it.substring(it.indexOf("NovelSdk"))}\n"
                            // keep only the newest maxLogLength characters
                            if (logText.length >= maxLogLength) {
                                // For example, at 1030 characters the first 6 are dropped, which
                                // leaves exactly 1024.
                                logText =
                                    logText.substring(logText.length - maxLogLength)
                            }
                            // Lines that arrive within 2000 ms of the last post are only added to
                            // logText and appear with a later post.
                            if (SystemClock.elapsedRealtime() - lastUpdateTime > 2000) {
                                lastUpdateTime = SystemClock.elapsedRealtime()
                                // The snapshot makes the posted runnable show the text as it is
                                // now, not text that the loop appends later.
                                val text = logText
                                // logView can still be null here because the thread starts before
                                // the layout is inflated, and post runs the update on the UI
                                // thread.
                                logView?.post { logView?.text = text }
                            }
                        }
                    }

                }
                } catch (e: IOException) {
                }
            }
        }
        logThread = Thread(logCmd)
        logThread?.start()
        val view = inflater.inflate(R.layout.fragment_test_log, container, false)
        logView = view.findViewById(R.id.test_log)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        logProcess?.destroy()
        logProcess = null
        logThread?.interrupt()
        logThread = null
    }

    fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logProcess?.destroy()
        logProcess = null
        logThread?.interrupt()
        logThread = null
        clearCache()
    }
}
