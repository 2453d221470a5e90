/*
 * Opens a mini app from a card: it builds a MicroSchemaEntity from the requested appId and start
 * page, copying id and query from the card's own entity when there is one. It then reports the
 * call with the group, card and id, and asks AppServiceFactory to create a service from the
 * schema.
 */
package com.bytedance.bdp

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.bytedance.bdp.g3.registry.PluginManager

class NavigateToCardMiniApp(
    context: AbstractProvider, private val microSchemaEntity: MicroSchemaEntity?,
    private val groupId: String, private val cardId: String
) : AbstractCallbackApi3(context) {
    override fun handleRequest(
        navigateToMiniAppEntity: NavigateToMiniAppEntity,
        navigateMiniAppCallback: AbstractCallbackApi3.Callback2
    ) {
        val entity =
            MicroSchemaEntity.Builder().setAppId(navigateToMiniAppEntity.appId).setStartPage(
                navigateToMiniAppEntity.startPage
            ).apply {
                this@NavigateToCardMiniApp.microSchemaEntity?.also {
                    setId(it.id)
                }
            }.apply {
                this@NavigateToCardMiniApp.microSchemaEntity?.also {
                    setQuery(it.query)
                }
            }.build()
        // With no card entity the id is reported as "".
        val id = this.microSchemaEntity?.id ?: ""
        OnecardEventReporter.reportApiNaviminiappCall(this.groupId, this.cardId, id)

        PluginManager.getInstance().getService(AppServiceFactory::class.java).createService(
            entity.toSchema(), null, null
        )
    }

}
