/*
 * captureActivity and captureWebView both go through capture, which draws the view into a new
 * ARGB_8888 bitmap of its laid-out size.
 */
package support.common.util.screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView

/**
 * Draws a view into a bitmap of its size.
 */
object ScreenShotUtils {

    @JvmStatic
    fun captureActivity(activity: Activity): Bitmap? = capture(activity.window.decorView)

    @JvmStatic
    fun captureWebView(webView: WebView): Bitmap? = capture(webView)

    private fun capture(view: View): Bitmap? {
        // A view that is not yet laid out has zero size, and createBitmap rejects zero sizes, so
        // null is returned instead.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
