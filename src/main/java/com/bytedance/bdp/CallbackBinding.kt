/*
 * Keeps a concurrent map from our interface to the SDK interface. register must run before
 * convert, which otherwise returns null. Each convert call builds a new dynamic proxy with its own
 * table from event name to our method.
 */
package com.bytedance.bdp

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * Binds the runtime's own listener interfaces to an SDK's listener interfaces of the same role:
 * a listener of ours is handed to the SDK as a proxy of the SDK's interface, and each SDK call
 * reaches our method whose [EventName] is the called method's name.
 */
object CallbackBinding {
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class EventName(val value: String)

    /**
     * Registering the same interface again replaces its SDK counterpart.
     */
    private val bindings = ConcurrentHashMap<Class<*>, Class<*>>()

    fun register(ours: Class<*>, sdk: Class<*>) {
        bindings[ours] = sdk
    }

    /** A proxy of the SDK interface bound to [ours] that forwards to [listener]; null if unbound. */
    fun convert(listener: Any, ours: Class<*>): Any? {
        val sdk = bindings[ours] ?: return null
        val byEvent = HashMap<String, Method>()
        for (method in ours.methods) {
            // The EventName value wins over the method name. Two methods mapping to the same event
            // leave only one of them in the table.
            val event = method.getAnnotation(EventName::class.java)?.value ?: method.name
            byEvent[event] = method
        }
        val handler = InvocationHandler { proxy, method, args ->
            when {
                // The proxy answers Object methods itself: equals is identity, hashCode is the
                // identity hash, and toString names the wrapped listener.
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "CallbackBinding(" + listener + ")"
                }
                else -> {
                    val target = byEvent[method.name]
                    // Only the parameter count is compared, so the matched method must also accept
                    // the SDK's argument types. SDK calls with no match return null.
                    if (target != null && target.parameterTypes.size == (args?.size ?: 0)) {
                        target.invoke(listener, *(args ?: emptyArray()))
                    } else {
                        null
                    }
                }
            }
        }
        // The proxy is defined in the SDK interface's class loader, where that interface is
        // visible.
        return Proxy.newProxyInstance(sdk.classLoader, arrayOf(sdk), handler)
    }
}
