package com.bytedance.ies.xbridge.mars.runtime

/**
 * Thrown when a part of the bridge runtime can't be installed on the page it was given.
 */
class RuntimeInstallException(message: String) : RuntimeException(message)
