/*
 * Fills the cold-launch option from the running app's info and config. A query-only launch keeps
 * only the query, and any other launch splits a page path from its query. onLaunchOptionReady also
 * copies scene and launch data, then marks the option valid. getColdLaunchOption and
 * initLaunchOption skip the inherited behaviour whenever AdSiteManager reports an ad site.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.tt.miniapp.AppbrandApplicationImpl

class ColdLaunchOptionProvider(context: AbstractProvider) : ColdLaunchOptionHolder(context) {

    override fun onLaunchOptionReady(coldLaunchOption: ColdLaunchOption) {
        val appInfo = AppbrandApplicationImpl.getInst().getAppInfo()
        val context: com.tt.miniapp.AppConfig? = AppbrandApplicationImpl.getInst().getAppConfig()
        // Without both app info and config, the option is left untouched and isValid is never set
        // to true.
        if (appInfo == null || context == null) {
            return
        }
        if (appInfo.isQueryOnlyLaunch()) {
            coldLaunchOption.query = appInfo.query ?: ""
            coldLaunchOption.path = ""
        } else {
            var path = appInfo.startPage
            // An empty start page, or one not among the app's pages, falls back to the config's
            // entry path.
            if (TextUtils.isEmpty(path) || !BdpCommonUtils.isPagePathInAppPages(path)) {
                path = context.entryPath
            }
            // "page?query" is split into the page path and its query
            val split: Array<String> = path.split("\\?".toRegex()).toTypedArray()
            // For example, "pages/index?id=3" gives path "pages/index" and query "id=3", while
            // "pages/index" alone gives an empty query.
            val (first, second) = if (split.size > 1) {
                split[0] to split[1]
            } else {
                split[0] to ""
            }
            coldLaunchOption.path = first
            coldLaunchOption.query = second
        }
        coldLaunchOption.scene = appInfo.scene
        coldLaunchOption.subScene = appInfo.subScene
        coldLaunchOption.launchFrom = appInfo.launchFrom
        coldLaunchOption.launchInfo = LaunchInfoUtil.getLaunchInfo(appInfo)
        coldLaunchOption.isValid = true
    }

    override fun getColdLaunchOption(): ColdLaunchOption {
        return if (AdSiteManager.getInstance().isAdSite()) {
            ColdLaunchOption()
        } else {
            super.getColdLaunchOption()
        }
    }

    override fun initLaunchOption(coldLaunchOption: ColdLaunchOption?) {
        if (AdSiteManager.getInstance().isAdSite()) {
            return
        }
        super.initLaunchOption(coldLaunchOption)
    }
}
