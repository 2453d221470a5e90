/*
 * Four choices, allow or deny, each once or always, that fillAuthResults turns into auth state
 * strings.
 */
package com.bytedance.bdp

enum class AuthOption {
    OPTION_ALLOW,
    OPTION_ALLOW_ALWAYS,
    OPTION_DENY,
    OPTION_DENY_ALWAYS
}
