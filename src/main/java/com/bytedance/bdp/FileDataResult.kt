/*
 * Holds a file read's outcome; the data has a value only when the read succeeded.
 */
package com.bytedance.bdp

/**
 * A file read: the text (with an encoding asked for) or the bytes, once type is SUCCESS.
 */
class FileDataResult(type: FileTaskType, val data: Any? = null) : BaseResult(type) {
    fun getThrowable(): Throwable? = error
}
