/*
 * Base for data sources: it builds two ApiService clients, one bound to a fixed host and one built
 * without an explicit URL, plus a helper that wraps JSON as a request body.
 */
package com.zensator.baselib.http.datasource

import com.zensator.baselib.http.basic.RetrofitManager
import com.zensator.baselib.http.service.ApiService
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseDataSource {
    val mApiService = RetrofitManager.getService(
        ApiService::class.java,
        "http://baobab.kaiyanapp.com"
    )
    val mService = RetrofitManager.getService(
        ApiService::class.java
    )

    fun getRequestBody(json: String): okhttp3.RequestBody {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)
    }
}
