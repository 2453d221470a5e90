package com.zensator.game

import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bytedance.bdp.AntiAddictionManager
import com.bytedance.bdp.MiniGameActivity
import com.bytedance.bdp.ModalDialog
import com.tt.miniapp.game.health.ui.dialog.verifyinput.VerifyInputDialog
import com.tt.miniapp.game.volume.VolumeLayout
import com.tt.miniapp.component.game.GameButton
import com.tt.minigame.R
import com.zensator.testing.LocalNetworkOnly
import com.zensator.testing.ScriptRuntime
import java.time.Duration
import com.bytedance.pangolin.game.AlralinGameSDK
import com.bytedance.pangolin.game.user.UserInfo
import com.he.jsbinding.JsObject
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.MiniGameHostActivity
import com.tt.miniapp.view.keyboard.KeyboardInputView
import com.zensator.testing.HostApplication
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import org.json.JSONObject
import com.zensator.testing.textsIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Game UI over the game screen, opened by schema: one test class per piece (keyboard, more games, health
 * dialogs, real name, volume view), each in a JVM of its own, as the game's runtime is one per process.
 */
@RunWith(RobolectricTestRunner::class)
abstract class GameScreen {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    @get:Rule
    val offline = LocalNetworkOnly()

    protected lateinit var game: ActivityController<MiniGameHostActivity>
    protected lateinit var calls: List<List<Any?>>

    /** Opens the game screen by schema; its launch runs up to the engine, whose native library this machine lacks. */
    protected fun openGame() {
        openGameBySchema()
        game = openGameScreen()
        val runtime = ScriptRuntime.install()
        @Suppress("UNCHECKED_CAST")
        calls = runtime.ttJSBridge!!.calls as List<List<Any?>>
    }

    protected var sent = 0

    /** A script's call through the JS bridge; the answer's errMsg once it came (null if none came). */
    protected fun call(api: String, params: String = "{}", wait: Boolean = true): String? {
        sent++
        val id = sent
        AppbrandApplicationImpl.getInst().jsBridge.invoke(api, params, id)
        if (wait) idleUntil { calls.any { it[0] == "callHandler" && it[1] == id } } else idleMain(5)
        return calls.lastOrNull { it[0] == "callHandler" && it[1] == id }?.let { (it[2] as JsObject).getString("errMsg") }
    }

    protected fun events() = calls.filter { it[0] == "subscribeHandler" }.map { it[1].toString() + it[2] }

    /** The dialog fragment shown last over the game screen, with the texts it shows. */
    protected fun shownDialog(): Pair<DialogFragment, List<String>> {
        idleMain(5)
        val dialog = game.get().supportFragmentManager.fragments.last() as DialogFragment
        return dialog to textsIn(dialog.dialog!!.window!!.decorView)
    }

    protected fun findInput(v: View): KeyboardInputView? = when (v) {
        is KeyboardInputView -> v
        is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findInput(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}

class GameUiTest : GameScreen() {
    @Test
    fun keyboardShowsTheGameInputSetsItsValueAndHides() {
        openGame()
        val host = game.get()
        val screen = host.activityProxy as MiniGameActivity
        val input = findInput(host.findViewById(android.R.id.content))!!

        // the IME stand-in never reports back whether it showed, so the show call stays unanswered
        assertEquals(null, call("showKeyboard", """{"defaultValue":"abcdefg","maxLength":5,"confirmType":"send"}""", wait = false))
        assertEquals("abcde", input.editText.text.toString())
        assertEquals(View.GONE, input.visibility)
        screen.onStateChanged(800, 0) // the soft keyboard went up
        idleMain(5)
        assertEquals(View.VISIBLE, input.visibility)
        assertEquals(listOf("发送", "abcde"), textsIn(input))
        assertEquals("updateKeyboard:ok", call("updateKeyboard", """{"value":"hello"}"""))
        assertEquals("hello", input.editText.text.toString())
        input.confirmTextView.performClick()
        assertEquals("hideKeyboard:ok", call("hideKeyboard"))
        screen.onStateChanged(0, 0)
        idleMain(5)
        assertEquals(View.GONE, input.visibility)
        assertEquals(listOf("onKeyboardConfirm{\"value\":\"hello\"}", "onKeyboardComplete{\"value\":\"hello\"}"),
            events().filter { !it.startsWith("onKeyboardInput") })

        call("showKeyboard", """{"defaultValue":"","confirmType":"search","multiple":true}""", wait = false)
        screen.onStateChanged(800, 0)
        idleMain(5)
        assertEquals(View.VISIBLE, input.visibility)
        assertEquals(listOf("搜索", ""), textsIn(input))
    }
}

class MoreGamesUiTest : GameScreen() {
    @Test
    fun moreGamesBoxAndModalOpenMoreGames() {
        openGame()
        val host = game.get()
        fun answer(id: Int) = calls.last { it[0] == "callHandler" && it[1] == id }[2] as JsObject
        assertEquals("createInteractiveButton:ok", call("createInteractiveButton",
            """{"type":"text","text":"更多游戏","nativeType":"more_game_define_btn","appLaunchOptions":[],"style":{"left":10,"top":20,"width":120,"height":40}}"""))
        val id = answer(sent).getString("buttonId")
        idleMain(5)
        val box = generateSequence(listOf<View>(host.findViewById(android.R.id.content))) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }
                .takeIf { it.isNotEmpty() }
        }.flatten().first { it is GameButton }
        assertEquals(listOf("更多游戏"), textsIn(box))
        assertEquals("operateInteractiveButton:ok", call("operateInteractiveButton", """{"buttonId":$id,"type":"hide"}"""))
        idleMain(5)
        assertEquals(View.GONE, box.visibility)
        assertEquals("operateInteractiveButton:ok", call("operateInteractiveButton", """{"buttonId":$id,"type":"show"}"""))
        idleMain(5)
        assertEquals(View.VISIBLE, box.visibility)
        // two updates at once, before the main thread draws the first: the second builds on it
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        bridge.invoke("operateInteractiveButton", """{"buttonId":$id,"type":"update","text":"开始"}""", 101)
        bridge.invoke("operateInteractiveButton", """{"buttonId":$id,"type":"update","style":{"left":50}}""", 102)
        val end = System.currentTimeMillis() + 10_000
        while (calls.none { it[0] == "callHandler" && it[1] == 102 } && System.currentTimeMillis() < end) Thread.sleep(10)
        idleMain(5)
        assertEquals(listOf("开始"), textsIn(box))
        // a tap opens more games: with no list it goes to the game center, behind a loading dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        box.performClick()
        idleMain(5)
        assertEquals(listOf("正在加载…"), textsIn(ShadowDialog.getLatestDialog().window!!.decorView))
        // the game center has no meta on the server: the tap is reported as failed
        fun events() = calls.filter { it[0] == "subscribeHandler" }
        idleUntil { events().size == 2 }
        assertEquals(listOf("onClickInteractiveButton", "onClickMoreGamesListItem"), events().map { it[1] })
        assertEquals(1, JSONObject(events()[1][2] as String).getInt("errCode"))

        // with the game center on the server, a tap asks first: 取消 stays in the game, 允许 opens the game center
        server.server.miniApps.putApp("YOUR_GAME_CENTER_APP_ID", "游戏中心", "1.0.0", 2, emptyMap())
        fun answerJump(button: Int): String {
            val before = events().size to ShadowDialog.getLatestDialog()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            box.performClick()
            idleUntil { ShadowDialog.getLatestDialog().let { it is ModalDialog && it !== before.second } }
            val ask = ShadowDialog.getLatestDialog()
            assertEquals(listOf("即将打开“游戏中心”小游戏", "取消", "允许"), textsIn(ask.window!!.decorView))
            ask.findViewById<View>(button).performClick()
            idleUntil { events().size == before.first + 2 }
            return JSONObject(events().last()[2] as String).getString("errMsg")
        }
        assertEquals("user denied", answerJump(R.id.bdp_tv_cancel))
        assertEquals("success", answerJump(R.id.bdp_tv_confirm))

        assertEquals("operateInteractiveButton:fail no button found", call("operateInteractiveButton", """{"buttonId":99,"type":"show"}"""))

        // the modal: no more-games list came with the game, so it fails and goes to the game center
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("showMoreGamesModal:fail empty config", call("showMoreGamesModal", """{"extraData":[]}"""))
        assertEquals("showMoreGamesModal:fail call too fast", call("showMoreGamesModal", """{"extraData":[]}"""))
        assertEquals("createInteractiveButton:fail param appLaunchOptions is required",
            call("createInteractiveButton", """{"type":"text","text":"更多游戏","nativeType":"more_game_fixed_btn"}"""))
    }
}

class HealthDialogsUiTest : GameScreen() {
    @Test
    fun healthDialogsAskForVerificationAndEndTheGameWhenTimeIsUp() {
        openGame()
        val host = game.get()
        AlralinGameSDK.updateUserInfo(UserInfo("u1"))
        // the game's rendered callback attaches the rules; the health server (an outside service) would answer
        // an unverified user with openAntiAddiction and a used-up time with showTimeLimitTip
        AntiAddictionManager.getInstance().attach(host.activityProxy as MiniGameActivity)
        AntiAddictionManager.getInstance().openAntiAddiction()
        val (guide, guideTexts) = shownDialog()
        assertEquals(listOf("实名认证", "根据国家相关规定，游戏用户需要进行实名认证，未实名用户将受到游戏时长限制", "退出游戏", "去认证"), guideTexts)
        assertTrue(AntiAddictionManager.getInstance().isBlocking)
        guide.requireView().findViewById<View>(R.id.btn_right).performClick()
        idleMain(20)
        assertTrue(game.get().supportFragmentManager.fragments.last() is VerifyInputDialog)

        AntiAddictionManager.getInstance().showTimeLimitTip("今日游戏时间已用完", "time")
        val (tip, tipTexts) = shownDialog()
        assertEquals(listOf("游戏时间提醒", "今日游戏时间已用完", "退出游戏"), tipTexts)
        tip.requireView().findViewById<View>(R.id.btn_right).performClick()
        idleMain(5)
        assertTrue(host.isFinishing)
    }
}

class RealNameUiTest : GameScreen() {
    @Test
    fun realNameIsCheckedByTheApiAndTheVerifyDialog() {
        openGame()
        val host = game.get()
        assertEquals("authenticateRealName:fail no user login", call("authenticateRealName"))
        // the host hands the SDK a user, but no session: the check stays in force
        AlralinGameSDK.updateUserInfo(UserInfo("u1"))
        assertEquals("authenticateRealName:fail no user login", call("authenticateRealName"))

        AntiAddictionManager.getInstance().attach(host.activityProxy as MiniGameActivity)
        AntiAddictionManager.getInstance().openAntiAddiction()
        shownDialog().first.requireView().findViewById<View>(R.id.btn_right).performClick()
        idleMain(20)
        val verify = host.supportFragmentManager.fragments.last() as VerifyInputDialog
        val view = verify.requireView()
        val name = view.findViewById<EditText>(R.id.et_name)
        val card = view.findViewById<EditText>(R.id.et_card)
        val submit = view.findViewById<View>(R.id.btn_submit)
        val toast = view.findViewById<TextView>(R.id.tv_toast)
        view.findViewById<CompoundButton>(R.id.microapp_m_privacy_protocol_checkbox).isChecked = true
        // a click while a tip shows only closes the tip
        fun closeTip() = submit.performClick().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

        name.setText("Tom")
        card.setText("11010119900307123X")
        submit.performClick()
        idleMain(5)
        assertEquals("姓名格式不正确", toast.text.toString())
        closeTip()
        name.setText("张三")
        card.setText("1101011990030712")
        submit.performClick()
        idleMain(5)
        assertEquals("身份证号格式不正确", toast.text.toString())
        closeTip()

        // a replacement the card number can't hold leaves the text as it was
        card.setText("1101")
        card.text.replace(2, 4, "a")
        assertEquals("1101", card.text.toString())

        // well-formed: submitted to the health server, which is an outside service this machine can't reach
        card.setText("11010119900307123X")
        submit.performClick()
        idleUntil { toast.text.toString() != "身份证号格式不正确" }
        assertEquals("实名认证服务异常，请稍后重试", toast.text.toString())
        assertTrue(verify.isAdded)
    }
}

class VolumeUiTest : GameScreen() {
    @Test
    fun volumeKeysShowTheVolumeViewOverTheGame() {
        openGame()
        val host = game.get()
        val audio = host.getSystemService(AudioManager::class.java)
        fun press(key: Int) = host.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key)).also { idleMain(5) }
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)

        assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP))
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP))
        val seek = host.findViewById<SeekBar>(R.id.microapp_m_seek_music)
        val panel = generateSequence(seek as View) { it.parent as? View }.first { it.parent is VolumeLayout }
        val container = (panel.parent as View).parent as View
        assertEquals(before + 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(before + 2, seek.progress)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN))
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(before + 1, seek.progress)
        // untouched, the view goes after two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, container.visibility)
    }
}
