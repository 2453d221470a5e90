/*
 * Waits for a layout pass in which the device's current orientation matches the requested screen
 * orientation. It then places the component's view at the top-left, sized to its renderer's width
 * and height and offset by the given top margin, and unregisters itself. Until that happens, every
 * global layout re-runs the check.
 */
package com.bytedance.bdp

import android.content.res.Configuration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import com.tt.miniapp.view.webcore.AbsoluteLayout

class OrientationLayoutListener(
  private val component: RenderComponent,
  private val screenOrientation: ScreenOrientation,
  private val topMargin: Int,
  private val layoutObserver: ViewTreeObserver
) : OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    val resources = component.getView()
      .context.getResources()
    // Only lay out once the current orientation matches the requested one
    val adapt = if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      screenOrientation == ScreenOrientation.LANDSCAPE ||
        screenOrientation == ScreenOrientation.REVERSE_LANDSCAPE ||
        screenOrientation == ScreenOrientation.SENSOR_LANDSCAPE
    } else {
      // Any configuration that is not landscape, including an undefined one, is checked against
      // the portrait variants.
      screenOrientation == ScreenOrientation.PORTRAIT ||
        screenOrientation == ScreenOrientation.REVERSE_PORTRAIT ||
        screenOrientation == ScreenOrientation.SENSOR_PORTRAIT
    }
    if (adapt) {
      val params = AbsoluteLayout.LayoutParams(
        ViewGroup.LayoutParams(
          component.getRenderer().renderWidth,
          component.getRenderer().renderHeight
        )
      )
      params.x = 0
      params.y = 0
      params.topMargin = topMargin
      params.fixed = true
      component.getView().setLayoutParams(params)
      // Removing itself after the first matching pass sets the params only once, so later
      // rotations do not resize the view again.
      layoutObserver.removeOnGlobalLayoutListener(this)
    }
  }
}
