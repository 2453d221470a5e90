/*
 * Reports the time taken by a named OkHttp call to RequestTimeRecorder. A successful response
 * records the elapsed time; a failure or a non-success response records a maximum value instead.
 */
package com.tt.miniapp.manager

import android.os.SystemClock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * startTime must be read from SystemClock.elapsedRealtime, because that is the clock the end time
 * comes from.
 */
class TimedCallback internal constructor(
    private val requestName : String,
    private val startTime : Long
): Callback {
    override fun onFailure(call: Call, e: IOException) {
        RequestTimeRecorder.recordTime(requestName, Int.MAX_VALUE.toLong())
    }

    override fun onResponse(call: Call, response: Response) {
        if(response.isSuccessful) {
            val end = SystemClock.elapsedRealtime()
            RequestTimeRecorder.recordTime(requestName, end - startTime)
        } else {
            RequestTimeRecorder.recordTime(requestName, Long.MAX_VALUE)
        }
        try {
            // The body is otherwise unread, so closing it here releases the response's resources.
            // Errors from close are only printed.
            response.body()?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
