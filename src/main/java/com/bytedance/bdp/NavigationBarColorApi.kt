package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * Base of the navigation bar colour API: reads "frontColor" and "backgroundColor" (colour
 * strings such as "#ffffff").
 */
abstract class NavigationBarColorApi(runtime: AppContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler(runtime, apiInfoEntity) {

    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        for (name in arrayOf("frontColor", "backgroundColor")) {
            val value = apiInvokeInfo.getParam(name, Any::class.java)
            if (value !is String) {
                callbackResult(
                    if (value == null) ApiErrorFactory2.missingParam(getApiName(), name)
                    else ApiErrorFactory2.wrongParamType(getApiName(), name, "String")
                )
                return
            }
        }
        invoke(
            ColorParams(
                apiInvokeInfo.getParam("frontColor", String::class.java),
                apiInvokeInfo.getParam("backgroundColor", String::class.java)
            ), apiInvokeInfo
        )
    }

    abstract fun invoke(paramParser: ColorParams, apiInvokeInfo: ApiInvokeInfo)

    class ColorParams(@JvmField val frontColor: String, @JvmField val backgroundColor: String)
}
