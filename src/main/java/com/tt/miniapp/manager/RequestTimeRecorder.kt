/*
 * Only a debug log line is written, with the name and duration as given; nothing is kept or
 * summed.
 */
package com.tt.miniapp.manager

import com.tt.miniapphost.AppBrandLogger

/**
 * Logs how long the runtime's requests took, by request name.
 */
object RequestTimeRecorder {

    @JvmStatic
    fun recordTime(requestName: String, duration: Long) {
        AppBrandLogger.d("RequestTimeRecorder", requestName, duration)
    }
}
