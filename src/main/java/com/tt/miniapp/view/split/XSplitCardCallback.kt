/*
 * Receives the card's calls through ApiCallback4 and dispatches on the method name stored under
 * _call_card_api_name_. Closing, and a successful navigation, dismiss the card on the UI thread.
 * Host info goes through a LoginGateRunnable built with a JumpResultAction and a
 * FailResultNotifier, and runs at once. Float button info is answered directly, by putting
 * result_data in the bundle and sending it back through the app instance. A failed card open is
 * logged and the float button comes back.
 */
package com.tt.miniapp.view.split

import android.os.Bundle
import com.bytedance.bdp.ApiCallback4
import com.bytedance.bdp.ResultListener2
import com.bytedance.bdp.StatusResult
import com.bytedance.bdp.ThreadUtils
import com.bytedance.bdp.appbase.base.BaseContext
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.entity.AppInfoEntity
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * What a split card opened from an app's float button asks of the app hosting it: closing the
 * card, the host user's info, the float button's info, opening another app. Each comes as the
 * card API bridge's call event, the method named in the bundle; the answer goes back as that event
 * with the same bundle, whose call id the bridge matches.
 */
class XSplitCardCallback(
    private val view: XSplitRootView,
    private val serviceScope: Ref.ObjectRef<ResultListener2>,
    private val appInfo: AppInfoEntity,
    private val appContext: BaseContext,
    private val appId: String
) : ApiCallback4 {
    override fun onResult(resultName: String, result: Bundle?) {
        val bundle = result ?: Bundle()
        // With no app instance in the shared reference nothing can be answered, so the call is
        // dropped. A null bundle is treated as empty.
        val appInstance = serviceScope.element ?: return
        // Method names not listed here fall through and get no answer.
        when (bundle.getString("_call_card_api_name_")) {
            "callHostMethod_MiniApp_Event_CloseCard" -> ThreadUtils.runOnUiThread { view.dismissOneCard?.invoke() }
            "callHostMethod_MiniApp_Event_GetHostInfo" -> LoginGateRunnable(
                JumpResultAction(appContext, appId, bundle, appInstance, resultName),
                FailResultNotifier(bundle, appInstance, resultName)
            ).run()
            "callHostMethod_MiniApp_Event_GetFloatBtnInfo" -> {
                // Without float button info, the answer is an empty JSON object, "{}".
                bundle.putString("result_data", appInfo.floatBtnInfo ?: JSONObject().toString())
                appInstance.onEvent(resultName, bundle)
            }
            "navigateToMiniProgram" -> {
                val targetAppId = bundle.getString("appId")
                // A missing appId and a refused open both answer through the failure notifier;
                // only a successful open dismisses the card.
                if (targetAppId != null && XSplitHelper.openFromBundle(targetAppId, appId, bundle)) {
                    ThreadUtils.runOnUiThread { view.dismissOneCard?.invoke() }
                } else {
                    FailResultNotifier(bundle, appInstance, resultName).invoke()
                }
            }
        }
    }

    /** The card could not be opened: back to the float button. */
    override fun setListener(status: StatusResult) {
        AppBrandLogger.e("XSplitCardCallback", "open card fail", status)
        ThreadUtils.runOnUiThread { view.showFloatBtn() }
    }

    override fun onReady() {
    }
}
