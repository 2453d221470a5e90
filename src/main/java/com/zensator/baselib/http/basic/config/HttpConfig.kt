package com.zensator.baselib.http.basic.config

object HttpConfig {
    lateinit var BASE_URL: String
    lateinit var OSS_URL: String
    /**
     * Must run before getBaseUrl, or reading BASE_URL throws UninitializedPropertyAccessException.
     */
    fun init() {
        BASE_URL = "http://203.0.113.10:8080/"
    }
}

fun getBaseUrl(): String {
    return HttpConfig.BASE_URL
}
