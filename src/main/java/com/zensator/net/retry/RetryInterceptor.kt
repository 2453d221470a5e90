package com.zensator.net.retry

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * One instance may be shared across calls, so retryCount is shared state.
 */
class RetryInterceptor(private val maxRetries: Int) : Interceptor {
    private var retryCount = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response = chain.proceed(request)
        
        // retryCount is a field, not per call, so retries used by earlier requests count against
        // later ones; once it hits maxRetries, later failures are never retried.
        while (!response.isSuccessful && retryCount < maxRetries) {
            retryCount++
            response = chain.proceed(request)
        }
        return response
    }
}
