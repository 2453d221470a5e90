/*
 * Keeps the signed-in user, the OAID and a first-run mark in ConfigStore under three keys. The
 * user is stored as Gson JSON and parsed again on every read, so a change to a returned user only
 * lasts once it goes back through saveUserInfo, as setAliOpenId does.
 */
package com.zensator.baselib.constant

import com.zensator.baselib.bean.KmUserInfo
import com.zensator.baselib.utils.GsonUtil
import com.zensator.config.ConfigStore

/**
 * The signed-in user, the OAID and the first-run mark, kept in ConfigStore.
 */
object UserInfoStore {
    private const val KEY_USER = "user_info"
    private const val KEY_OAID = "oaid"
    private const val KEY_LAUNCHED = "launched"

    /**
     * True for the whole of the first process that runs the app; the mark it leaves makes every
     * later process a repeat run.
     */
    val isFirstRun: Boolean by lazy {
        val first = !ConfigStore.getInstance().getBoolean(KEY_LAUNCHED, false)
        // lazy runs this once per process. The mark is written at the first read, so this process
        // keeps seeing true and every later process reads false.
        if (first) ConfigStore.getInstance().put(KEY_LAUNCHED, true)
        first
    }

    var oaid: String?
        @JvmName("oaid") get() = ConfigStore.getInstance().getString(KEY_OAID, "")
        set(value) = ConfigStore.getInstance().put(KEY_OAID, value ?: "")

    fun getOaid(): String = oaid ?: ""

    val userInfo: KmUserInfo?
        @JvmName("userInfo") get() = GsonUtil.fromJson(ConfigStore.getInstance().getString(KEY_USER, ""), KmUserInfo::class.java)

    fun getUserInfo(): KmUserInfo? = userInfo

    fun saveUserInfo(info: KmUserInfo?) {
        ConfigStore.getInstance().put(KEY_USER, if (info == null) "" else GsonUtil.toJson(info))
    }

    fun setAliOpenId(openId: String) {
        saveUserInfo(userInfo?.apply { alipayOpenId = openId })
    }
}
