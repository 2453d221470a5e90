/*
 * Plain constants with no fields; the error number each one maps to is decided by the API, not
 * here.
 */
package com.bytedance.bdp

/**
 * Business failure of a subscribe-message request (requestSubscribeMessage): the API maps each to
 * its errCode and 211xx error number.
 */
enum class TemplateMessageError {
    TEMPLATE_ONOT_EXIT,
    TEMPLATE_TYPE_NOT_THE_SAME,
    NET_ERROR,
    SERVICE_ERROR,
    AUTH_DENY,
    LOGIN_DENY,
    REQUEST_LIMIT_ARRIVED,
    MAIN_SWITCH_CLOSED,
    ALL_TEMPLATES_CLOSED,
    FORBIDDEN,
    FEATURE_NOT_SUPPORTED
}
