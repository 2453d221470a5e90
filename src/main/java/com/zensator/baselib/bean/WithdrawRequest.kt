package com.zensator.baselib.bean

/**
 * A withdrawal of amount hundredths.
 */
class WithdrawRequest(val amount: Int)
