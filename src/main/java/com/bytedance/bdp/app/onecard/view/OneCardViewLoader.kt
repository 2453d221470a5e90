/*
 * Asks the host's provider for a card's template by group id, card id and extras, and reports the
 * outcome to a TemplateLoader.LoadCallback along with analytics and timing. The verify settings
 * are read from the schema once, before the request, and handed on with a found template.
 */
package com.bytedance.bdp.app.onecard.view

import android.os.SystemClock
import com.bytedance.bdp.AsyncBridge
import com.bytedance.bdp.OneCardUriEntity
import com.bytedance.bdp.OnecardEventReporter
import com.bytedance.bdp.Permission

/**
 * Loads a card's template through the providers. The verify settings come from the card's schema
 * (bdp_verify_url, bdp_inner_debug, bdp_pub_stage), beside its bdp_group_id and bdp_card_id.
 */
object OneCardViewLoader {
    fun load(provider: AsyncBridge, card: OneCardUriEntity, callback: TemplateLoader.LoadCallback) {
        // A card without a schema or extras gets the defaults: an empty verify url, inner debug
        // off and an empty publish stage.
        val extras = card.schema?.getExtraParams()
        val verifyUrl = extras?.get("bdp_verify_url")?.toString() ?: ""
        // String.toBoolean is true only for "true", ignoring case. Values such as "1" or "yes"
        // count as false.
        val innerDebug = extras?.get("bdp_inner_debug")?.toString()?.toBoolean() ?: false
        val pubStage = extras?.get("bdp_pub_stage")?.toString() ?: ""
        // elapsedRealtime is monotonic, so the obtain time reported with a found template is not
        // thrown off by changes to the wall clock.
        val start = SystemClock.elapsedRealtime()
        provider.request(card.groupId, card.cardId, card.extras, object : AsyncBridge.Callback2 {
            // A found template comes through onError; onComplete means none was found.
            override fun onError(permission: Permission) {
                OnecardEventReporter.reportTemplateObtainSuccess(card.groupId, card.cardId, verifyUrl,
                    SystemClock.elapsedRealtime() - start)
                callback.onLoaded(permission, verifyUrl, innerDebug, pubStage)
            }

            override fun onComplete() {
                OnecardEventReporter.reportTemplateObtainFail(card.groupId, card.cardId, "template not found")
                callback.onLoadFail()
            }
        })
    }
}
