/*
 * Wires API dispatch into the sandbox runtime as soon as the module is built. It registers an
 * ApiInvokeHandler and installs a ServiceResolver that maps each ApiInvokeInfo to a handler,
 * trying a statically registered native handler before a game module's handler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class ApiDispatchModule(context: BaseContext) : SandboxLazyApi(context) {

    init {
        val sandboxRuntime: SandboxRuntime = getSandboxRuntime()
        sandboxRuntime.registerApiInvokeHandlers(ApiInvokeHandler(sandboxRuntime))
        sandboxRuntime.setServiceResolver(object : ServiceResolver {
            // Returns null when neither lookup finds a handler.
            override fun resolve(apiInvokeInfo: ApiInvokeInfo): ApiErrorFactory2? {
                // 首先查找静态注册底下的原生 ApiHandler
                val apiHandler = BdpCommonUtils.findApiHandler(this@ApiDispatchModule.getSandboxRuntime(), apiInvokeInfo)
                if (null != apiHandler) {
                    return apiHandler
                }

                // 再查找是否有模块提供 ApiHandler
                return GameModuleController.inst().fetchModuleSpecificApiHandler(apiInvokeInfo)
            }
        })
    }
}
