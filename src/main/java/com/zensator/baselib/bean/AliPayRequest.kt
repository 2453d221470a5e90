/*
 * Carries a required alipayOpenId as a request object extending BaseCustomViewModel.
 */
package com.zensator.baselib.bean

class AliPayRequest(
    val alipayOpenId: String
) : BaseCustomViewModel()
