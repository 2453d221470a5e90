/*
 * Reads the optional string requestParam and passes it unchecked to the subclass's handleParams,
 * so a call without it still arrives, carrying null. The subclass answers with
 * CallbackParamBuilder, whose setters each put one address field and return the builder, so they
 * chain before build.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Base of the choose-address API: passes on the optional "requestParam"; the answer carries the
 * address chosen.
 */
abstract class AbstractChooseAddressApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    /**
     * Final, so every call reaches handleParams in this shape.
     */
    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        handleParams(ParamParser(apiInvokeInfo.getParam("requestParam", String::class.java)), apiInvokeInfo)
    }

    abstract fun handleParams(phoneCallArgs: ParamParser, apiInvokeInfo: ApiInvokeInfo)

    class ParamParser(@JvmField val requestParam: String?)

    class CallbackParamBuilder private constructor() {
        private val result = CallbackResult()

        fun setUserName(value: String?) = put("userName", value)
        fun setPostalCode(value: String?) = put("postalCode", value)
        fun setProvinceName(value: String?) = put("provinceName", value)
        fun setCityName(value: String?) = put("cityName", value)
        fun setCountyName(value: String?) = put("countyName", value)
        fun setDetailInfo(value: String?) = put("detailInfo", value)
        fun setNationalCode(value: String?) = put("nationalCode", value)
        fun setTelNumber(value: String?) = put("telNumber", value)

        fun build(): CallbackResult = result

        // Shared by all the setters. A field whose setter is never called is never put, so it is
        // absent from the answer.
        private fun put(key: String, value: String?): CallbackParamBuilder {
            result.put(key, value)
            return this
        }

        companion object {
            @JvmStatic
            fun create(): CallbackParamBuilder = CallbackParamBuilder()
        }
    }
}
