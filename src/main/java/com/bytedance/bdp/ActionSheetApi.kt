/*
 * Checks the item list of an action sheet request and shows the sheet through ActionSheetProvider
 * on the UI thread. handleSheet copies itemList into strings and rejects a list with no items or
 * with more than six. It then copies the items into an array for the provider. The provider's
 * callback turns a tap into a tapIndex result, a failure into reportCreateFailure and a cancel
 * into a "cancel" fail.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

/**
 * Api impl class for invoking ActionSheet.
 */
class ActionSheetApi(
    apiRuntime: ApiContext,
    apiInfoEntity: ApiInfoEntity
) : ActionSheetHandler(
    apiRuntime,
    apiInfoEntity
) {
    override fun handleSheet(paramParser: ActionSheetRequest, apiInvokeInfo: ApiRequestEntity) {
        val itemList = paramParser.itemList
        val options = mutableListOf<String>()
        for (index in 0 until itemList.length()) {
            options.add(itemList.getString(index))
        }

        val optionsSize = options.size
        // Both size errors use code 0 and return before the provider is fetched, so no sheet is
        // shown.
        if (optionsSize == 0) {
            callbackError(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), String.format("itemList size is 0"), 0).build())
            return
        } else if (optionsSize > 6) {
            callbackError(
                ApiResult.ApiResultBuilder.ApiResultFactory.create(
                    getApiName(),
                    String.format("itemList should has at most 6 item"),
                    0
                ).build()
            )
            return
        }

        val itemArray = arrayOfNulls<String>(optionsSize)
        for (index in 0 until optionsSize) {
            itemArray[index] = options[index]
        }

        val provider = getApiRuntime().getService(ActionSheetProvider::class.java)
        // The caller gets its answer only through one of the three callbacks below, never from
        // handleSheet's return.
        ThreadUtils.runOnUiThread(Runnable {
            provider.show(itemArray, object : ActionSheetProvider.ActionSheetCallback {
                override fun onResult(tapIndex: Int) {
                    callbackData(ActionSheetOptions.builder().setTapIndex(tapIndex).build())
                }

                override fun onFail(cause: String?) {
                    reportCreateFailure(cause)
                }

                override fun onCancel() {
                    callbackFail("cancel")
                }
            })
        })
    }

}
