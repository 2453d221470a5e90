/*
 * Handles a storage read by passing the requested key to the AbstractDataApi2 service. A hit
 * returns an ok result with the stored data and its type. A miss returns failure code 21101, which
 * still carries whatever data and type the lookup produced.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetStorageDataApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractDataApi(sandboxAppApiRuntime, apiInfoEntity) {

    public override fun process(param: AbstractDataApi.KeyParam, invokeInfo: ApiInvokeInfo): ApiResult {
        // The false argument is the service's spType flag for this lookup.
        val storageSp: DataPayloadParams = getApiRuntime().getService(AbstractDataApi2::class.java).queryStorageInfo(param.key, false)
        if (storageSp.isSuccess()) {
            return buildOkResult(AbstractDataApi.DataResultBuilder.create().setData(storageSp.data).setDataType(storageSp.dataType).build())
        }
        // The response data is attached even on failure, so callers get the payload's fields in
        // both branches.
        return ApiResult.ApiResultBuilder.ApiResultFactory.buildFail(getApiName(), String.format("data not found, key == %s", param.key), 21101).responseData(AbstractDataApi.DataResultBuilder.create().setData(storageSp.data).setDataType(storageSp.dataType).build()).build()
    }
}
