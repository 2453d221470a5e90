/*
 * Hands out Retrofit service proxies, with one Retrofit per resolved base URL and one lazily built
 * OkHttp client shared by all of them. Both getService overloads resolve the address through
 * baseUrl, so a set system property beats both the default and any URL passed in, and the cache is
 * keyed by that resolved URL.
 */
package com.zensator.baselib.http.basic

import com.zensator.baselib.http.basic.config.getBaseUrl
import com.zensator.baselib.http.interceptor.HeaderInterceptor
import com.zensator.baselib.http.interceptor.HttpInterceptor
import com.zensator.net.retry.RetryInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services over one OkHttp client: the encrypted header, the buffering and
 * retry-on-failure interceptor, and a retry of unsuccessful responses. Plain-text answers come
 * back as String, JSON through Gson.
 */
object RetrofitManager {
    /** System property that sends every service to one other host, such as a local server. */
    const val SERVER_OVERRIDE = "lvideo.server.url"

    private const val MAX_RETRIES = 1

    /**
     * OkHttp runs application interceptors in the order they are added, so the header is already
     * on the request when HttpInterceptor and RetryInterceptor see it.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(HttpInterceptor())
            .addInterceptor(RetryInterceptor(MAX_RETRIES))
            .build()
    }

    private val retrofits = HashMap<String, Retrofit>()

    fun <T> getService(service: Class<T>): T = getService(service, getBaseUrl())

    fun <T> getService(service: Class<T>, baseUrl: String): T = retrofit(baseUrl(baseUrl)).create(service)

    /** The base URL a request for the given one goes to: the one setting overrides them all. */
    fun baseUrl(baseUrl: String): String = System.getProperty(SERVER_OVERRIDE) ?: baseUrl

    /**
     * Synchronized because the HashMap is shared by every caller of getService, whatever thread it
     * runs on.
     */
    @Synchronized
    private fun retrofit(baseUrl: String): Retrofit = retrofits.getOrPut(baseUrl) {
        // Retrofit asks converter factories in order, so Scalars takes String and primitive types
        // before Gson handles the rest.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
