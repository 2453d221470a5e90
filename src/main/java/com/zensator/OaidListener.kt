/*
 * Umeng OAID callback that logs the value and saves it, null included, to UserInfoStore.oaid.
 */
package com.zensator

import com.zensator.baselib.constant.UserInfoStore
import com.zensator.todo.util.LogUtils2
import com.umeng.commonsdk.listener.OnGetOaidListener

object OaidListener :OnGetOaidListener{
    override fun onGetOaid(s: String?) {
        LogUtils2. debug("TAG","---oaid:"+s)
        UserInfoStore.oaid=s
    }

}
