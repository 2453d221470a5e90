/*
 * A plain enum of seven value kinds, with no data or logic.
 */
package com.bytedance.ies.xbridge

/**
 * The JSON kind of one bridge value.
 */
enum class ValueType {
    Null,
    Boolean,
    Int,
    Number,
    String,
    Array,
    Map
}
