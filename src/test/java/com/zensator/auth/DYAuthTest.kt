/*
 * Launches the DY authorisation callback screen with an Intent whose extras match the auth SDK's
 * response. It checks the toast shown, that the screen finishes at once, and what reaches the
 * token path on the server rule. The token exchange runs in the background after the screen has
 * closed, so the granted case polls the request log instead of checking it straight away.
 */
package com.zensator.auth

import android.content.Intent
import com.alralin.business.live.auth.DYAuthActivity
import com.bytedance.sdk.open.douyin.d.a_2
import com.zensator.testing.StandInServer
import com.zensator.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The DY authorisation callback: a granted code is exchanged for a token on the token host. */
@RunWith(RobolectricTestRunner::class)
class DYAuthTest {
    @get:Rule
    val server = StandInServer()

    /**
     * Builds the response extras: a fixed type, the error code (0 when granted, -2 in the denied
     * case), the auth code and the granted permission, which the toasts repeat.
     */
    private fun authResult(errorCode: Int, code: String?) = Intent()
        .putExtra(a_2.EXTRA_TYPE, 2)
        .putExtra(a_2.EXTRA_ERROR_CODE, errorCode)
        .putExtra(a_2.EXTRA_AUTH_CODE, code)
        .putExtra(a_2.EXTRA_GRANTED_PERMISSIONS, "user_info")

    /**
     * Token exchanges are told apart from other requests by their path prefix.
     */
    private fun tokenRequests() = server.server.requests.filter { it.startsWith("GET /oauth/access_token/") }

    @Test
    fun grantedCodeIsExchangedAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(DYAuthActivity::class.java, authResult(0, "dy-code-1")).setup().get()
        assertEquals("授权成功，获得权限：user_info", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        idleUntil { tokenRequests().isNotEmpty() }
        // Exactly one exchange must be made, and it must carry the granted code and the
        // authorization_code grant type in its query.
        assertTrue(tokenRequests().single().contains("code=dy-code-1"))
        assertTrue(tokenRequests().single().contains("grant_type=authorization_code"))
    }

    @Test
    fun deniedAuthorisationAndAForeignIntentExchangeNothing() {
        val denied = Robolectric.buildActivity(DYAuthActivity::class.java, authResult(-2, null)).setup().get()
        assertEquals("授权失败user_info", ShadowToast.getTextOfLatestToast())
        assertTrue(denied.isFinishing)
        // An Intent without any auth extras is treated as foreign: it gets its own toast and also
        // finishes the screen.
        val foreign = Robolectric.buildActivity(DYAuthActivity::class.java, Intent()).setup().get()
        assertEquals("intent出错啦", ShadowToast.getTextOfLatestToast())
        assertTrue(foreign.isFinishing)
        // There is no request to wait for here, so a fixed sleep gives any stray background
        // exchange time to show up before asserting that none did.
        Thread.sleep(300)
        assertTrue(tokenRequests().isEmpty())
    }
}
