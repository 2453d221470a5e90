/*
 * Lists the host-side business failures as plain constants with no code or message; callers choose
 * among them by the failure they hit.
 */
package com.bytedance.bdp

/**
 * Business failure of a host-side call (address, subscribe messages). Server error
 * numbers map onto it through Int.toErrorCode().
 */
enum class ErrorCode {
    ERROR_FEATURE_NOT_SUPPORTED,
    NETWORK_ERROR,
    SERVER_ERROR,
    FORBIDDEN,
    TEMPLATE_INVALID,
    TEMPLATE_TYPE_MIXED,
    LOGIN_DENY,
    UNSUPPORTED
}
