/*
 * Handles an upload-task operation request. ParamParser reads uploadTaskId and operationType, and
 * any parse error becomes the result. Otherwise both values go to RequestApi.notifyError, followed
 * by an ok callback.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity

open class UploadTaskApi(
  apiContext : ApiContext,
  apiInfoEntity: ApiInfoEntity
) : BaseApiHandler4(apiContext, apiInfoEntity) {

  // applies the requested operation to the upload task
  public final override fun handleInvoke(requestEntity: ApiRequestEntity) {
    val paramParser = ParamParser(requestEntity)
    val error = paramParser.error
    if (error != null) {
      callbackResult(error)
      return
    }
    val requestApi = getApiRuntime().getService(RequestApi::class.java)
    // The !! cannot fail here, because error is null only when both values were parsed.
    val uploadTaskId = paramParser.uploadTaskId!!
    val operationType = paramParser.operationType!!
    // Any return value of notifyError goes unused, and callbackOk is sent right after.
    requestApi.notifyError(uploadTaskId, operationType)
    callbackOk()
  }

  /**
   * Parses both params on construction, and error keeps the last failure found.
   */
  inner class ParamParser(requestEntity: ApiRequestEntity) {
    val uploadTaskId: Int?
    val operationType : String?
    var error: ApiResult? = null

    init {
      val apiName = requestEntity.apiName
      val paramValue = requestEntity.getParam("uploadTaskId", Int::class.javaObjectType)
      when {
        paramValue is Int -> uploadTaskId = paramValue
        paramValue == null -> {
          error = ApiErrorFactory.instance.missingParam(apiName, "uploadTaskId")
          uploadTaskId = null
        }
        else -> {
          error =
            ApiErrorFactory.instance.invalidParamType(apiName, "uploadTaskId", "Integer")
          uploadTaskId = null
        }
      }
      val paramValueOp = requestEntity.getParam("operationType", String::class.java)
      when {
        paramValueOp is String -> operationType = paramValueOp
        paramValueOp == null -> {
          // Both params are always checked, so when both are bad the operationType error replaces
          // the uploadTaskId error.
          error = ApiErrorFactory.instance.missingParam(apiName, "operationType")
          operationType = null
        }
        else -> {
          error =
            ApiErrorFactory.instance.invalidParamType(apiName, "operationType", "String")
          operationType = null
        }
      }

    }
  }
}
