package com.bytedance.bdp

/**
 * How a card's requests are checked: in "current" mode every request goes through the verify
 * url, which forwards it and answers on its behalf.
 */
class VerifyEntity(
    val verifyMode: String?,
    val groupId: String,
    val cardId: String,
    val verifyUrl: String?
)
