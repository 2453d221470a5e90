/*
 * An implementation exposes a name and an access level and does its work in handle, which receives
 * the params, the callback for the answer map and the platform type.
 */
package com.bytedance.ies.xbridge

/**
 * A method that JS can call through the bridge, under [name]. It answers through the callback
 * with a map: code, msg and data.
 */
interface XBridgeMethod {
    val name: String

    val access: Access

    fun handle(params: XBridgeParams, callback: Callback, type: XBridgePlatformType)

    /**
     * Which pages may call the method: PROTECT ones from trusted pages, PRIVATE ones only from the
     * host's own pages.
     */
    enum class Access {
        PROTECT,
        PRIVATE
    }

    interface Callback {
        fun invoke(data: Map<String, Any>)
    }
}
