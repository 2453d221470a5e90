package com.zensator.net.retry

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * One instance may be shared across calls; each call counts its own retries.
 */
class RetryInterceptor(private val maxRetries: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response = chain.proceed(request)
        var retryCount = 0
        
        while (!response.isSuccessful && retryCount < maxRetries) {
            retryCount++
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
