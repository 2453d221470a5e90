/*
 * Passes the parsed key list to the runtime's AbstractJsonApi for asynchronous handling and turns
 * the outcome into an api response. Success becomes callbackOk, and each listed business error
 * becomes a failure with its own numeric code.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

internal class KeyListApi2 constructor( sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : KeyListApiBase(sandboxAppApiRuntime, apiInfoEntity) {
	override fun handleKeyList(paramParser:KeyListApiBase.KeyListParams, apiInvokeInfo:ApiInvokeInfo) {
		val service = getApiRuntime().getService(AbstractJsonApi::class.java)
		service.handleAsync(
				paramParser.keyList,
				object : EnumOperateResultHandler<ErrorType>(this@KeyListApi2) {
					override fun onSuccess() {
							callbackOk()
						}

					// Only the three ErrorType values matched below produce a callback; for any
					// other value this method returns without responding.
					override fun onBusinessError(failType: ErrorType, operateResult:ApiResult3<ErrorType>) {
								when (failType) {
									// Server errors pass the service's message through, or an
									// empty message when it is null, with code 20000.
									ErrorType.SERVER_ERROR -> callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
											getApiName(),
											String.format(
													"%s",
													operateResult.getErrorMsg() ?: ""
											),
											20000
									).build())
									ErrorType.SERVER_RESPONSE_NULL -> callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
											getApiName(),
											String.format("requestResult is null"),
											21100 // 结果为空
									).build())
									ErrorType.APPID_INVALID -> callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
											getApiName(),
											String.format(
													"%s",
													operateResult.getErrorMsg() ?: ""
											),
											21101 //无效appId
									).build())
								}
							}
				}
		)
	}
}
