/*
 * Lists the open-data request failures, whose ordinal order matters to the callers that map them.
 */
package com.bytedance.bdp

/**
 * Business failure of an open-data / cloud-storage request. Callers map the first three by
 * ordinal (0 server error, 1 invalid appId, 2 empty response).
 */
enum class ErrorType {
    SERVER_ERROR,
    APPID_INVALID,
    SERVER_RESPONSE_NULL
}
