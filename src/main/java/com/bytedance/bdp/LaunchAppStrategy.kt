/*
 * Opens an external app through a scheme, optionally after a confirm dialog, then reports one
 * outcome to the LaunchCallback and to LaunchAppEventReporter. launchApp appends a cross-process
 * callback holder to the scheme URI and starts LaunchAppMiddleActivity with that URI. The app
 * launch is reported back through the holder's handleData. Result code 2 passes control to the
 * next queued strategy, or ends with NEED_UPDATE or NOT_INSTALL. Code 3 is a reported exception.
 * Any other code starts a 400 ms delayed focus check that decides between LAUNCH_OK and
 * LAUNCH_FAIL.
 */
package com.bytedance.bdp

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.LaunchAppStrategyManager.LaunchCallback
import com.bytedance.bdp.LaunchAppStrategyManager.LaunchStatus
import com.bytedance.bdp.bdpbase.util.ExceptionUtils
import com.tt.miniapp.business.extra.launchapp.LaunchAppMiddleActivity
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.process.data.CrossProcessDataEntity
import com.tt.miniapphost.util.UriUtils

/**
 * 通过 scheme 拉起外部应用，需要时先弹窗让用户确认
 */
class LaunchAppStrategy(baseAppContext: AbstractProvider, param: LaunchExternalAppParam, isEnabled: Boolean) :
    ChainedStrategy(baseAppContext, param,isEnabled) {
    val context: AbstractProvider = baseAppContext
    val param: LaunchExternalAppParam = param

    override fun execute(callback: LaunchCallback?) {
        // The dialog task is posted to the UI thread. Confirming reports "yes" and continues to
        // launchApp. Declining sends USER_CANCEL and never starts the launch.
        if (param.showDialog){
            ThreadUtils.runOnUiThread(LaunchConfirmDialogTask(this, {
                LaunchAppEventReporter.reportDialogResult("yes")
                launchApp(callback)
            }, {
                callback?.onLaunchResult(LaunchStatus.USER_CANCEL, "user canceled")
                LaunchAppEventReporter.reportDialogResult("no")
                LaunchAppEventReporter.reportLaunchResult("fail", "user canceled")
            }))

        }else{
            launchApp(callback)
        }

    }

    private fun launchApp(callback: LaunchCallback?) {
        // The scheme is rebuilt so the IPC callback can be added to it; the middle activity gets
        // this extended URI string, not the raw param.launchScheme.
        val uri = Uri.parse(param.launchScheme)
        val builder = uri.buildUpon()
        // Every branch of handleData, including the null-data one, calls unregister after
        // delivering its result, so the holder handles one reply.
        UriUtils.appendIpcCallback(builder, object : DataHolderBase("hostProcess") {
            override fun handleData(crossProcessDataEntity: CrossProcessDataEntity?) {
                if (crossProcessDataEntity == null) {
                    callback?.onLaunchResult(LaunchStatus.LAUNCH_FAIL, "ipc callback data null")
                    LaunchAppEventReporter.reportLaunchResult("fail", "ipc error")
                    unregister()
                    return
                }
                //回调code        2 无此应用，3 拉起异常，其他 延迟检查是否拉起成功
                when (crossProcessDataEntity.getInt("result")) {
                    2 -> {
                        AppBrandLogger.info(
                            "LaunchAppStrategy",
                            "launchApp no such app"
                        )
                        // The same callback is handed to the next strategy, which then owns the
                        // final result; this strategy reports nothing further in that case.
                        val next = pollNext()
                        if (next != null) {
                            next.execute(callback)
                        } else {
                            val errorMsg: String
                            // With no fallback left, the enabled flag chooses the status: true
                            // gives NEED_UPDATE ("need update"), false gives NOT_INSTALL ("app not
                            // install").
                            if (isEnabled()) {
                                errorMsg = "need update"
                                callback?.onLaunchResult(LaunchStatus.NEED_UPDATE, errorMsg)
                            } else {
                                errorMsg = "app not install"
                                callback?.onLaunchResult(LaunchStatus.NOT_INSTALL, errorMsg)
                            }
                            LaunchAppEventReporter.reportLaunchResult("fail", errorMsg)
                        }
                        unregister()
                        return
                    }
                    3 -> {
                        AppBrandLogger.info(
                            "LaunchAppStrategy",
                            "launchApp exception"
                        )
                        val errMsg = crossProcessDataEntity.getString("errMsg")
                        callback?.onLaunchResult(
                            LaunchStatus.LAUNCH_FAIL,
                            errMsg
                        )
                        LaunchAppEventReporter.reportLaunchResult("fail", "exception occurred:$errMsg")
                        unregister()
                        return
                    }
                    else -> {
                        // 宿主页面仍在前台视为拉起失败
                        AppbrandContext.mainHandler.postDelayed({
                            AppBrandLogger.info(
                                "LaunchAppStrategy",
                                "launchApp check" + AppbrandContext.getInst().currentActivity?.hasWindowFocus()
                            )
                            if (AppbrandContext.getInst().currentActivity?.hasWindowFocus() == true) {
                                callback?.onLaunchResult(LaunchStatus.LAUNCH_FAIL, "launch error")
                                LaunchAppEventReporter.reportLaunchResult("fail", "launch error")
                            } else {
                                AppBrandLogger.info(
                                    "LaunchAppStrategy",
                                    "launchApp success"
                                )
                                callback?.onLaunchResult(LaunchStatus.LAUNCH_OK, "launchApp success")
                                LaunchAppEventReporter.reportLaunchResult("success", "")
                            }
                        }, 400)
                        // Unregistering happens right away, before the delayed check runs; the
                        // check uses only the captured callback.
                        unregister()
                        return
                    }
                }
            }

            // Called when the IPC link breaks; it reports failure but, unlike handleData, does not
            // unregister.
            override fun onReset() {
                AppBrandLogger.error("LaunchAppStrategy", "onIpcConnectError")
                callback?.onLaunchResult(LaunchStatus.LAUNCH_FAIL, "ipc error")
                LaunchAppEventReporter.reportLaunchResult("fail", "ipc error")
            }
        })
        //通过中转页面拉起目标应用
        try {
            // If there is no current activity, building or starting the intent throws inside this
            // try and ends as EXCEPTION_OCCURRED.
            val activity = context.currentActivity
            val launchAppIntent = Intent(activity, LaunchAppMiddleActivity::class.java)
            launchAppIntent.putExtra("bdp_launch_app_scheme", builder.toString())
            // The package extra is added only for a non-null, non-empty package name.
            if (!TextUtils.isEmpty(param.packageName)){
                launchAppIntent.putExtra("bdp_launch_app_package_ame", param.packageName)
            }
            activity!!.startActivity(launchAppIntent)
        } catch (e: Exception) {
            AppBrandLogger.error("LaunchAppStrategy", e)
            // The trimmed stack trace text becomes the error message for both the callback and the
            // launch report.
            val errorMsg = ExceptionUtils.getStackTrace(e, 0, 5)
            callback?.onLaunchResult(LaunchStatus.EXCEPTION_OCCURRED, errorMsg)
            LaunchAppEventReporter.reportLaunchResult("fail", "exception occurred:$errorMsg")
        }
    }
}
