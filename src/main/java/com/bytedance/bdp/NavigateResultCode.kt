/*
 * Reasons by name only; the constants carry no code or message.
 */
package com.bytedance.bdp

/** Why navigating to another mini app did not happen. */
enum class NavigateResultCode {
    UN_SUPPORT_ON_GAME,
    CANNOT_JUMP_SELF,
    NAVIGATE_APP_ID_NOT_IN_JUMP_LIST,
    CANCEL
}
