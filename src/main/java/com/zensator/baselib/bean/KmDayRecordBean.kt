/*
 * Holds a day record; only continueSign and signFlag can be reassigned after construction.
 */
package com.zensator.baselib.bean

class KmDayRecordBean(
    var continueSign: Int,
    val createTime: String,
    val recordTime: String,
    var signFlag: Int,
    val userActive: Int,
    val watchNumber: Int,
    val watchTime: Int
)
