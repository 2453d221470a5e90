/*
 * Parses the front and background colour strings into ARGB ints and asks the context's JsApiBase
 * service to apply them. The service's asynchronous outcome is mapped to an OK, invalid-param or
 * fail callback.
 */
package com.bytedance.bdp

import android.graphics.Color
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

/**
 * 设置导航栏前景色与背景色
 */
class SetNavigationBarColorApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : NavigationBarColorHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handle(paramParser: ColorParams, apiInvokeInfo: ApiInvokeInfo) {
        try {
            // Color.parseColor throws IllegalArgumentException for strings it does not recognise.
            // "#ff0000" gives 0xFFFF0000, because the six-digit form gets full alpha.
            val frontInt = Color.parseColor(paramParser.frontColor)
            val backInt = Color.parseColor(paramParser.backgroundColor)
            getContext().getService(JsApiBase::class.java).setNavigationBarColor(frontInt, backInt, object : TaskCallback2 {
                override fun onSuccess() {
                    this@SetNavigationBarColorApi.callbackOk()
                }

                override fun onFailed(code: Int, error: String) {
                    // Code 2 from the service is reported as an invalid param, and every other
                    // code as a plain failure.
                    if (code == 2) {
                        this@SetNavigationBarColorApi.callbackInvalidParam(error)
                    } else {
                        this@SetNavigationBarColorApi.callbackFail(error)
                    }
                }

            })
        } catch (e: Throwable) {
            // 颜色解析失败等异常统一按参数错误回调
            callbackInvalidParam("frontColor should pass #ffffff or #000000 string")
        }
    }

}
