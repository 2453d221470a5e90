/*
 * Holds one protocol path, and toString prints it under a fixed entity label.
 */
package com.bytedance.bdp

data class ProtocolPathRequest(@JvmField val protocolPath: String) {
    override fun toString(): String {
        return "ProtocolToAbsPathEntity.Request(protocolPath='$protocolPath')"
    }
}
