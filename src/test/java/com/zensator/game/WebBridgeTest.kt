/*
 * Builds a card's OneCardModule directly, with a hook whose event handler is a CardApiBridge over
 * a recording CardPage, and drives it the way a card script would. A sync API returns its answer
 * from invoke itself. callHostMethod first needs the card to register the method name with the
 * callHostMethod prefix, and then sends a request to the CardPage. The test plays the card's side
 * by sending _call_card_api_ back with the call id from that request. Only then does the script
 * callback fire, with ok data or a fail built from fail_json.
 */
package com.zensator.game

import android.os.Bundle
import com.bytedance.bdp.ApiCallback4
import com.bytedance.bdp.CardApiBridge
import com.bytedance.bdp.StatusResult
import com.bytedance.bdp.app.onecard.api.OneCardHook
import com.bytedance.bdp.app.onecard.api.OneCardModule
import com.lynx.tasm.behavior.LynxContext
import com.zensator.testing.ScriptMap
import com.zensator.testing.idleMain
import com.zensator.testing.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The BDLynx module as a card registers it (OneCardViewFactory: "BDLynxModule" ->
 * OneCardModule with the card's hook): the card script's invoke runs the API with the card's hook
 * as API context. A sync API answers at once; callHostMethod goes over the card's API bridge to a
 * method the card registered, and the card's answer (data, or a fail code) comes back through the
 * script's callback; an API that does not exist answers fail.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    /**
     * Plays the card's page: it records each result name and bundle the API bridge sends, and
     * ignores the listener and the ready signal.
     */
    private class CardPage : ApiCallback4 {
        val sent = CopyOnWriteArrayList<Pair<String, Bundle?>>()

        override fun onResult(resultName: String, result: Bundle?) {
            sent.add(resultName to result)
        }

        override fun setListener(StatusResult: StatusResult?) {}

        override fun onReady() {}
    }

    @Test
    fun cardModuleAnswersSyncCallsAndCardApiCallsAndRefusesAnUnknownApi() {
        idleMain(2)
        val page = CardPage()
        val hook = OneCardHook().apply { eventHandler = CardApiBridge(page) }
        val module = OneCardModule(LynxContext(RuntimeEnvironment.getApplication()), hook)
        val answers = CopyOnWriteArrayList<String>()
        fun answer(callId: String, values: Map<String, Any?>) =
            module.onEvent("_call_card_api_", ScriptMap(values + ("_call_card_api_id_" to callId)))

        val sync = module.invoke("getSystemInfoSync", null) { answers.add("sync callback") }
        // The name registered here is the callHostMethod prefix joined to getTitle, which is the
        // same name the request later carries.
        module.onEvent("_register_event_", ScriptMap(mapOf("_register_method_name_" to "callHostMethodgetTitle")))
        val async = module.invoke("callHostMethod", ScriptMap(mapOf("method" to "getTitle"))) { answers.add(it.single() as String) }
        idleUntil { page.sent.size == 1 }
        // The reply must carry the call id from the request's bundle, so it is matched to the
        // waiting callHostMethod.
        answer(page.sent[0].second!!.getString("_call_card_api_id_")!!, mapOf("result_data" to """{"title":"card one"}"""))
        idleUntil { answers.size == 1 }
        module.invoke("callHostMethod", ScriptMap(mapOf("method" to "getTitle"))) { answers.add(it.single() as String) }
        idleUntil { page.sent.size == 2 }
        // fail_code marks the reply as a failure, and fail_json becomes the text after fail in the
        // errMsg.
        answer(page.sent[1].second!!.getString("_call_card_api_id_")!!, mapOf("fail_code" to 2, "fail_json" to "no title"))
        idleUntil { answers.size == 2 }
        val unknown = module.invoke("noSuchApi", null) { answers.add("unknown callback") }
        idleMain()

        assertEquals("getSystemInfoSync:ok", JSONObject(sync).getString("errMsg"))
        assertEquals("Android", JSONObject(sync).getString("platform"))
        // The async invoke returns an empty string; its answer comes only through the callback.
        assertEquals("", async)
        assertEquals("callHostMethodgetTitle", page.sent[0].second!!.getString("_call_card_api_name_"))
        assertEquals("callHostMethod:ok", JSONObject(answers[0]).getString("errMsg"))
        assertEquals("card one", JSONObject(answers[0]).getString("title"))
        assertEquals("callHostMethod:fail no title", JSONObject(answers[1]).getString("errMsg"))
        assertEquals("noSuchApi:fail no exist api", JSONObject(unknown).getString("errMsg"))
        // Only the two callHostMethod answers were added, so neither the sync API nor the unknown
        // API fired its callback.
        assertEquals(2, answers.size)
    }
}
