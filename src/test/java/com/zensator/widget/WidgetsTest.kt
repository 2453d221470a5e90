/*
 * Checks two custom widgets in a bare FragmentActivity. ItemButton is built from an attribute set
 * and its child views are read directly. RedpackageFloatButton is given a screen size and a 100 by
 * 100 layout, then fed raw touch events so that the test can follow its drag clamping, its edge
 * snap and its tap detection.
 */
package com.zensator.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alralin.common.ui.widget.ItemButton
import com.zensator.lvideo.R
import com.zensator.testing.idleMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The widgets: the settings-row button and the draggable red-packet button. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun itemButtonAppliesItsAttributesAndForwardsClicks() {
        // Values are given as strings, and the view parses them as it would from XML; booleans not
        // set keep the view's defaults.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.leftText, "清除缓存")
            .addAttribute(R.attr.rightText, "12MB")
            .addAttribute(R.attr.showRightText, "true")
            .addAttribute(R.attr.showTopLine, "false")
            .addAttribute(R.attr.showSwitch, "true")
            .build()
        val button = ItemButton(activity, attrs)
        assertEquals("清除缓存", button.tvLeftText.text.toString())
        assertEquals("12MB", button.tvRightText.text.toString())
        assertEquals(View.VISIBLE, button.tvRightText.visibility)
        assertEquals(View.GONE, button.topLine.visibility)
        // showUnderLine is never given, so the underline keeps its default of visible.
        assertEquals(View.VISIBLE, button.underLine.visibility)
        assertEquals(View.VISIBLE, button.rightSwitch.visibility)
        // The right icon stays hidden when the switch is shown.
        assertEquals(View.GONE, button.ivRightIcon.visibility)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        button.performClick()
        assertEquals(1, clicks)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun redPacketButtonStaysOnScreenSnapsToTheNearerEdgeAndTakesATapAsAClick() {
        val button = RedpackageFloatButton(activity)
        // The clamps use these sizes, not the real display.
        button.setScreenWidth(720)
        button.setScreenHeight(1280)
        // Layout gives the button its 100 by 100 size, which the edge limits subtract.
        button.layout(0, 0, 100, 100)
        var clicked = false
        button.setOnClickListener { clicked = true }

        touch(button, MotionEvent.ACTION_DOWN, 50f, 50f)
        // The button follows the finger's offset from the down point. The x position is clamped to
        // 720 - 100 = 620 and y to 0.
        touch(button, MotionEvent.ACTION_MOVE, 900f, -300f) // dragged past the right and top edges
        assertEquals(620f, button.x, 0.5f)
        assertEquals(0f, button.y, 0.5f)
        // The button's centre ends up left of 360, half of 720, so on release it snaps to the left
        // edge.
        touch(button, MotionEvent.ACTION_MOVE, 300f, 640f)
        touch(button, MotionEvent.ACTION_UP, 300f, 640f)
        // The snap is animated, so the looper is run for several rounds.
        idleMain(15)
        assertEquals(0f, button.translationX, 0.5f) // its centre was left of the middle
        assertFalse(clicked)

        touch(button, MotionEvent.ACTION_DOWN, 50f, 50f)
        // A move of 5 and 2 pixels from the down point counts as a tap, so the click listener
        // fires.
        touch(button, MotionEvent.ACTION_UP, 55f, 52f)
        assertTrue(clicked)
    }
}
