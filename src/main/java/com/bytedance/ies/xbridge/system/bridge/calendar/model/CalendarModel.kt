/*
 * An immutable value for one calendar row, filled by CalendarCursorLambda; unset fields default to
 * zero or null.
 */
package com.bytedance.ies.xbridge.system.bridge.calendar.model

data class CalendarModel(
    val id: Long = 0,
    val name: String? = null,
    val displayName: String? = null,
    val accountType: String? = null,
    val accountName: String? = null,
    val visible: Int = 0,
    val ownerAccount: String? = null
)
