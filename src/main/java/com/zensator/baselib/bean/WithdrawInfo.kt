package com.zensator.baselib.bean

/**
 * The wallet left after a withdrawal, in hundredths.
 */
class WithdrawInfo(val wallet: Int?)
