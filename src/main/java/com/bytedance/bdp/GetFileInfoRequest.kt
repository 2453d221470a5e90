/*
 * Value object for a file-info request, made of a path, a path type and an optional digest
 * algorithm. equals and hashCode both use all three fields, so two requests with equal values act
 * as the same map key.
 */
package com.bytedance.bdp

import kotlin.jvm.JvmField

class GetFileInfoRequest(@JvmField val filePath: String, @JvmField val fileType: PathType, @JvmField val digestAlgorithm: String?) {

    /**
     * The same reference returns true at once; otherwise the other object must be a request that
     * matches on all three fields, where a null algorithm equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is GetFileInfoRequest) {
                val ac = other
                if (this.filePath != ac.filePath || this.fileType != ac.fileType || this.digestAlgorithm != ac.digestAlgorithm) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        result = 31 * result + fileType.hashCode()
        // A null algorithm adds 0, so it hashes the same as a missing digest.
        return 31 * result + (digestAlgorithm?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GetFileInfoEntity.Request(filePath='$filePath', fileType=$fileType, digestAlgorithm=$digestAlgorithm)"
    }
}
