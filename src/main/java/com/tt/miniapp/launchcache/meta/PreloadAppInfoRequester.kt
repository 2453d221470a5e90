/*
 * Requests app meta for a preload by passing this requester's context, the given app info and the
 * inherited requestType to AppInfoMeta.request.
 */
package com.tt.miniapp.launchcache.meta

import android.content.Context
import com.bytedance.bdp.TriggerType
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult
import com.tt.miniapphost.entity.AppInfoEntity

class PreloadAppInfoRequester(context: Context) :
    AppInfoRequester(
        context,
        TriggerType.preload,
    ) {
    override fun request(appInfo: AppInfoEntity): AppInfoRequestResult {
        return AppInfoMeta.request(context, appInfo, requestType)
    }
}
