/*
 * Builds a JSON result by calling BdpCommonUtils.getDeviceInfo with the error string. In the
 * not-found case, a null result also triggers clearPersistedData with that same string before null
 * is returned.
 */
package com.bytedance.bdp

import org.json.JSONObject

class StorageJsonApi(context: AbstractProvider) : AbstractJsonApi2(context) {
    override fun buildJsonResult(error: String?, isNotFound: Boolean): JSONObject? {
        // Both branches return the same getDeviceInfo value. isNotFound only adds the clearing
        // step when that value is null.
        return if (isNotFound) {
            BdpCommonUtils.getDeviceInfo(error).let {
                if (it == null) {
                    BdpCommonUtils.clearPersistedData(error)
                    null
                } else it
            }
        } else {
            BdpCommonUtils.getDeviceInfo(error)
        }
    }
}
