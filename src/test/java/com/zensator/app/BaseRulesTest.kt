/*
 * Exercises the shared base layers one at a time: the config and user stores, the activity stack,
 * the single-delivery live event, the view model's request helper and the log-out message.
 * Robolectric builds plain activities to act as lifecycle owners and WalletActivity pages to
 * supply a view model. No server rule is used, so the failing request comes from an exception
 * thrown inside the block.
 */
package com.zensator.app

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensator.baselib.bean.KmUserInfo
import com.zensator.baselib.constant.UserInfoStore
import com.zensator.baselib.utils.MConfig
import com.zensator.config.ConfigStore
import com.zensator.event.EventMessage
import com.zensator.event.SingleLiveEvent
import com.zensator.page.activity.WalletActivity
import com.zensator.page.fragment.HomeFragment
import com.zensator.testing.idleMain
import com.zensator.todo.base.BaseViewModel
import com.zensator.todo.util.ActivityStack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.ConnectException

/** The base the screens stand on: the stores, the page stack, single events, requests, the log-out message. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    @Test
    fun storeKeepsWhatItTakesAndDropsOtherTypesWithoutError() {
        val store = ConfigStore.getInstance()
        // The store accepts a Boolean and a String. Putting a list or null under an existing key
        // must neither throw nor replace the stored "a".
        store.put("flag", true)
        store.put("name", "a")
        store.put("name", listOf("b"))
        store.put("name", null)
        assertTrue(store.getBoolean("flag", false))
        assertEquals("a", store.getString("name", ""))
    }

    @Test
    fun userRoundTripsThroughTheStoreAndAnAlipayIdNeedsAUser() {
        // No user is saved yet, so setting the id must not create one, and getUserInfo stays null.
        UserInfoStore.setAliOpenId("2088")
        assertNull(UserInfoStore.getUserInfo())
        val user = KmUserInfo(coin = 120, nickname = "看客", wallet = 1234)
        UserInfoStore.saveUserInfo(user)
        assertEquals(user, UserInfoStore.getUserInfo())
        // Now that a user exists, the same call copies the id into the stored user. Saving null
        // afterwards clears the user entirely.
        UserInfoStore.setAliOpenId("2088")
        assertEquals(user.copy(alipayOpenId = "2088"), UserInfoStore.getUserInfo())
        UserInfoStore.saveUserInfo(null)
        assertNull(UserInfoStore.getUserInfo())
    }

    @Test
    fun finishAllClosesTheOpenPagesOnly() {
        // This page is destroyed before finishAll runs, so it has left the stack, and finishAll
        // must not mark it as finishing.
        val gone = Robolectric.buildActivity(WalletActivity::class.java).setup().destroy().get()
        val open = List(2) { Robolectric.buildActivity(WalletActivity::class.java).setup().get() }
        ActivityStack.finishAll()
        assertTrue(open.all { it.isFinishing })
        assertFalse(gone.isFinishing)
    }

    @Test
    fun singleEventReachesOneObserverOncePerValueAndCallSendsNull() {
        val owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        // This first observer receives "a", then "b", then the null that call() sends.
        event.observe(owner, Observer { first.add(it) })
        event.value = "a"
        event.observe(owner, Observer { second.add(it) }) // not handed the value already delivered
        event.value = "b"
        event.call()
        assertEquals(listOf("a", "b", null), first)
        // Each value reaches only the first observer, so the later one receives neither "b" nor
        // the null.
        assertEquals(emptyList<String?>(), second)
    }

    @Test
    fun aRequestHoldsTheLoadingDialogUntilItEndsAndHandsItsFailureToTheErrorHandler() {
        val page = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val seen = mutableListOf<String>()
        // The block throws ConnectException, which the helper turns into code 1002 for the error
        // handler. With autoEvent set, a loading dialog stays up while the request runs.
        page.viewModel.launchRequest<String>({ throw ConnectException() }, { seen.add(it) },
            { seen.add("error ${it.code}") }, { seen.add("finish") }, autoEvent = true)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Running the posted completion dismisses the dialog and calls the error handler before
        // the finish handler.
        idleMain()
        assertFalse(loading.isShowing)
        assertEquals(listOf("error 1002", "finish"), seen)
    }

    @Test
    fun onlyTheLogOutMessageClearsTheCookieAndClosesThePageOrTheFragmentsHost() {
        MConfig.cookie = "sid=1"
        val page = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // A message with the default code must leave both the page and the cookie alone. Only code
        // 3 clears the cookie and finishes the page.
        page.viewModel.uiChange.msgEvent.value = EventMessage()
        assertFalse(page.isFinishing)
        assertEquals("sid=1", MConfig.cookie)
        page.viewModel.uiChange.msgEvent.value = EventMessage(3)
        assertTrue(page.isFinishing)
        assertEquals("", MConfig.cookie)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // When a fragment's view model sends code 3, the host activity is finished instead.
        ViewModelProvider(fragment)[BaseViewModel::class.java].uiEvents.appEvent.value = EventMessage(3)
        assertTrue(host.isFinishing)
    }
}
