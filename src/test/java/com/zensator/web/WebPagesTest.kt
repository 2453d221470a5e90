/*
 * Checks the two web screens: WebViewActivity is started by its start helper and then built from
 * the intent the helper fired, and H5PayDemoActivity is built directly with or without a url
 * extra. The shadow WebView records the last loaded URL and holds the client, so link handling can
 * be called directly without any network.
 */
package com.zensator.web

import android.content.Intent
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zensator.lvideo.R
import com.zensator.page.activity.H5PayDemoActivity
import com.zensator.page.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page and the Alipay H5 pay page. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @Test
    fun webPageStartedWithATitleAndUrlShowsTheTitleAndLoadsTheUrl() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start fires an intent carrying the title and url, which is then popped from the caller's
        // shadow.
        WebViewActivity.start(caller, "活动规则", "http://127.0.0.1/rules.html")
        val intent = shadowOf(caller).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The title is read as the first child of the activity's top bar.
        assertEquals("活动规则", (page.mTopBar.getChildAt(0) as TextView).text.toString())
        val web = page.findViewById<WebView>(R.id.webview_container)
        assertEquals("http://127.0.0.1/rules.html", shadowOf(web).lastLoadedUrl)
        // Zoom controls are not shown on screen.
        assertFalse(web.settings.displayZoomControls)
    }

    @Test
    fun payPageLoadsItsUrlSwallowsNonHttpLinksAndClosesWithoutOne() {
        val page = Robolectric.buildActivity(H5PayDemoActivity::class.java,
            Intent().putExtra("url", "http://127.0.0.1/pay.html")).setup().get()
        // The pay page has no view id for its WebView; it is reached as the first child of the
        // LinearLayout at the root of the content view.
        val web = (page.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
            .getChildAt(0) as LinearLayout).getChildAt(0) as WebView
        assertEquals("http://127.0.0.1/pay.html", shadowOf(web).lastLoadedUrl)
        // JavaScript is enabled on the pay page.
        assertTrue(web.settings.javaScriptEnabled)
        // a scheme the page can't open is swallowed
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp"))
        // a plain page that the pay SDK does not take over is loaded in the view
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.1/next.html")
        // The return value is not checked; the assertion shows that the view itself loaded the
        // link.
        assertEquals("http://127.0.0.1/next.html", shadowOf(web).lastLoadedUrl)

        // Without a url extra, the page finishes during setup.
        val bare = Robolectric.buildActivity(H5PayDemoActivity::class.java).setup().get()
        assertTrue(bare.isFinishing)
    }
}
