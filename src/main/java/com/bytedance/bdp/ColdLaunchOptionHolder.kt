/*
 * Keeps one cold-launch option per holder, fixed by the first call to initLaunchOption that finds
 * none stored; later calls return at once. The option is either the argument as given or built
 * from the scheme entity the context's component returns, and getColdLaunchOption hands out a new
 * ColdLaunchOption made from the stored fields. Both methods lock the holder, and
 * onLaunchOptionReady is a subclass hook.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.log.BdpLog

open class ColdLaunchOptionHolder(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    private var coldLaunchOption: ColdLaunchOption? = null

    @Synchronized
    open fun initLaunchOption(coldLaunchOption: ColdLaunchOption?) {
        if (this.coldLaunchOption != null) {
            return
        }
        // A non-null argument is stored and returns before onLaunchOptionReady, so the hook runs
        // only for an option built here.
        if (coldLaunchOption != null) {
            this.coldLaunchOption = coldLaunchOption
            return
        }

        var schemeEntity = getContext().createComponent().getMicroSchemaEntity()
        if (schemeEntity != null) {
            val launchFrom = schemeEntity.getLaunchFrom() ?: ""
            val launchSchema = LaunchSchemeUtil.toJsonString(schemeEntity)
            // A missing "entrance_form" gives "0", while a missing "sub_scene" or query map gives
            // "".
            val entranceForm = schemeEntity.getQueryParams()?.get("entrance_form")?.toString() ?: "0"
            val schemeRawQuery = schemeEntity.getQueryParams()
            val subScene: String
            if (schemeRawQuery != null) {
                subScene = schemeRawQuery.get("sub_scene")?.toString() ?: ""
            } else {
                subScene = ""
            }
            val launchSchemaInfo = LaunchSchemeUtil.toJsonObject(schemeEntity)
            val mpShareTicketInfo = schemeEntity.getExtraMap()
            val groupId = mpShareTicketInfo?.get("group_id")
            val shareGroupID: String
            // group_id is used only when it is a String, so a numeric 123 becomes "".
            if (groupId is String) {
                shareGroupID = groupId
            } else {
                shareGroupID = ""
            }

            this.coldLaunchOption = ColdLaunchOption(launchFrom,
                    launchSchema,
                    entranceForm,
                    subScene,
                    shareGroupId = shareGroupID,
                    launchSchemaInfo = launchSchemaInfo
            )
        }
        // Without a scheme entity a default option is stored, so the getter never reaches its null
        // branch after this call.
        if (this.coldLaunchOption == null) {
            this.coldLaunchOption = ColdLaunchOption()
        }
        onLaunchOptionReady(this.coldLaunchOption!!)
    }

    @Synchronized
    open fun getColdLaunchOption(): ColdLaunchOption {
        val launchOption = coldLaunchOption
        if (launchOption == null) {
            // Before initialization, if errorThrow returns, the caller gets a default option that
            // is not stored.
            BdpLog.errorThrow("launch option is null")
            return ColdLaunchOption()
        }

        return ColdLaunchOption(launchOption.launchFrom,
                launchOption.launchSchema,
                launchOption.entranceForm,
                launchOption.subScene,
                launchOption.extraData,
                launchOption.shareGroupId,
                launchOption.launchSchemaInfo,
                launchOption.enabled
        )
    }

    protected open fun onLaunchOptionReady(coldLaunchOption: ColdLaunchOption) {}
}
