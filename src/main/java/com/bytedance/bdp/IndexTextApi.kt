/*
 * Sets a navigation bar entry from the parsed index and text through the runtime's AbsPopupApi
 * service, reporting success or the failure message to the caller.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

internal class IndexTextApi constructor(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : AbstractIndexTextContextApi(sandboxAppApiRuntime, apiInfoEntity) {
	override fun handleRequest(paramParser:AbstractIndexTextContextApi.IndexTextParams, apiInvokeInfo:ApiInvokeInfo) {
		val absPopupApi = getApiRuntime().getService(AbsPopupApi::class.java)
		// index must be non-null here; a null index throws NullPointerException before the popup
		// service is called.
		absPopupApi.setNavigationBar(true, paramParser.index!!, paramParser.text, object : TaskCallback2 {
					override fun onSuccess() {
							callbackOk()
						}

					override fun onFailed(errorType:Int, extraMsg:String) {
							callbackFail(extraMsg)
						}
				})
	}
}
