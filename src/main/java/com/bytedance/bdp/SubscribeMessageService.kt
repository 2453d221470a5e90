/*
 * Declares one request: the template ids go in as a JSON array, and the result comes back through
 * the handler as an ArrayMap from id to answer, or as a TemplateMessageError.
 */
package com.bytedance.bdp

import android.util.ArrayMap
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONArray

/**
 * Service of an app that asks the user to subscribe to message templates; the answer maps each
 * template id to "accept" or "reject".
 */
internal abstract class SubscribeMessageService(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    abstract fun requestSubscribe(
        templateIdArray: JSONArray,
        subScribeMessageCallback: OperateResultHandler<ArrayMap<String, String>, TemplateMessageError>,
    )
}
