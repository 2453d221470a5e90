/*
 * Handles a phone-number request by passing the number to the message handler of the runtime's
 * CompassSensorService, and reports success once that handler's callback completes.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

internal class MakePhoneCallApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseContextHandler3(sandboxAppApiRuntime, apiInfoEntity) {

    override fun onHandle(phoneObj: BaseContextHandler3.PhoneNumberArgs, apiInvokeInfo: ApiInvokeInfo) {
        getApiRuntime().getService(CompassSensorService::class.java)
            .getMessageHandler()
            .onMessage(phoneObj.phoneNumber, object : ApiSuccessCallback(this) {
                // Success is reported only from onCompleted; handleApi itself sends no result.
                override fun onCompleted() {
                    this@MakePhoneCallApi.callbackOk()
                }
            })
    }
}
