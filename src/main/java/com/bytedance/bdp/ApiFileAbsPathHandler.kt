/*
 * Resolves a protocol path from an API call to an absolute path by sending it to the file service
 * and returning that service's absPath in a success result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class ApiFileAbsPathHandler(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : ProtocolPathApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleParams(paramParser: ProtocolPathApiHandler.ProtocolParams, apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val filePath = paramParser.protocolPath
        // A missing protocol path becomes an empty string, so the request is still built and sent
        // to getAbsPath rather than rejected here.
        val filePathRequest = ProtocolPathRequest(filePath ?: "")
        val resultBusinessLogicPart = appContext.getService(FileApi::class.java).getAbsPath(filePathRequest)
        return makeOkResult(ProtocolPathApiHandler.ResultBuilder.create().setAbsPath(resultBusinessLogicPart.absPath).toResult())
    }
}
