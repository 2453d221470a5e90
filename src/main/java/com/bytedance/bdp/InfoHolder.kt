/*
 * Every getter defaults to null, so a subclass overrides only the values it can supply.
 */
package com.bytedance.bdp

/**
 * Identity of the device and versions of the host and of the JS SDK, as a provider knows them;
 * null for what it does not know.
 */
abstract class InfoHolder {
    open fun getDeviceId(): String? = null

    open fun getOaid(): String? = null

    open fun getHostVersion(): String? = null

    open fun getJsSdkVersion(): String? = null
}
