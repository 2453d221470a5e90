/*
 * Drives a card's script API on the JVM under Robolectric, through a OneCardModule taken in one of
 * two ways. openCard builds it over a plain activity with a hook whose event handler is the test's
 * CardApiBridge. openCardBySchema opens card c1 of group g1 from the test server and takes the
 * module from the rendered OneCardView. call hands an API name and ScriptMap params to
 * module.invoke: a synchronous API returns its JSON answer as the string, and an asynchronous one
 * returns "" and later appends its JSON to answers, which callAsync waits for. sentToHost collects
 * what the bridge forwards, so a test can answer it back through handleCardEvent.
 */
package com.zensator.game

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import android.view.ViewGroup
import com.bytedance.bdp.AddressLoadTask
import com.bytedance.bdp.ApiCallback4
import com.bytedance.bdp.CardApiBridge
import com.bytedance.bdp.ReadableParamsWrapper
import com.bytedance.bdp.StatusResult
import com.bytedance.bdp.app.onecard.api.OneCardHook
import com.bytedance.bdp.app.onecard.api.OneCardModule
import com.bytedance.bdp.app.onecard.view.OneCardView
import com.bytedance.bdp.bdpplatform.Bdp
import com.bytedance.bdp.service.R
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.JavaOnlyArray
import com.lynx.tasm.behavior.LynxContext
import com.tt.miniapp.offlinezip.OfflineZipManager
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptMap
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.idleUntil
import com.zensator.testing.openStarted
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A card's script calls the module registered as "BDLynxModule" (OneCardModule, made by the
 * renderer with the card's hook); its invoke goes through BDLynxApiContext.handleApi to the
 * service API handlers.
 */
@RunWith(RobolectricTestRunner::class)
class LynxApiTest {
    companion object {
        /**
         * Runs once before any test in the class, so every test here starts with
         * HostApplication.previousRun already true.
         */
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    /** The params a card's script passes, as the renderer hands them over. */
    private fun JsParams(vararg pairs: Pair<String, Any?>) = ScriptMap(mapOf(*pairs))

    /**
     * Gives each test the server whose miniApps store the packages openCardBySchema and the
     * offline-module test put there, and whose requests list those tests read back.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * Answers delivered through call's Callback, in arrival order. It is copy-on-write, so a
     * callback can append while idleUntil polls the size. callAsync indexes it by the size taken
     * before its call, so it is never cleared within a test.
     */
    private val answers = CopyOnWriteArrayList<JSONObject>()
    /**
     * Set by openCard or openCardBySchema; the network test reads this activity's
     * ConnectivityManager.
     */
    private lateinit var activity: Activity
    /**
     * Replaced by each open call, so a test that opens twice, as the launch-and-host test does,
     * calls the newer module from then on.
     */
    private lateinit var module: OneCardModule
    /** What the card's API bridge sends to the card's host. */
    private val sentToHost = CopyOnWriteArrayList<Bundle>()
    /**
     * Event handler of openCard's hook; its callback stores every result bundle in sentToHost, and
     * the !! makes a null result fail the test.
     */
    private val bridge = CardApiBridge(object : ApiCallback4 {
        override fun onResult(resultName: String, result: Bundle?) {
            sentToHost.add(result!!)
        }
        override fun setListener(StatusResult: StatusResult) {}
        override fun onReady() {}
    })

    /**
     * Builds a card without any page: a set-up plain Activity, plus a hook holding group g1, card
     * c1, that activity and the bridge, from which OneCardModule is made.
     */
    private fun openCard() {
        idleMain(2)
        val shown = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity = shown
        val hook = OneCardHook().apply {
            setGroupId("g1")
            setCardId("c1")
            this.activity = shown
            setEventHandler(bridge)
        }
        module = OneCardModule(LynxContext(activity), hook)
    }

    /**
     * Writes one zip entry per pair, the text encoded as UTF-8 by toByteArray. Closing the
     * ZipOutputStream through use finishes the archive before the outer toByteArray reads the
     * bytes.
     */
    private fun zipOf(vararg files: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip -> files.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()) } }
    }.toByteArray()

    /**
     * A host opens card c1 of group g1, which the server holds, by its schema; once its template
     * renders, its page shows and the card's script reaches the module the card registered.
     */
    private fun openCardBySchema() {
        // The package holds the card script at c1/card.js and a config.json whose card_list maps
        // card c1 to that path. It is stored as group-g1, which putCard then ties to group g1.
        server.server.miniApps.putPackage("group-g1", zipOf("c1/card.js" to "card c1",
            "config.json" to """{"version":"1","android":{"card_list":[{"card_id":"c1","card_template_path":"c1/card.js"}]}}"""))
        server.server.miniApps.putCard("group", "g1", "group-g1")
        idleMain(2)
        var ready = false
        // The schema opens app tt0002 with tech_type 11, group g1 and card c1. start_page
        // pages%2Fgold decodes to pages/gold and one_card_query to {"coins":120}. Those two values
        // and scene 011004 are what the launch-options test expects back.
        Bdp.getInst().open("sslocal://microapp?app_id=tt0002&tech_type=11&bdp_group_id=g1&bdp_card_id=c1&start_page=pages%2Fgold" +
            "&scene=011004&launch_from=feed&one_card_query=%7B%22coins%22%3A120%7D", null, object : ApiCallback4 {
            override fun onResult(resultName: String, result: Bundle?) {}
            override fun setListener(StatusResult: StatusResult) {}
            override fun onReady() { ready = true }
        })
        // Only onReady counts here: the started activity is looked up only after the open reports
        // ready.
        idleUntil { ready }
        activity = openStarted()
        // The card view must be the first child of the content frame, or the cast fails.
        val card = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as OneCardView
        // The !! fails the test if the card view has no rendered view, and the cast fails if the
        // registered module is some other type.
        module = card.lynxView!!.module("BDLynxModule") as OneCardModule
    }

    /**
     * Returns what invoke returns: the JSON text of a synchronous answer, or "" when the answer
     * comes later. Each Callback answer is parsed from its first argument as a JSON string.
     */
    private fun call(api: String, params: ScriptMap = JsParams()): String =
        module.invoke(api, params, Callback { args -> answers.add(JSONObject(args[0] as String)) })

    /**
     * Records answers.size, asserts that the call answered nothing synchronously, waits until a
     * new answer arrives, and returns the answer at the recorded index. For example, with two
     * answers already stored it returns answers[2]. An earlier call's late answer arriving in
     * between would be returned instead.
     */
    private fun callAsync(api: String, params: ScriptMap = JsParams()): JSONObject {
        val before = answers.size
        assertEquals("", call(api, params))
        idleUntil { answers.size > before }
        return answers[before]
    }

    @Test
    fun storageNetworkAndAnUnknownApiAnswer() {
        openCard()
        // Both values are stored with dataType String, so getStorageSync gives back "120" as text.
        assertEquals("setStorageSync:ok", JSONObject(call("setStorageSync", JsParams("key" to "coins", "data" to "120", "dataType" to "String"))).getString("errMsg"))
        assertEquals("setStorageSync:ok", JSONObject(call("setStorageSync", JsParams("key" to "level", "data" to "7", "dataType" to "String"))).getString("errMsg"))
        val coins = JSONObject(call("getStorageSync", JsParams("key" to "coins")))
        assertEquals("getStorageSync:ok", coins.getString("errMsg"))
        assertEquals("120", coins.getString("data"))
        assertEquals("7", JSONObject(call("getStorage", JsParams("key" to "level"))).getString("data"))
        // A missing key fails with the key named in errMsg, in the same form for getStorage and
        // getStorageSync.
        assertEquals("getStorage:fail data not found, key == gems",
            JSONObject(call("getStorage", JsParams("key" to "gems"))).getString("errMsg"))
        val info = JSONObject(call("getStorageInfoSync"))
        assertEquals("getStorageInfoSync:ok", info.getString("errMsg"))
        assertEquals(setOf("coins", "level"), (0 until info.getJSONArray("keys").length()).map { info.getJSONArray("keys").getString(it) }.toSet())
        // With coins=120 and level=7 stored, the storage reports currentSize 1 and limitSize
        // 10240.
        assertEquals(listOf(1L, 10240L), listOf(info.getLong("currentSize"), info.getLong("limitSize")))
        assertEquals("clearStorageSync:ok", JSONObject(call("clearStorageSync")).getString("errMsg"))
        // getStorageInfo is parsed straight from call's return value, so it answers synchronously
        // here, and after clearStorageSync it lists no keys.
        assertEquals(0, JSONObject(call("getStorageInfo")).getJSONArray("keys").length())
        assertEquals("getStorageSync:fail data not found, key == coins",
            JSONObject(call("getStorageSync", JsParams("key" to "coins"))).getString("errMsg"))

        // the device's default network is cellular (EDGE), then wifi
        assertEquals("2g", callAsync("getNetworkType").getString("networkType"))
        // Gives the active network wifi capabilities in the shadow ConnectivityManager, which
        // turns the next answer from 2g into wifi.
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        assertEquals("wifi", callAsync("getNetworkType").getString("networkType"))

        // hideToast and hideLoading answer through the callback even when nothing is shown.
        assertEquals("hideToast:ok", callAsync("hideToast").getString("errMsg"))
        assertEquals("hideLoading:ok", callAsync("hideLoading").getString("errMsg"))

        // An unknown API name answers synchronously with an errMsg instead of throwing.
        assertEquals("noSuchApi:fail no exist api", JSONObject(call("noSuchApi")).getString("errMsg"))
    }

    @Test
    fun aNumberFromTheCardKeepsItsFraction() {
        // A Double passed as a script param comes back through ReadableParamsWrapper as 2.5, with
        // its fraction kept.
        assertEquals(2.5, ReadableParamsWrapper(JsParams("duration" to 2.5)).getValue<Any>("duration"))
    }

    @Test
    fun theServerGivesACardOpenedBySchemaItsTemplateAndTheOfflineModules() {
        openCardBySchema()
        // The meta request must carry type=group and id=g1; startsWith lets any further query
        // parameters follow.
        assertTrue(server.server.requests.any { it.startsWith("GET /api/apps/onecard/meta?type=group&id=g1&") })
        // The package is fetched under the name putPackage stored it with.
        assertTrue(server.server.requests.contains("GET /ttpkg?name=group-g1"))
        // the region picker's address module
        server.server.miniApps.putOfflineModule("address", zipOf("province.json" to """[{"name":"北京市","code":"110000"}]"""))
        // Stays null until loadResource's callback runs. Whatever Boolean the callback passes is
        // stored, so the wait also ends on failure, and the query below then fails.
        var fetched: Boolean? = null
        OfflineZipManager.INSTANCE.loadResource(activity, { fetched = it }, "address")
        idleUntil { fetched != null }
        // querySubItems("province") reads province.json from the fetched module; its single
        // entry's name must come through unchanged.
        assertEquals(listOf("北京市"), AddressLoadTask(activity, null).querySubItems("province").map { it.name })
    }

    @Test
    fun removeStorageRemovesTheKeyFromTheCardsStorage() {
        openCardBySchema()
        // Storage here belongs to the card rendered by schema, not to one built over a plain
        // activity.
        call("setStorageSync", JsParams("key" to "coins", "data" to "120", "dataType" to "String"))
        call("setStorageSync", JsParams("key" to "level", "data" to "7", "dataType" to "String"))
        // removeStorageSync and removeStorage both answer synchronously; once coins and level are
        // removed, no keys remain.
        assertEquals("removeStorageSync:ok", JSONObject(call("removeStorageSync", JsParams("key" to "coins"))).getString("errMsg"))
        assertEquals("getStorageSync:fail data not found, key == coins", JSONObject(call("getStorageSync", JsParams("key" to "coins"))).getString("errMsg"))
        assertEquals("removeStorage:ok", JSONObject(call("removeStorage", JsParams("key" to "level"))).getString("errMsg"))
        assertEquals(0, JSONObject(call("getStorageInfoSync")).getJSONArray("keys").length())
    }

    @Test
    fun launchHostAndAppInfoAnswerWithTheCardsValues() {
        openCardBySchema()
        val launch = JSONObject(call("getLaunchOptionsSync"))
        // The values are the ones put into the schema: path from start_page, query from
        // one_card_query, scene 011004 and group g1.
        assertEquals(listOf("getLaunchOptionsSync:ok", "pages/gold", "{\"coins\":120}", "011004", "g1"),
            listOf("errMsg", "path", "query", "scene", "group_id").map { launch.getString(it) })
        // the host's app and the device
        val host = JSONObject(call("getHostInfoSync"))
        val app = JSONObject(call("getAppInfoSync"))
        assertEquals(listOf("getHostInfoSync:ok", "getAppInfoSync:ok"), listOf(host.getString("errMsg"), app.getString("errMsg")))
        // Host info and app info must carry the same data object, compared by their JSON text.
        assertEquals(host.getJSONObject("data").toString(), app.getJSONObject("data").toString())
        // did is checked only for being non-empty, not for a particular value.
        assertEquals(listOf("kuaimi", "Android", false), host.getJSONObject("data").run { listOf(get("channel"), get("devicePlatform"), get("did").toString().isEmpty()) })
        // a card over an activity: the host has no scanner
        openCard()
        assertEquals("scanCode:fail scan code fail", callAsync("scanCode").getString("errMsg"))
    }

    @Test
    fun modalAndActionSheetShowOverTheCardsActivity() {
        openCard()
        // showModal returns "" and stays unanswered until a button of its dialog is tapped.
        assertEquals("", call("showModal", JsParams("title" to "Leave?", "content" to "Coins are kept", "confirmText" to "Leave")))
        // Waits for a dialog or an early answer; the next assertion fails if an answer came before
        // any tap.
        idleUntil { ShadowDialog.getLatestDialog() != null || answers.isNotEmpty() }
        assertEquals(emptyList<String>(), answers.map { it.toString() })
        var modal = ShadowDialog.getLatestDialog()
        assertEquals("Leave?", modal.findViewById<TextView>(R.id.bdp_tv_title).text.toString())
        // Confirm answers confirm true and cancel false.
        modal.findViewById<TextView>(R.id.bdp_tv_confirm).performClick()
        idleUntil { answers.size == 1 }
        assertEquals(listOf("showModal:ok", true, false), answers[0].let { listOf(it.getString("errMsg"), it.getBoolean("confirm"), it.getBoolean("cancel")) })

        call("showModal", JsParams("title" to "Retry?", "content" to "The level failed"))
        // Waits for a different dialog object, because the first stays the latest dialog until the
        // second one shows.
        idleUntil { ShadowDialog.getLatestDialog() != modal }
        modal = ShadowDialog.getLatestDialog()
        // Cancel answers the opposite pair: confirm false and cancel true.
        modal.findViewById<TextView>(R.id.bdp_tv_cancel).performClick()
        idleUntil { answers.size == 2 }
        assertEquals(listOf("showModal:ok", false, true), answers[1].let { listOf(it.getString("errMsg"), it.getBoolean("confirm"), it.getBoolean("cancel")) })

        // The item list is passed as a JavaOnlyArray, the array form the params carry.
        val items = JavaOnlyArray().apply { pushString("Share"); pushString("Report") }
        assertEquals("", call("showActionSheet", JsParams("itemList" to items)))
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        // Tapping item 1 ("Report") answers tapIndex 1, the zero-based position in itemList.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        idleUntil { answers.size == 3 }
        assertEquals("showActionSheet:ok", answers[2].getString("errMsg"))
        assertEquals(1, answers[2].getInt("tapIndex"))

        // An empty item list fails through the callback instead of showing a dialog.
        val empty = callAsync("showActionSheet", JsParams("itemList" to JavaOnlyArray()))
        assertEquals("showActionSheet:fail Action item list can't be empty, or no valid content.", empty.getString("errMsg"))
    }

    @Test
    fun navigateToMiniProgramGoesToTheCardsHost() {
        openCard()
        // Registers navigateToMiniProgram with the bridge, after which the test expects the call
        // to be forwarded to the host through sentToHost.
        bridge.handleCardEvent("_register_event_", Bundle().apply { putString("_register_method_name_", "navigateToMiniProgram") })
        // Each round sends the same call and answers it with a different fail_code: 3 must give
        // the not-in-list message and 2 the jump-to-self message.
        for ((failCode, errMsg) in listOf(3 to "navigateToMiniProgram:fail appId tt0002 is not in navigateToMiniProgramAppIdList",
                2 to "navigateToMiniProgram:fail can not jump to self")) {
            val before = answers.size
            assertEquals("", call("navigateToMiniProgram", JsParams("appId" to "tt0002", "startPage" to "pages/index")))
            // Compares sentToHost with answers' earlier size. That works because each round adds
            // one item to each list: round 1 waits for sentToHost to pass 0, and round 2 for it to
            // pass 1.
            idleUntil { sentToHost.size > before }
            val sent = sentToHost.last()
            assertEquals(listOf("navigateToMiniProgram", "tt0002", "pages/index"),
                listOf(sent.getString("_call_card_api_name_"), sent.getString("appId"), sent.getString("startPage")))
            // Echoes the forwarded _call_card_api_id_, which ties this fail_code to the call still
            // waiting for an answer.
            bridge.handleCardEvent("_call_card_api_", Bundle().apply {
                putString("_call_card_api_id_", sent.getString("_call_card_api_id_"))
                putInt("fail_code", failCode)
            })
            idleUntil { answers.size > before }
            assertEquals(errMsg, answers[before].getString("errMsg"))
        }
    }
}
