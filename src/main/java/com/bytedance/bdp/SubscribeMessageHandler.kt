/*
 * Serves subscribe-message requests by wrapping the work in a Releasable task. The task's
 * release() creates a SubscribeMessageProcessor and passes it the template ID array and the result
 * callback. The task goes to ThreadUtils2.execute with the default scheduler pool, so results
 * reach the caller only through that callback.
 */
package com.bytedance.bdp

import android.util.ArrayMap
import com.tt.miniapp.subscribe.SubscribeMessageProcessor
import org.json.JSONArray

internal class SubscribeMessageHandler(context: AbstractProvider) : SubscribeMessageService(context) {
    public override fun requestSubscribe(
        templateIdArray: JSONArray,
        subScribeMessageCallback: OperateResultHandler<ArrayMap<String, String>, TemplateMessageError>,
    ) {
        ThreadUtils2.execute(object : Releasable {
            public override fun release() {
                SubscribeMessageProcessor().processSubscribe(templateIdArray, subScribeMessageCallback)
            }
        }, ThreadPools.defaultScheduler(), true)
    }
}
