/*
 * Result of a store: OK, one of two size limits hit, or plain failure.
 */
package com.bytedance.bdp

/**
 * Outcome of storing a value; callers map the failures by declaration order.
 */
enum class StorageSetResult {
    OK,
    ITEM_SIZE_EXCEEDED,
    TOTAL_SIZE_EXCEEDED,
    FAIL
}
