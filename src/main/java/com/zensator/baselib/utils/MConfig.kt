/*
 * Keeps the cookie in ConfigStore under one key and reads or writes the store on every access, so
 * an unset cookie reads as an empty string.
 */
package com.zensator.baselib.utils

import com.zensator.config.ConfigStore

private const val COOKIE = "cookie"
class MConfig {

    companion object {

        var cookie: String
            get() = ConfigStore.getInstance().getString(COOKIE, "")!!
            set(value) {
                ConfigStore.getInstance().put(COOKIE, value)
            }


        fun getUserId(): String? {
            return "940811"
        }
    }
}
