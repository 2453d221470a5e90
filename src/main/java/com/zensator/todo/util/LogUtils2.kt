package com.zensator.todo.util

import kotlin.jvm.JvmStatic

class LogUtils2 {
    companion object {
        /**
         * @param tag The message tag.
         * @param msg The message you would like logged.
         */
        @JvmStatic
        fun debug(tag: String?, msg: String?) {
            Debug.debug(tag, msg)
        }

        /**
         * @param tag The message tag.
         * @param msg The message you would like logged.
         */
        @JvmStatic
        fun info(tag: String?, msg: String?) {
            Debug.error(tag, msg)
        }

        /**
         * Send an ERROR log message.
         *
         * @param tag    The message tag.
         * @param throwable the throw log
         */
        @JvmStatic
        fun error(tag: String?, throwable: Throwable?) {
            // A null throwable is passed through unchanged.
            Debug.logError(tag, throwable)
        }
    }

}
