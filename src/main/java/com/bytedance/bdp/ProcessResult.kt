/*
 * Each value carries desc, a readable text for that outcome, and a chain reports one value as its
 * result.
 */
package com.bytedance.bdp

/**
 * Outcome of a shortcut process chain. The add chain groups results by declaration order:
 * 0..3 and 7..11 are failures, 4..6 successes; the last three come only from query chains.
 */
enum class ProcessResult(val desc: String) {
    /**
     * Reordering values or inserting new ones shifts the declaration-order ranges that the add
     * chain relies on.
     */
    FEATURE_UNSUPPORTED("feature not supported"),
    DEVICE_UNSUPPORTED("device not supported"),
    PERMISSION_DENY("permission deny"),
    ROM_PERMISSION_DENY("rom permission deny"),
    INSTALL_SUCCESS("install success"),
    SAME_SHORTCUT("same shortcut exists"),
    PROCESS_FINISH("process finish"),
    NEED_UPDATE("need update"),
    INSTALL_FAIL("install fail"),
    USER_CANCEL("user cancel"),
    TIME_OUT("time out"),
    NATIVE_EXCEPTION("native exception"),
    TOAST_REFUSED("toast refused"),
    NO_NEED_REQUEST("no need request")
}
