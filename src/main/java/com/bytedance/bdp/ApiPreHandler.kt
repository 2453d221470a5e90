package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult

/**
 * Checked before a service API call runs: may block the call with an answer of its own.
 */
abstract class ApiPreHandler(val apiRuntime: ApiRuntime) {
    /** Null lets the call through; a result blocks it with that answer. */
    abstract fun checkApiAllowed(apiInvokeInfo: ApiRequestEntity, apiHandler: ApiErrorFactory): OptionalCallbackResult?
}
