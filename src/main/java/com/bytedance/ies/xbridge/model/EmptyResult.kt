/*
 * An empty result model whose map form has no entries.
 */
package com.bytedance.ies.xbridge.model

class EmptyResult : ResultModelBase() {

    companion object {
        @JvmStatic
        fun toMap(data: EmptyResult): Map<String, Any> {
            return mutableMapOf()
        }
    }
}
