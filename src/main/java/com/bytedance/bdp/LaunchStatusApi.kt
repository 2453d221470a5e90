/*
 * Answers with a single canLaunch flag, derived from the session info of the SandboxApiHandler2
 * service.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class LaunchStatusApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : LaunchEvent(sandboxAppApiRuntime, apiInfoEntity) {
    override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult =
        buildOkResult(
            LaunchEvent.LaunchEventBuilder.create()
                .setCanLaunch(getAppContext().getService(SandboxApiHandler2::class.java).run {
                    with(getSessionInfo()) {
                        // canLaunch is true only when a session exists, its package and app names
                        // are non-empty, and it is both ready and active. For example, an empty
                        // appName gives false even if the session is ready. The null check comes
                        // first, so no later access runs on a null session.
                        this != null && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appName) && isReady() && isActive()
                    }
                })
                .build()
        )
}
