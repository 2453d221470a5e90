/*
 * errorCode returns the Message2 given at construction, and the message may be null.
 */
package com.bytedance.bdp

/**
 * A package or download could not be read as the format requires; carries the error code to
 * report.
 */
class ProtocolException(private val code: Message2, message: String?) : Exception(message) {
    fun errorCode(): Message2 = code
}
