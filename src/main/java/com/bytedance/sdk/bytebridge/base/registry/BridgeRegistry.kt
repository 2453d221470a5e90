/*
 * Contract for registering bridge metadata: method lookups keyed by class, classes keyed by name,
 * and handler instances scoped to a container UID.
 */
package com.bytedance.sdk.bytebridge.base.registry

import com.bytedance.sdk.bytebridge.base.model.BridgeHandler
import java.lang.reflect.Method

interface BridgeRegistry {

    /**
     * 注册方法映射
     */
    fun registerMethods(methods: Map<Class<*>, Method>)

    /**
     * 注册类映射
     */
    fun registerClasses(classes: Map<String, Class<*>>)

    /**
     * 注册 API Handler 实例
     */
    fun registerHandlers(handlers: Map<Class<*>, BridgeHandler>, containerUID: String)

}
