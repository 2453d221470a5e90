/*
 * Supplies the Lynx behaviors that map element tags to the native UI and shadow nodes built for
 * them, and routes Lynx image loading to the host's image service. createBehaviors returns four
 * fixed tag behaviors plus those from LynxImageLoader's image bundle, and passes the ImageLoader
 * object to LynxImageLoader. ImageLoader turns each request into an ImageRequestBuilder aimed at a
 * fresh ImageView and reports the outcome to the Lynx handler through ImageLoadCallback.
 */
package com.bytedance.bdp

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bytedance.bdp.image.request.ImageRequestBuilder
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ImageLoadListener
import com.bytedance.ies.xelement.LynxScrollView
import com.bytedance.ies.xelement.overlay.LynxOverlayViewProxy
import com.bytedance.lynx.tasm.ui.imageloader.LynxImageLoader
import com.lynx.tasm.behavior.Behavior
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.shadow.ShadowNode
import com.lynx.tasm.behavior.shadow.text.TextShadowNode
import com.lynx.tasm.behavior.ui.LynxUI
import com.lynx.tasm.behavior.ui.text.UIText
import com.lynx.tasm.behavior.ui.view.UIView

class LynxBehaviorBundle {
  /**
   * Builds a new list on each call, appending the image behaviors after the four tag behaviors;
   * ImageLoader is handed to LynxImageLoader on every call, not only the first.
   */
  fun createBehaviors(): List<Behavior> {
    val list = mutableListOf(
      ViewBehavior("view"),
      ScrollViewBehavior("scroll-view"),
      OverlayBehavior("overlay"),
      TextBehavior("text")
    )
    list.addAll(LynxImageLoader.imageBehaviorBundle().create())
    LynxImageLoader.b(ImageLoader)
    return list
  }

  class ViewBehavior(tag: String) : Behavior(tag) {
    override fun createUI(context: LynxContext?): LynxUI<*> =
      UIView(context)
  }

  class ScrollViewBehavior(tag: String) : Behavior(tag) {
    override fun createUI(context: LynxContext): LynxUI<*> =
      LynxScrollView(context)
  }

  class OverlayBehavior(tag: String) : Behavior(tag) {
    override fun createUI(context: LynxContext): LynxUI<*> =
      LynxOverlayViewProxy(context) as LynxUI<*>
  }

  /**
   * Unlike the other behaviors, this one also creates a TextShadowNode for each text element
   * alongside its UIText.
   */
  class TextBehavior(tag: String) : Behavior(tag) {
    override fun createShadowNode(): ShadowNode =
      TextShadowNode()

    override fun createUI(context: LynxContext?): LynxUI<*> =
      UIText(context)
  }

  object ImageLoader : LynxImageLoader.c_3 {
    /**
     * Width and height are truncated toward zero, so a 99.7 by 50.2 request asks for 99 by 50
     * pixels.
     */
    override fun a(
      context: Context,
      cacheKey: String,
      src: String,
      width: Float,
      height: Float,
      processor: LynxImageLoader.d_2?,
      handler: LynxImageLoader.b_2
    ) {
      val builder = ImageRequestBuilder(src)
      builder.setSize(width.toInt(), height.toInt())
      builder.setBitmapConfig(Bitmap.Config.ARGB_8888)
      // The ImageView is made only as the request target; the same view is passed back to the
      // handler on success.
      val imageView = ImageView(context)
      builder.targetView = imageView
      builder.loadListener = ImageLoadCallback(imageView, handler)
      // Looks up ImageLoaderService through PluginManager on every load; the bitmap or the failure
      // comes back through the listener set above.
      PluginManager.getInstance().getService(ImageLoaderService::class.java).loadImage(context, builder)
    }

    class ImageLoadCallback(private val view: ImageView, private val handler: LynxImageLoader.b_2) :
      ImageLoadListener {
      override fun onSuccess(bitmap: Bitmap) {
        handler.onImageLoaderSuccess(view, bitmap, "")
      }

      /**
       * The code, message and throwable are not forwarded, so the handler learns only that loading
       * failed.
       */
      override fun onFailure(code: Int, message: String, throwable: Throwable?) {
        handler.onImageLoaderFail()
      }
    }
  }
}
