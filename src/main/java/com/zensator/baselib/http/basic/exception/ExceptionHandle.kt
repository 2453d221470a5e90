/*
 * Maps any throwable from a request into a ResponseThrowable carrying a code and message. For HTTP
 * errors, the server's error body is parsed directly as a ResponseThrowable. Parse, connection,
 * SSL, timeout and unknown-host exceptions map to fixed ERROR entries, and anything else becomes
 * UNKNOWN.
 */
package com.zensator.baselib.http.basic.exception

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.zensator.baselib.utils.GsonUtil
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        val ex: ResponseThrowable? = if (e is HttpException) {
            val source = e.response()?.errorBody()?.source()
            // Buffers the whole error body, so readByteString below sees all of it and not only
            // the bytes that have already arrived.
            source?.request(Int.MAX_VALUE.toLong())
            val content = source?.buffer()?.readByteString()?.utf8()

            // 服务端返回的错误内容直接解析为 ResponseThrowable
            try {
                GsonUtil.fromJson(content, ResponseThrowable::class.java)
            } catch (pe: JsonParseException) {
                // A body that is not valid JSON gives null here, and the final fallback turns that
                // into UNKNOWN with an empty message.
                null
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            ResponseThrowable(ERROR.PARSE_ERROR, e)
        } else if (e is ConnectException) {
            ResponseThrowable(ERROR.NETWORD_ERROR, e)
        } else if (e is SSLException) {
            ResponseThrowable(ERROR.SSL_ERROR, e)
        } else if (e is SocketTimeoutException) {
            // For example, a SocketTimeoutException yields code 1006 with the message 连接超时.
            ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        } else {
            // With no message, the UNKNOWN code is kept, the message is left empty and the stack
            // trace is printed; otherwise UNKNOWN's own text is used.
            if (e.message.isNullOrEmpty()) {
                e.printStackTrace()
                ResponseThrowable(ERROR.UNKNOWN.getKey(), "", e)
            } else {
                ResponseThrowable(ERROR.UNKNOWN, e)
            }
        }
        // Catches any null result from the HTTP branch.
        return ex ?: ResponseThrowable(ERROR.UNKNOWN.getKey(), "", e)
    }
}
