/*
 * Exercises mini-app features of the default game through shared helpers: openGame opens the game
 * screen and takes the installed runtime's bridge record, call sends an API under a fresh id and
 * waits for its callHandler entry, and tap and openMenu drive the screens. @RunWith and the
 * companion's @BeforeClass carry over to every subclass. Each subclass holds one test, so each
 * feature runs on a new instance whose game and calls exist only after openGame, which every test
 * calls first.
 */
package com.zensator.game

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.ConfigSettings
import com.bytedance.bdp.bdpplatform.AppbrandConfig
import com.bytedance.bdp.MoreMenuDialog
import com.bytedance.bdp.OneCardViewController
import com.bytedance.bdp.app.onecard.api.OneCardHook
import com.bytedance.bdp.app.onecard.api.OneCardModule
import com.bytedance.pangolin.game.AlralinGameSDK
import com.bytedance.pangolin.game.user.UserInfo
import com.he.jsbinding.JsObject
import com.lynx.tasm.behavior.LynxContext
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.feedback.entrance.FAQActivity
import com.tt.miniapp.settings.ProjectSettingsActivity
import com.tt.miniapp.view.split.XSplitHelper
import com.tt.miniapp.view.split.XSplitRootView
import com.bytedance.bdp.LaunchCache
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.util.AppPathUtil
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptMap
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import com.zensator.testing.openStarted
import com.zensator.testing.textsIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Mini-app features of an opened game, each from its caller: the favourites through the JS bridge,
 * facial verify up to the liveness check (a host service this build lacks), the feedback screen, the report
 * page and the project settings from the more-menu, and the split card from the host bridge's float button.
 * A game opens once a process, so each feature is a class of its own below.
 */
@RunWith(RobolectricTestRunner::class)
abstract class MiniAppFeatureTest {
    /**
     * Runs before the tests of each subclass, so previousRun is true before the first game opens
     * there.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    /**
     * Annotated on the getter, where JUnit 4 finds rules on a Kotlin property; every test gets its
     * own server.
     */
    @get:Rule
    val server = StandInServer()

    protected lateinit var game: Activity
    /**
     * Each entry is a list: the method name (such as callHandler or subscribeHandler), then the
     * call id or event name, then the payload.
     */
    protected lateinit var calls: MutableList<List<Any?>>
    /**
     * Incremented before use, so a test's first call goes out as id 1.
     */
    private var nextId = 0

    /** Opens the game screen (its launch runs up to the engine, whose native library this machine lacks). */
    protected fun openGame() {
        // Signs out first, so each feature starts with no user and signIn is an explicit step.
        AlralinGameSDK.updateUserInfo(null)
        openGameBySchema()
        game = openGameScreen().get()
        val runtime = ScriptRuntime.install()
        calls = runtime.ttJSBridge!!.calls
    }

    /** Calls the API as the game's script does and waits for its answer. */
    protected fun call(api: String, params: String = "{}"): JsObject {
        val id = ++nextId
        AppbrandApplicationImpl.getInst().jsBridge.invoke(api, params, id)
        // Matches on both callHandler and the id, so events and other calls' answers in the record
        // are passed over.
        fun answer() = calls.firstOrNull { it[0] == "callHandler" && it[1] == id }
        idleUntil { answer() != null }
        return answer()!![2] as JsObject
    }

    /**
     * Depth-first, parent before children: a root holding a group g with child x, then a plain
     * view y, gives [root, g, x, y].
     */
    protected fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The view showing [text], or the row of a list that shows it. */
    protected fun tap(root: View, text: String) {
        var view: View = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        // Climbs from the label to the first ancestor with a click listener, stopping at a list
        // row (whose parent is the RecyclerView) or at the top of the view tree, and clicks
        // whatever it stops on.
        while (view.parent !is RecyclerView && view.parent is View && !view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idleMain(5)
    }

    /** The more-menu of the game screen, as its title bar's more button opens it. */
    protected fun openMenu(): View {
        // Builds the dialog straight on the game activity, not through the title bar, and returns
        // the latest dialog's decor view, so callers search that tree rather than the game's.
        MoreMenuDialog.create(game).show()
        idleMain(2)
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    protected fun signIn() = AlralinGameSDK.updateUserInfo(UserInfo("u1"))
}

class MiniAppFavouritesTest : MiniAppFeatureTest() {
    @Test
    fun favouritesAreAddedListedAndRemoved() {
        openGame()
        assertEquals("[]", call("getFavoritesList").getString("list"))
        assertEquals("addToFavorites:ok", call("addToFavorites").getString("errMsg"))
        // A second add fails rather than adding a duplicate; the list then holds tt0001 once.
        assertEquals("addToFavorites:fail had added to favorites list", call("addToFavorites").getString("errMsg"))
        assertEquals("[\"tt0001\"]", call("getFavoritesList").getString("list"))
        // the script hears the new state
        idleUntil { calls.any { it[0] == "subscribeHandler" && it[1] == "onFavoriteStateChange" } }
        // A subscribeHandler payload is a JSON string, parsed here; last takes the newest such
        // event.
        val event = calls.last { it[0] == "subscribeHandler" && it[1] == "onFavoriteStateChange" }
        assertEquals(true, JSONObject(event[2] as String).getBoolean("isFavorited"))
        assertEquals("removeFromFavorites:ok", call("removeFromFavorites").getString("errMsg"))
        assertEquals("[]", call("getFavoritesList").getString("list"))
    }
}

class MiniAppFacialVerifyTest : MiniAppFeatureTest() {
    @Test
    fun facialVerifyReachesTheLivenessCheck() {
        openGame()
        val api = "startFacialRecognitionVerify"
        assertTrue(call(api, """{"name":"","idCardNumber":"11010519491231002X"}""").getString("errMsg").startsWith("$api:fail"))
        // nobody signed in: the sign-in is refused
        assertEquals("$api:fail user cancel login", call(api, """{"name":"李四","idCardNumber":"11010519491231002X"}""").getString("errMsg"))
        signIn()
        // a card number the server finds wrong
        val wrong = call(api, """{"name":"李四","idCardNumber":"110105194912310021"}""")
        assertEquals("$api:fail user name or id card error", wrong.getString("errMsg"))
        // the server gives the parameters: the liveness check, a host service this build lacks, is where it stops
        val right = call(api, """{"name":"李四","idCardNumber":"11010519491231002X"}""")
        assertEquals("$api:fail", right.getString("errMsg"))
        assertEquals("3200", right.getString("errCode"))
        // Only the wrong and right card numbers reached the server; the empty name and the refused
        // sign-in stopped on the device, hence two POSTs.
        assertEquals(2, server.server.requests.count { it == "POST /api/apps/facial_verify/params" })
    }
}

class MiniAppFeedbackTest : MiniAppFeatureTest() {
    @Test
    fun feedbackScreenAnswersAndSendsMessages() {
        openGame()
        tap(openMenu(), "反馈与帮助")
        val faq = openStarted()
        assertTrue(faq is FAQActivity)
        idleUntil { "其他问题" in textsIn(faq) }
        assertEquals(listOf("反馈与帮助", "打不开 tt0001", "其他问题", "举报"), textsIn(faq).filter { it.isNotEmpty() }.take(4))
        // a question with an answer shows it
        tap(faq.window.decorView, "打不开 tt0001")
        assertTrue("请在网络良好时重新打开 tt0001" in textsIn(faq))
        faq.onBackPressed()
        idleMain(5)
        // one without: the message form
        tap(faq.window.decorView, "其他问题")
        val form = views(faq.window.decorView).filterIsInstance<EditText>().first { it.isShown }
        // An empty form is refused on the device with a toast, and nothing reaches the desk, which
        // holds only one message at the end.
        tap(faq.window.decorView, "提交")
        assertEquals("请描述你的问题", ShadowToast.getTextOfLatestToast())
        form.setText("关卡 3 卡住了")
        tap(faq.window.decorView, "提交")
        idleUntil { server.server.desk.messages.isNotEmpty() }
        assertEquals(listOf("tt0001 | 2 | 关卡 3 卡住了"), server.server.desk.messages)
    }
}

class MiniAppReportTest : MiniAppFeatureTest() {
    @Test
    fun reportPageSendsTheChosenReason() {
        openGame()
        val app = RuntimeEnvironment.getApplication()
        // the settings name the feedback item that opens the report
        ConfigSettings.saveSettings(app, JSONObject("""{"tt_tma_report":{"enable":true,"item_id":9}}"""))
        signIn()
        tap(openMenu(), "反馈与帮助")
        val faq = openStarted()
        idleUntil { "举报" in textsIn(faq) }
        tap(faq.window.decorView, "举报")
        idleUntil { "违法犯罪" in textsIn(faq) }
        val submit = views(faq.window.decorView).filterIsInstance<Button>().first { it.text == "提交" && it.isShown }
        assertFalse(submit.isEnabled)
        val content = views(faq.window.decorView).filterIsInstance<EditText>().first { it.isShown }
        content.setText("诱导分享")
        // no reason chosen: the server refuses
        submit.performClick()
        idleUntil { ShadowToast.showedToast("提交失败，请稍后重试") }
        assertTrue(ShadowToast.showedToast("提交失败，请稍后重试"))
        // Choosing a reason is a tap on its label; the next click sends it with the content, and
        // the desk records app id, reason and content.
        tap(faq.window.decorView, "违法犯罪")
        submit.performClick()
        idleUntil { server.server.desk.reports.isNotEmpty() }
        assertEquals(listOf("tt0001 | 违法犯罪 | 诱导分享"), server.server.desk.reports)
    }
}

class MiniAppProjectSettingsTest : MiniAppFeatureTest() {
    @Test
    fun projectSettingsOpenFromTheMenuInALocalTestBuild() {
        openGame()
        // the app's own channel: no project mode in the menu
        assertFalse("调试模式" in textsIn(openMenu()))
        ShadowDialog.getLatestDialog().dismiss()
        // The channel field is private, so reflection sets it on the AppbrandContext config; a
        // menu built after this shows the item the earlier menu lacked.
        val channel = AppbrandConfig::class.java.getDeclaredField("channel").apply { isAccessible = true }
        channel.set(AppbrandContext.getInst().config, "local_test")
        tap(openMenu(), "调试模式")
        val settings = openStarted()
        assertTrue(settings is ProjectSettingsActivity)
        val switches = views(settings.window.decorView).filterIsInstance<CompoundButton>()
        // Index 1 writes vdom_version_code and index 0 base_local_test_bundle_update_switch, both
        // in the appbrand_file preferences read below.
        assertEquals(2, switches.size)
        val prefs = settings.getSharedPreferences("appbrand_file", Context.MODE_PRIVATE)
        switches[1].isChecked = true
        assertTrue(prefs.getBoolean("vdom_version_code", false))
        tap(settings.window.decorView, "清理缓存")
        assertEquals("已清理，请手动清理后台进程并重启", ShadowToast.getTextOfLatestToast())
        assertFalse(LaunchCache.instance.getCacheDir(settings).exists())
        // the local bundle switched off: the app's files go
        switches[0].isChecked = false
        assertFalse(prefs.getBoolean("base_local_test_bundle_update_switch", true))
        // Turning the switch off writes the preference at once, but the toast and the removal of
        // tt0001's directory come later, hence the wait.
        idleUntil { ShadowToast.getTextOfLatestToast() == "已清除本地文件，重启后生效" }
        assertFalse(AppPathUtil.getAppDir("tt0001").exists())
    }
}

class MiniAppSplitCardTest : MiniAppFeatureTest() {
    @Test
    fun splitCardOpensFromTheFloatButton() {
        openGame()
        // Builds params whose extra carries float_btn_info as a URL-encoded JSON string of the
        // icon URL and the card schema, and returns the errMsg.
        fun show(cardSchema: String) = call("callHostMethod", JSONObject().put("method", "_show_gold_float_btn_").put("extra",
            JSONObject().put("float_btn_info", URLEncoder.encode(JSONObject().put("icon_url", server.server.url() + "icon.png")
                .put("schema", cardSchema).toString(), "UTF-8"))).toString()).getString("errMsg")
        // a card of a kind no module opens: the float button comes back
        assertEquals("callHostMethod:ok", show("sslocal://microapp?app_id=tt0002&tech_type=99"))
        idleMain(5)
        val refused = views(game.window.decorView).filterIsInstance<XSplitRootView>().single()
        signIn()
        // The float button is the last view in the depth-first walk of the split root; with
        // tech_type 99 the tap leaves it visible.
        views(refused).last().performClick()
        idleMain(10)
        assertEquals(View.VISIBLE, views(refused).last().visibility)
        // the button is set once a game
        assertEquals("callHostMethod:fail appInfo floatBtnInfo is not null", show("sslocal://microapp?app_id=tt0002&tech_type=11&bdp_card_id=gold_card"))

        // the next round of the game: its button not set yet
        AppbrandApplicationImpl.getInst().appInfo.setFloatBtnInfo(null)
        assertEquals("callHostMethod:ok", show("sslocal://microapp?app_id=tt0002&tech_type=11&bdp_card_id=gold_card"))
        idleMain(5)
        val root = views(game.window.decorView).filterIsInstance<XSplitRootView>().last()
        val floatButton = views(root).last()
        floatButton.performClick()
        // the tap opens the card: the float button gives way to it
        assertEquals(View.GONE, floatButton.visibility)
        // the card's template is on hand nowhere here: the card closes and the float button comes back
        idleUntil { floatButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, root.getChildAt(0).visibility)

        // the card's host calls, as its script makes them through its module over the API bridge the split card
        // gives it (its template missing, the card closes, but its bridge stays): the float button's info, and,
        // while the button waits for a sign-in, closing the card, which brings the button back
        val app = AppbrandApplicationImpl.getInst()
        val cardSchema = "sslocal://microapp?app_id=tt0002&tech_type=11&bdp_card_id=gold_card"
        // A card made by hand on the same root, so its controller's event handler can serve the
        // module below; the wait lets it close for want of its template.
        val card = XSplitHelper.createAppInstance(app.appInfo, app.miniAppContext, app.appInfo.appId, root, game, cardSchema)
        idleUntil { root.getChildAt(0).visibility == View.GONE }
        // The hook gives the module the game activity and the card's event handler, through which
        // its callHostMethod calls reach the float button.
        val module = OneCardModule(LynxContext(game), OneCardHook().apply {
            activity = game
            eventHandler = (card as OneCardViewController).getEventHandler()
        })
        // Filled from the callback's single argument, the answer's JSON string;
        // CopyOnWriteArrayList lets it add while idleUntil reads.
        val info = CopyOnWriteArrayList<String>()
        module.invoke("callHostMethod", ScriptMap(mapOf("method" to "_MiniApp_Event_GetFloatBtnInfo"))) { info.add(it.single() as String) }
        idleUntil { info.isNotEmpty() }
        AlralinGameSDK.updateUserInfo(null)
        floatButton.performClick()
        idleMain(5)
        assertEquals(View.GONE, floatButton.visibility)
        module.invoke("callHostMethod", ScriptMap(mapOf("method" to "_MiniApp_Event_CloseCard"))) {}
        idleUntil { floatButton.visibility == View.VISIBLE }
        // The answer carries ok, the icon URL and the gold_card schema, matching the float button
        // info of the last show.
        assertEquals(listOf("callHostMethod:ok", server.server.url() + "icon.png", cardSchema),
            JSONObject(info.single()).let { listOf(it.getString("errMsg"), it.getString("icon_url"), it.getString("schema")) })
        assertEquals(View.VISIBLE, floatButton.visibility)
    }
}
