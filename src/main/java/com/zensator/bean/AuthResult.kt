/*
 * Splits an authorisation answer map into status, result code and user id, all in the constructor.
 */
package com.zensator.bean

/**
 * The answer of an Alipay authorisation: resultStatus, and the result string whose
 * "key=value&..." pairs carry result_code and user_id. With removeBrackets the quotes or braces
 * around a value are dropped.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    var resultCode: String? = null
    var userId: String = ""

    init {
        rawResult?.get("result")?.split("&")?.forEach { pair ->
            var value = pair.substringAfter("=", "")
            // trim strips only the ends, so {"ok"} becomes ok.
            if (removeBrackets) value = value.trim('"', '{', '}')
            when (pair.substringBefore("=")) {
                "result_code" -> resultCode = value
                "user_id" -> userId = value
            }
        }
    }
}
