/*
 * Shows a modal dialog for a mini app call and reports the user's choice. It first rejects calls
 * where title and content are both empty, then hands the texts and colours to the
 * LoadingDialogProvider plugin service with a listener. Confirm and cancel are reported later
 * through callbackData with matching flags. Only a failure, such as a missing activity, is
 * reported at once through apiResultCallBack.
 */
package com.bytedance.bdp

import android.app.Activity
import android.text.TextUtils
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener

class ShowModalApi3(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsShowModalApi(sandboxAppApiRuntime, apiInfoEntity) {

    override fun invoke(paramParser: AbsShowModalApi.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // An Int other than 1, such as 0 or 2, hides the cancel button; only non-Int, non-Boolean
        // values fall back to showing it.
        val showCancelParam = paramParser.showCancel
        // Accepts 1 or a boolean; anything else shows the cancel button
        val showCancel: Boolean = when (showCancelParam) {
            is Int -> showCancelParam == 1
            is Boolean -> showCancelParam
            else -> true
        }
        val title: String = paramParser.title
        val content: String = paramParser.content
        // A call is rejected with error code 20001 only when both texts are empty; one non-empty
        // text is enough to proceed.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(title)) {
            apiResultCallBack(ApiResult.Builder.createFail(
                getApiName(), String
                    .format("Title and content can't be both empty."), 20001).build())
            return
        }
        // The invoke id serves as the dialog's task id.
        val taskId: String = apiInvokeInfo.getInvokeId().toString()
        val confirmText: String = paramParser.confirmText
        val cancelText: String = paramParser.cancelText
        val confirmTextColor: String = paramParser.confirmTextColor
        val cancelTextColor: String = paramParser.cancelTextColor

        // Confirm sends confirm=true with cancel=false, and cancel sends the reverse, so exactly
        // one flag is true in each reply.
        val dialogListener: DialogListener = object : DialogListener {
            override fun onConfirm() {
                callbackData(AbsShowModalApi.ResultBuilder.create().confirm(true).cancel(false).build())
            }

            override fun onCancel() {
                callbackData(AbsShowModalApi.ResultBuilder.create().confirm(false).cancel(true).build())
            }
        }
        val operateResult: BaseOperateResult
        // 必须保证activity非空
        val currActivity: Activity? = getContext().getCurrentActivity()
        if (currActivity != null) {
            val dialogService = PluginManager.getInstance()
                    .getService(LoadingDialogProvider::class.java)!!
            dialogService.showModalDialog(currActivity, taskId,
                    title, // 标题
                    content, // 内容
                    true,
                    confirmText, // 确认按钮文案
                    confirmTextColor, // 确认文字颜色
                    if (showCancel) cancelText else null, // 不显示取消按钮时不给文案
                    cancelTextColor, // 取消文字颜色
                    dialogListener)
            operateResult = BaseOperateResult.ok()
        } else {
            operateResult = BaseOperateResult.internalError("Activity is null, can't get current activity")
        }
        // A successful show sends nothing here; the reply arrives later through the dialog
        // listener.
        if (!operateResult.isOk()) {
            apiResultCallBack(buildResult(operateResult))
        }
    }
}
