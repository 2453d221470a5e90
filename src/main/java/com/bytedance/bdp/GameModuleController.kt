/*
 * Singleton reached through inst(). It reports no module-specific API handler, and it launches
 * another game through MoreGameUtils.launch the way the more-games box does.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapphost.entity.AppInfoEntity
import org.json.JSONObject

/**
 * The game's optional modules: the API handlers a module adds beyond the runtime's own table, and
 * navigation to another game through the more-games module.
 */
class GameModuleController private constructor() {
    /** The outcome of a more-games navigation: success, or why not. */
    class NavResult(val success: Boolean, val extraInfo: String)

    /**
     * The handler a module adds for the API; null when no module handles it. The modules of this
     * runtime (more-games, health, ads) answer through the runtime's own table, so none adds one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fetchModuleSpecificApiHandler(apiInvokeInfo: ApiInvokeInfo): ApiErrorFactory2? = null

    /** Opens the target game the way the more-games box does, with the call's extra data. */
    fun callMGNavTo(entity: NavigateToMiniAppEntity): NavResult {
        // The target is always launched as a game, with versionType "current" when the entity
        // gives none.
        val target = AppInfoEntity()
        target.appId = entity.appId
        target.startPage = entity.startPage
        target.query = entity.query
        target.versionType = entity.versionType ?: "current"
        target.type = AppInfoEntity.TYPE_GAME
        // Unlike GameLauncher, the entity's extraData is nested as is under extraData, with
        // inner_launch_from and location beside it at the top level; a missing location becomes
        // "".
        val extra = JSONObject()
            .put("extraData", entity.extraData ?: JSONObject())
            .put("inner_launch_from", "more_game")
            .put("location", entity.location ?: "")
        val result = MoreGameUtils.launch(AppbrandApplicationImpl.getInst().getAppInfo(), target, extra, false)
        // success comes from MoreGameUtils.isLaunchSucceeded, and extraInfo carries the raw result
        // string either way.
        return NavResult(MoreGameUtils.isLaunchSucceeded(result), result)
    }

    companion object {
        private val instance = GameModuleController()

        @JvmStatic
        fun inst(): GameModuleController = instance
    }
}
