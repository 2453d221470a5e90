package com.zensator.baselib.bean

/**
 * wallet  钱包
 * coin    用户金币数
 */
data class KmUserInfo(
    var alipayOpenId: String? = null,
    var avatar: String? = null,
    var beInviteCode: String? = null,
    var coin: Int,
    val createTime: String? = null,
    val inviteCode: String? = null,
    val loginDate: String? = null,
    val loginIp: String? = null,
    val mobile: String? = null,
    var nickname: String? = null,
    val registerIp: String? = null,
    val sex: Int? = null,
    var wallet: Int? = null,
    var wechatOpenId: String? = null
) : BaseCustomViewModel()
