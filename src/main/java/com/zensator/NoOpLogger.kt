/*
 * AppLog logger that ignores every message and throwable passed to it.
 */
package com.zensator

import com.bytedance.applog.ILogger

object NoOpLogger : ILogger {
    override fun log(s: String?, throwable: Throwable?) {

    }
}
