/*
 * Frame that hosts the Lynx view of one card. Clients given to addLynxViewClient are kept in a
 * list: those added before the builder is set reach the view when it is made, and later ones go to
 * it at once. renderTemplate does nothing until a view exists. destroy releases the view and
 * forgets the clients.
 */
package com.bytedance.bdp.app.onecard.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bdp.FileResourceFetcher
import com.lynx.tasm.LynxView
import com.lynx.tasm.LynxViewClient

/**
 * The view of one card: a frame holding the Lynx view the card's template renders in. The Lynx
 * view is built by the builder when it is set; clients added before that are handed to it then.
 */
class OneCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var lynxView: LynxView? = null
        private set
    private var lynxViewBuilder: com.lynx.tasm.k? = null
    private var imageInterceptor: FileResourceFetcher? = null
    /**
     * Every client ever added, in order. They are replayed onto the view when it is made.
     */
    private val clients = ArrayList<LynxViewClient>()

    fun setLynxViewBuilder(builder: com.lynx.tasm.k) {
        lynxViewBuilder = builder
        // Only the first call makes a view. A later call stores the new builder but keeps the view
        // already shown.
        if (lynxView == null) {
            val view = builder.a(context)
            clients.forEach { view.addLynxViewClient(it) }
            addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            lynxView = view
        }
    }

    fun addLynxViewClient(client: LynxViewClient) {
        clients.add(client)
        lynxView?.addLynxViewClient(client)
    }

    /** Resolves the template's relative image paths against the template's folder. */
    fun setImageInterceptor(interceptor: FileResourceFetcher) {
        imageInterceptor = interceptor
    }

    fun renderTemplate(template: ByteArray, data: String, url: String) {
        // Without a view the call is dropped without notice, so setLynxViewBuilder must come
        // first.
        lynxView?.renderTemplateWithBaseUrl(template, data, url)
    }

    fun destroy() {
        lynxView?.destroy()
        // After destroy, a new setLynxViewBuilder call would make a fresh view with no clients
        // attached, because the list is cleared as well.
        lynxView = null
        clients.clear()
        removeAllViews()
    }
}
