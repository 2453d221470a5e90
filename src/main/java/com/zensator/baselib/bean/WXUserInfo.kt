package com.zensator.baselib.bean

/**
 * WeChat's user info: the fields the app keeps.
 */
class WXUserInfo(val openid: String, val nickname: String, val headimgurl: String)
