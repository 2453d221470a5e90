package com.zensator.baselib.bean

/**
 * The WeChat account bound to the user.
 */
class WebChatRequest(val openId: String?, val unionId: String?, val nickname: String)
