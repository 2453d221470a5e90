/*
 * Passes each request through, then rebuilds the response with its body read fully into memory as
 * a UTF-8 string, so later readers get a body that is detached from the network stream.
 */
package com.zensator.baselib.http.interceptor

import com.zensator.baselib.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class HttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response =
            try {
                chain.proceed(request)
            } catch (e: Exception) {
                LogUtils.e("error:${e.message}")
                // On failure, the error is logged and the request is sent once more; an exception
                // from this second attempt propagates.
                return chain.proceed(request)
            }
        val responseBody = response?.body()
        val source = responseBody!!.source()
        source.request(Int.MAX_VALUE.toLong())
        val result = source.buffer().readByteString().utf8()
        // With a null media type, the rebuilt body reports no content type of its own.
        val resultResponseBody: ResponseBody? = ResponseBody.create(null, result)
        return response.newBuilder().body(resultResponseBody).build();
    }
}
