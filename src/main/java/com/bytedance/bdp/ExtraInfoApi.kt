/*
 * Builds the card's cold launch options from its OneCardHook context.
 */
package com.bytedance.bdp

import com.bytedance.bdp.app.onecard.api.OneCardHook

/**
 * Launch options of a card (getLaunchOptionsSync): the start page, scene and launch source of the
 * schema it was opened with, its query (one_card_query) and its group id.
 */
class ExtraInfoApi(baContext: AbstractProvider) : ColdLaunchOptionHolder(baContext) {

    override fun getColdLaunchOption(): ColdLaunchOption {
        // When the context is not a OneCardHook, every option falls back: empty strings for path,
        // query, launch source and group, and a null scene.
        val card = getContext() as? OneCardHook
        val schema = card?.schema
        return ColdLaunchOption(launchFrom = schema?.launchFrom ?: "", shareGroupId = card?.groupId ?: "").apply {
            path = schema?.startPage ?: ""
            query = card?.query ?: ""
            scene = schema?.scene
        }
    }
}
