/*
 * Reads the cold launch option from its holder service and copies path, query, scene, sub-scene,
 * share ticket, referrer info and group id into the answer, synchronously.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult

/** getLaunchOptionsSync: the options the app was opened with, from its cold launch option. */
class GetLaunchOptionsSyncApi(apiContext: ApiContext, apiInfo: ApiInfoEntity) : AbstractLaunchParams(apiContext, apiInfo) {
    /**
     * run makes the launch option the receiver, so the bare names in the builder chain are its
     * properties.
     */
    override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult =
        getApiRuntime().getService(ColdLaunchOptionHolder::class.java).getColdLaunchOption().run {
            makeOkResult(
                AbstractLaunchParams.Builder.create().setPath(path).setQuery(query).setScene(scene).setSubScene(subScene)
                    .setShareTicket(shareTicket).setReferrerInfo(referrerInfo).setGroupId(groupId).build()
            )
        }
}
