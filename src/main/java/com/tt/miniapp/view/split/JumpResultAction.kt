/*
 * Builds the success payload for a jump once the user's info is known. It reads the host aid and
 * device id from services on the context, packs them into JSON with the user's ids and the used
 * app id, and sends the named event.
 */
package com.tt.miniapp.view.split

import android.os.Bundle
import com.bytedance.bdp.AppInfoProvider
import com.bytedance.bdp.DeviceInfoService
import com.bytedance.bdp.ResultListener2
import com.bytedance.bdp.appbase.base.BaseContext
import com.tt.miniapp.manager.UserInfo2
import org.json.JSONObject

class JumpResultAction(
    private val appContext: BaseContext,
    private val usedAppId: String,
    private val resultBundle: Bundle,
    private val appInstance: ResultListener2,
    private val eventName: String,
) : (UserInfo2) -> Unit {
    override fun invoke(userInfo: UserInfo2) {
        val appInfoService = appContext.getService(AppInfoProvider::class.java)
        val deviceInfoService = appContext.getService(DeviceInfoService::class.java)
        val aid = appInfoService.getAppInfo().aid
        val deviceId = deviceInfoService.provider.getDeviceId()
        resultBundle.putString(
            "result_data", JSONObject()
                .put("uid", userInfo.userId)
                .put("sessionId", userInfo.sessionId)
                .put("secUID", userInfo.secUid)
                .put("aid", aid)
                .put("device_id", deviceId)
                .put("used_appid", usedAppId)
                .toString()
        )
        // Only result_data is written here, so no fail_code is added and other keys already in the
        // bundle are kept.
        appInstance.onEvent(eventName, resultBundle)
    }
}
