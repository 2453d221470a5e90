/*
 * Adds no behaviour to BaseUiApi beyond its nested builder, which collects the answer fields into
 * one CallbackResult. Each builder method puts under a fixed key, so calling one twice keeps only
 * the last value.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import org.json.JSONArray

/**
 * Base of the storage info API, answered at once with the storage's keys and sizes: StorageKeysApi
 * hands the used size and the limit (KB) in as durationMs and expireMs; they answer as currentSize
 * and limitSize.
 */
abstract class CallbackApiBase(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseUiApi(runtime, apiInfoEntity) {

    class CallbackParamBuilder private constructor() {
        private val result = CallbackResult()

        fun durationMs(durationMs: Long): CallbackParamBuilder {
            result.put("currentSize", durationMs)
            return this
        }

        fun expireMs(expireMs: Long): CallbackParamBuilder {
            result.put("limitSize", expireMs)
            return this
        }

        fun keys(keys: JSONArray): CallbackParamBuilder {
            result.put("keys", keys)
            return this
        }

        /**
         * Returns the builder's own result rather than a copy, so puts made after build still show
         * in it.
         */
        fun build(): CallbackResult = result

        companion object {
            @JvmStatic
            fun create(): CallbackParamBuilder = CallbackParamBuilder()
        }
    }
}
