/*
 * Calls bridge methods the way a web page in WebViewActivity would, with no page script involved.
 * Each method is found by its name in methods, given a ServiceRegistry and handled with WEB as the
 * platform, and call waits until the callback has set an answer. Before each test the activity is
 * built and set up on a test server page, and registry holds that activity as Context, its
 * WebView, a context depend and a runtime depend. In these checks an answer map has code 1 on
 * success, -3 for ill-formed params and 0 for other failures, and on success a data map, which
 * data casts out. Passing a different registry to call shows how a method behaves without a depend
 * or with the application as Context.
 */
package com.zensator.game

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.webkit.WebView
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.appinfo.host.HostAppInfoMethod
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.base.runtime.depend.ContextDependHolder
import com.bytedance.ies.xbridge.base.runtime.depend.HostRuntimeDepend
import com.bytedance.ies.xbridge.event.BridgeEvent
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.mars.runtime.RuntimeInstallException
import com.bytedance.ies.xbridge.mars.runtime.depend.OkHttpHostNetworkDepend
import com.bytedance.ies.xbridge.mars.runtime.depend.OneKitHostContextDepend
import com.bytedance.ies.xbridge.mars.runtime.depend.OneKitThreadPoolDepend
import com.bytedance.ies.xbridge.mars.runtime.event.OrientationFragment
import com.bytedance.ies.xbridge.mars.runtime.impl.HostCheckPermissionMethod
import com.bytedance.ies.xbridge.mars.runtime.impl.HostMakePhoneCallMethod
import com.bytedance.ies.xbridge.mars.runtime.impl.ScreenshotMethod
import com.bytedance.ies.xbridge.network.NetworkRequestMethod
import com.bytedance.ies.xbridge.provider.factory.ServiceRegistry
import com.bytedance.ies.xbridge.storage.handler.GetStorageMethod
import com.bytedance.ies.xbridge.storage.handler.RemoveStorageMethod
import com.bytedance.ies.xbridge.storage.handler.SetStorageMethod
import com.zensator.lvideo.R
import com.zensator.page.activity.WebViewActivity
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.idleUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * The bridge methods a web page calls: looked up by name, handled with the page's registry
 * (the page as Context, its WebView, the host depends), answered through the callback.
 */
@RunWith(RobolectricTestRunner::class)
class XBridgeTest {
    @get:Rule
    val server = StandInServer()

    /**
     * Keyed by each method's own name, so getValue in call throws for any name that is not in this
     * list.
     */
    private val methods: Map<String, BaseXBridgeMethod> = listOf(
        HostAppInfoMethod(), SetStorageMethod(), GetStorageMethod(), RemoveStorageMethod(), NetworkRequestMethod(),
        HostCheckPermissionMethod(), HostMakePhoneCallMethod(), ScreenshotMethod()
    ).associateBy { it.name }

    /**
     * Built anew by openPage before each test.
     */
    private lateinit var controller: ActivityController<WebViewActivity>
    private lateinit var page: WebViewActivity
    private lateinit var registry: ServiceRegistry

    @Before
    fun openPage() {
        // setup takes the activity through its start-up, so its views exist before pageRegistry
        // looks up the WebView.
        controller = Robolectric.buildActivity(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("title", "活动").putExtra("url", server.server.url() + "page.html")).setup()
        page = controller.get()
        registry = pageRegistry(page)
    }

    /**
     * The WebView always comes from page, even when another Context is given; only the Context
     * entry changes.
     */
    private fun pageRegistry(context: Context?) = ServiceRegistry().apply {
        register(Context::class.java, context)
        register(WebView::class.java, page.findViewById<WebView>(R.id.webview_container))
        register(ContextDependHolder::class.java, ContextDependHolder(OneKitHostContextDepend()))
        register(HostRuntimeDepend::class.java, HostRuntimeDepend(OkHttpHostNetworkDepend(), OneKitThreadPoolDepend()))
    }

    /**
     * with defaults to the page's registry, so only the checks that probe another Context or a
     * missing depend pass one.
     */
    private fun call(name: String, params: String = "{}", with: ServiceRegistry = registry): Map<String, Any> {
        val answer = AtomicReference<Map<String, Any>>()
        val method = methods.getValue(name)
        // The factory is set on the shared method instance before each call, so a call with
        // another registry replaces the registry used before.
        method.setProviderFactory(with)
        method.handle(XBridgeParams(JSONObject(params)), object : XBridgeMethod.Callback {
            override fun invoke(data: Map<String, Any>) = answer.set(data)
        }, XBridgePlatformType.WEB)
        // The callback may fire after handle returns, so the answer is held in an AtomicReference
        // until idleUntil sees it set.
        idleUntil { answer.get() != null }
        return answer.get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun data(answer: Map<String, Any>) = answer["data"] as Map<String, Any>

    @Test
    fun storageKeepsEachValueWithItsKindUntilRemoved() {
        assertEquals(1, call("x.setStorageItem", """{"key":"name","data":"Ada"}""")["code"])
        // An object value is stored as an object and comes back with the same JSON text.
        assertEquals(1, call("x.setStorageItem", """{"key":"level","data":{"n":3,"tags":["a"]}}""")["code"])

        // A string value comes back under data as the same string.
        assertEquals(mapOf("data" to "Ada"), data(call("x.getStorageItem", """{"key":"name"}""")))
        assertEquals(JSONObject("""{"n":3,"tags":["a"]}""").toString(),
            data(call("x.getStorageItem", """{"key":"level"}"""))["data"].toString())

        assertEquals(1, call("x.removeStorageItem", """{"key":"name"}""")["code"])
        // A removed key answers with an empty data map rather than a failure, and the other key
        // still holds its one entry.
        assertEquals(emptyMap<String, Any>(), data(call("x.getStorageItem", """{"key":"name"}""")))
        assertEquals(1, data(call("x.getStorageItem", """{"key":"level"}""")).size)

        // a call without a key, or a set without data, is refused as ill-formed
        assertEquals(-3, call("x.setStorageItem", """{"data":1}""")["code"])
        // An explicit null data counts as missing.
        assertEquals(-3, call("x.setStorageItem", """{"key":"name","data":null}""")["code"])
        assertEquals(-3, call("x.getStorageItem")["code"])
        assertEquals(-3, call("x.removeStorageItem")["code"])
    }

    @Test
    fun appInfoAnswersFromTheHostDependAndPermissionFromTheGrantedState() {
        // the kit has no app info service registered here, so name and version are empty
        assertEquals(mapOf("appName" to "", "appVersion" to "", "osVersion" to Build.VERSION.RELEASE,
            "devicePlatform" to "android", "deviceModel" to Build.MODEL), data(call("x.getAppInfo")))
        val noDepend = ServiceRegistry().apply { register(Context::class.java, page) }
        val refused = call("x.getAppInfo", with = noDepend)
        // With no context depend registered, the call fails with code 0 and names the missing
        // depend.
        assertEquals(listOf(0, "hostContextDepend depend is null"), listOf(refused["code"], refused["msg"]))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Only camera was granted, so location reads as denied, and a permission name the method
        // does not know is ill-formed.
        assertEquals(mapOf("status" to "permitted"), data(call("x.checkPermission", """{"permission":"camera"}""")))
        assertEquals(mapOf("status" to "denied"), data(call("x.checkPermission", """{"permission":"location"}""")))
        assertEquals(-3, call("x.checkPermission")["code"])
        assertEquals(-3, call("x.checkPermission", """{"permission":"teleport"}""")["code"])
    }

    @Test
    fun requestReachesTheServerWithItsQueryAndHeadersAndAnswersItsBody() {
        // The params map goes out as the query string, and the payload header reaches the server,
        // which records both.
        val feed = call("x.request", """{"url":"${server.server.url()}api/v7/index/tab/discovery","method":"get",
            "params":{"page":"2"},"header":{"payload":"feed-1"}}""")
        assertEquals(1, feed["code"])
        assertEquals(200, data(feed)["statusCode"])
        assertEquals(11, (data(feed)["data"] as Map<*, *>)["count"])
        assertEquals("GET /api/v7/index/tab/discovery?page=2", server.server.requests.last())
        assertEquals("feed-1", server.server.payloads.last())

        val sent = call("x.request", """{"url":"${server.server.url()}app-api/app/km/user/problemFeedback","method":"POST",
            "params":{"desc":"卡顿","contact":"qq"},"body":{"page":"home"}}""")
        assertEquals(listOf(200, 0), listOf(data(sent)["statusCode"], (data(sent)["data"] as Map<*, *>)["code"]))
        assertEquals(listOf("卡顿 | qq"), server.server.feedbacks)
        // a JSON content type goes out as JSON whatever the casing of its key
        val bound = call("x.request", """{"url":"${server.server.url()}app-api/app/km/user/bind/wechat","method":"POST",
            "header":{"Content-Type":"application/json"},"body":{"openId":"wx-7"}}""")
        assertEquals(0, (data(bound)["data"] as Map<*, *>)["code"])

        // A request without a url fails with code 0 and a message.
        val empty = call("x.request", """{"method":"get"}""")
        assertEquals(listOf(0, "url is empty"), listOf(empty["code"], empty["msg"]))
    }

    @Test
    fun phoneCallOpensTheDialerAndScreenshotSavesThePageOrTheScreen() {
        assertEquals(1, call("x.makePhoneCall", """{"phoneNumber":"10086"}""")["code"])
        // The dialer is started from the page activity, so the activity's shadow holds the dial
        // intent.
        val dial = shadowOf(page).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:10086"), listOf(dial.action, dial.dataString))
        // from the application context the dialer gets a task of its own
        val app = RuntimeEnvironment.getApplication()
        call("x.makePhoneCall", """{"phoneNumber":"+8613800000000"}""", pageRegistry(app))
        val fromApp = shadowOf(app).nextStartedActivity
        assertEquals("tel:+8613800000000", fromApp.dataString)
        assertTrue(fromApp.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(-3, call("x.makePhoneCall")["code"])

        // A screen shot with resultType fileURL is written to the page's cache directory, and its
        // path is returned.
        val png = data(call("x.screenshot", """{"target":"screen","format":"png","resultType":"fileURL"}"""))["path"] as String
        assertTrue(png.endsWith(".png") && File(png).length() > 0)
        assertEquals(page.cacheDir, File(png).parentFile)
        // any other format is saved as a JPEG (the web view target can't be drawn here: Robolectric's
        // WebView is never given a frame, so it stays 0x0)
        val jpeg = data(call("x.screenshot", """{"target":"screen","resultType":"fileURL"}"""))["path"] as String
        assertTrue(jpeg.endsWith(".jpg") && File(jpeg).length() > 0)
        // into the photo album only with the storage permission
        val denied = call("x.screenshot", """{"target":"screen"}""")
        // This call differs from the two above only in having no resultType, which is what sends
        // the shot to the album.
        assertEquals(listOf(0, "screenshot fail, permission deny"), listOf(denied["code"], denied["msg"]))
    }

    @Test
    fun orientationEventTellsThePageTheOrientationOnInstallAndOnChange() {
        val events = CopyOnWriteArrayList<BridgeEvent>()
        // Collects every bridge event sent from this point on.
        EventCenter.subscribe(object : EventCenter.Subscriber {
            override fun onReceiveEvent(event: BridgeEvent) {
                events.add(event)
            }
        })
        // Install sends the current orientation at once, so exactly one event is seen before any
        // change.
        OrientationFragment.install(registry)
        idleMain(2)
        assertEquals("x.screenOrientation", events.single().eventName)
        assertEquals("portrait", events.single().params.data.getString("orientation"))

        // A configuration change to landscape makes the fragment send a second event with the new
        // orientation.
        controller.configurationChange(Configuration(page.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        idleMain(2)
        assertEquals("landscape", events.last().params.data.getString("orientation"))

        // Install needs an activity; with the application as Context it throws, and the try yields
        // that message, or null if nothing was thrown.
        val noPage = try {
            OrientationFragment.install(pageRegistry(RuntimeEnvironment.getApplication())); null
        } catch (e: RuntimeInstallException) {
            e.message
        }
        assertEquals("install bridge event but context can not convert to activity", noPage)
    }
}
