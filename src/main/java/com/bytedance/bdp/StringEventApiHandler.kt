/*
 * Fetches a string from the CompassSensorService data requester and returns it as the data field
 * of an ok result. Only onSuccess is overridden here. Failure handling is left to
 * OperateResultHandler3, which receives this handler.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class StringEventApiHandler constructor(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    mApiInfoEntity: ApiInfoEntity
) : DataHandlerBase(sandboxAppApiRuntime, mApiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getAppContext().getService(CompassSensorService::class.java).getDataRequester().requestData(object :
            OperateResultHandler3<String>(this) {
            override fun onSuccess(result: String) {
                callbackOk(DataHandlerBase.DataResultBuilder.create().setData(result).build())
            }
        })
    }

}
