/*
 * Handles navigating to another mini app. When the base context is a BDLynxApiContext with a card
 * API bridge, the request first goes to the card through callCardApi. Its parameters travel in a
 * Bundle, and the fail_code in the reply is mapped to a rejection. If the bridge is absent or does
 * not return true, the request goes to the runtime's AbstractCallbackApi3 service as a
 * NavigateToMiniAppEntity.
 */
package com.bytedance.bdp

import android.os.Bundle
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.bdlynxapi.BDLynxApiContext

/**
 * 导航到小程序Api
 */
class NavigateToAppApi(sandboxAppApiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) : NavigateToMiniProgramBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handle(paramParser: NavigateParams, apiInvokeInfo: ApiRequestEntity) {
        val context = getApiRuntime()
        // The Lynx context is the one behind the runtime, as in InvokeMethodApi.
        val lynxContext = baseContext()
        if (lynxContext is BDLynxApiContext) {
            val bridge = lynxContext.cardApiBridge
            if (bridge != null) {
                val result = bridge.callCardApi(getApiName(), null, object : CardListener {
                    override fun onCallback(result: Bundle) {
                        // A Bundle without fail_code gives null and rejectUnknown. For example,
                        // fail_code 3 calls rejectAppId with the requested appId, and an unlisted
                        // code such as 7 falls to rejectWithReason("onNavigateFail").
                        val errCode = if (result["fail_code"] != null) result.getInt("fail_code") else null
                        if (errCode != null) {
                            when (errCode) {
                                1 -> {
                                    rejectOnGame()
                                }
                                2 -> {
                                    rejectSelfJump()
                                }
                                3 -> {
                                    rejectAppId(paramParser.appId)
                                }
                                4 -> {
                                    rejectNotInstalled()
                                }
                                else -> {
                                    rejectWithReason("onNavigateFail")
                                }
                            }
                        } else {
                            rejectUnknown()
                        }
                    }

                    // Supplies the navigation arguments to the card as strings, under keys named
                    // like the NavigateParams fields they come from.
                    override fun initialBundle(): Bundle? {
                        val params = Bundle()
                        params.putString("appId", paramParser.appId)
                        params.putString("startPage", paramParser.startPage)
                        params.putString("query", paramParser.query)
                        params.putString("extraData", paramParser.extraData)
                        params.putString("versionType", paramParser.versionType)
                        params.putString("callFrom", paramParser.callFrom)
                        params.putString("location", paramParser.location)
                        return params
                    }

                })
                // Only an explicit true ends the call here; false or null falls through to the
                // service path below.
                if (result == true) {
                    return
                }
            }
        }

        // This path also serves every non-Lynx context; extraData is converted to JSON through
        // SandboxJsonObject before it goes into the entity.
        val service = context.getService(AbstractCallbackApi3::class.java)
        service.handleRequest(
            NavigateToMiniAppEntity(
                paramParser.appId,
                paramParser.startPage,
                paramParser.query,
                SandboxJsonObject(paramParser.extraData).toJson(),
                paramParser.versionType,
                paramParser.callFrom,
                paramParser.location
            ),
            object : AbstractCallbackApi3.Callback2 {}
        )
    }
}
