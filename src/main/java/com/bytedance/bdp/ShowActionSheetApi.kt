/*
 * Handles an action-sheet request. It keeps only the non-empty item strings, rejects an empty list
 * with code 20001 and more than six items with code 20002, then shows a list dialog through a
 * plugin service. The dialog callback later reports either the chosen index or a cancel error
 * (21101). The method sends a result itself only when validation fails or no activity is
 * available.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ListDialogListener
import org.json.JSONArray

class ShowActionSheetApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ChooseApiBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleChoose(paramParser: ChooseApiBase.ActionListParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val itemList: JSONArray = paramParser.itemList
        val itemListList = ArrayList<String>()
        // optString yields an empty string for missing or null entries, so these are dropped by
        // the check below.
        for (j in 0 until itemList.length()) {
            val item = itemList.optString(j)
            if (!TextUtils.isEmpty(item)) {
                itemListList.add(item)
            }
        }

        if (itemListList.size <= 0) {
            sendResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("Action item list can't be empty, or no valid content."), 20001).build())
            return
        }

        // The limit counts filtered items: nine raw entries with two empty ones leave seven, which
        // is rejected.
        if (itemListList.size > 6) {
            sendResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("Too much action items"), 20002).build())
            return
        }

        val itemListString: Array<String> = itemListList.toTypedArray()

        val callback = object : ListDialogListener {
            override fun onCancel() {
                // Cancel is routed through onItemClick as -1, so it reaches the same failure
                // result.
                onItemClick(-1)
            }

            override fun onItemClick(index: Int) {
                if (index < 0) {
                    // fail -- user canceled, nothing selected
                    sendResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, String.format("User canceled, nothing choose."), 21101).build())
                } else {
                    // ok -- return selected index
                    sendResult(ChooseApiBase.ChooseResult.create().setIndex(index).build())
                }
            }
        }

        val title: String?

        title = apiInvokeInfo.getParams()["title"] as? String

        val result: BaseOperateResult
        val activity = apiContext.getCurrentActivity()
        if (activity != null) {
            val loadingPlugin: LoadingDialogProvider = PluginManager.getInstance().getService(LoadingDialogProvider::class.java)
            loadingPlugin.showListDialog(activity, title, itemListString, callback)
            // This ok result is not sent; the dialog callback sends the final result.
            result = BaseOperateResult.ok()
        } else {
            result = BaseOperateResult.internalError("Activity is null, can't get current activity")
        }

        if (!result.isOk()) {
            sendResult(buildResult(result))
        }
    }
}
