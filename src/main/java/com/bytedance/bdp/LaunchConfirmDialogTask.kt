/*
 * A Runnable that shows a modal confirm dialog through the LoadingDialogProvider from
 * PluginManager, asking whether to go to the app named in the strategy's params. It forwards the
 * dialog's confirm and cancel to the two lambdas given at construction.
 */
package com.bytedance.bdp

import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener
import com.tt.miniapp.R
import com.tt.miniapphost.util.ResourceUtil

/**
 * 跳转应用确认弹窗
 */
internal class LaunchConfirmDialogTask(private val appContext: LaunchAppStrategy, private val onConfirm: () -> Unit, private val onCancel: () -> Unit) : Runnable {

    override fun run() {
        val loading = PluginManager.getInstance().getService(LoadingDialogProvider::class.java)
        val launchModel = appContext
        val activity = launchModel.context.currentActivity
        // With no current activity, run throws before any dialog is shown, so neither lambda is
        // called.
        if (activity == null) {
            throw NullPointerException()
        }
        // The app name from the strategy's params fills the format slot of the
        // microapp_m_launch_to_app string.
        val msg = String.format(
            ResourceUtil.getString(R.string.microapp_m_launch_to_app),
            launchModel.param.appName
        )
        // The buttons are labelled with the cancel and confirm strings, and the other text
        // arguments are passed empty.
        loading.showModal(activity, null, "", msg, true,
            ResourceUtil.getString(R.string.microapp_m_map_dialog_cancel),
            "",
            ResourceUtil.getString(R.string.microapp_m_brand_permission_ok),
            "", object : DialogListener {
                override fun onConfirm() {
                    this@LaunchConfirmDialogTask.onConfirm()
                }

                override fun onCancel() {
                    this@LaunchConfirmDialogTask.onCancel()
                }


            })

    }
}
