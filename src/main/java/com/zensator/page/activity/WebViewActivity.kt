/*
 * Shows a web page with a top bar titled from the launching Intent. start() packs a title and URL
 * into the Intent; initView reads them back, sets up the top bar, creates the progress handler and
 * then calls initWebView, which attaches the two clients, hides zoom controls and loads the URL.
 * Page-load progress goes from ProgressWebChromeClient through the activity's sendProgress into a
 * Message posted to ProgressHandler. The handler must exist before loading starts, because
 * sendProgress dereferences it with !!.
 */
package com.zensator.page.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ZoomButtonsController
import com.zensator.lvideo.R
import com.zensator.todo.base.BaseActivity
import com.zensator.todo.base.BaseViewModel
import com.zensator.util.toColorRes
import com.qmuiteam.qmui.c.b
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.qmuiteam.qmui.widget.webview.a_2

class WebViewActivity : BaseActivity<BaseViewModel>() {
    private var webView: QMUIWebView? = null
    private var url: String? = null

    companion object Companion{
        fun start(context: Context, title: String, url: String) {
            // The "title" and "url" keys must match the getStringExtra calls in initView.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_webview

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Views are found once and then served from a lazily created map keyed by id; a null lookup is
     * stored but found again next time, since a null entry is treated as missing.
     */
    override fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    private var progressHandler : WebViewActivity.ProgressHandler? = null

    /**
     * The handler is created before initWebView so that progress callbacks from the first load
     * find it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mTopBar.m(-1)
        mTopBar.setBackgroundColor(R.color.colorAccent.toColorRes())
        mTopBar.addLeftBackImageButton().b { finish() }
        mTopBar.l(intent.getStringExtra("title"))

        url = intent.getStringExtra("url")
        progressHandler = ProgressHandler()
        initWebView()
    }

    private fun initWebView(){
        // The layout must hold a QMUIWebView under this id: another view type fails the cast, and
        // a missing one makes the !! below throw.
        webView = getViewById(R.id.webview_container) as QMUIWebView?
        webView?.webChromeClient = ProgressWebChromeClient(this)
        webView?.webViewClient = ContentWebViewClient(false)
        webView?.requestFocus(View.FOCUS_DOWN)

        hideZoomControls(webView!!)
        // start() always supplies the "url" extra; launching the activity without it throws here.
        webView?.loadUrl(url!!)
    }

    protected class ContentWebViewClient(handleIntentUrl: Boolean) : a_2(handleIntentUrl, true) {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // 证书无效时拒绝加载
            handler?.cancel()
        }

    }

    // 发送消息提示进度变化
    fun sendProgress(progressType: Int, newProgress: Int, duration: Int){
        // Fields are packed as follows: what holds the type, arg1 the percentage and arg2 the
        // duration, so the chrome client's call produces what=0, arg1=newProgress, arg2=100.
        val msg = Message()
        msg.what = progressType
        msg.arg1 = newProgress
        msg.arg2 = duration
        progressHandler!!.sendMessage(msg)
    }

    /**
     * Handler() binds to the Looper of the thread that constructs it, here the one running
     * initView.
     */
    private class ProgressHandler : Handler() {
        private var progress = 0

        override fun handleMessage(msg: Message) {
        }

        fun getProgress(): Int {
            return progress
        }
    }

    class ProgressWebChromeClient(private val activity: WebViewActivity) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val progressHandler : WebViewActivity.ProgressHandler? = activity.progressHandler
            // Progress is sent only when it goes beyond the handler's stored value, and a null
            // handler counts as 0; for example, a stored 0 and newProgress 30 send (0, 30, 100).
            if(newProgress > (progressHandler?.getProgress() ?: 0)){
                activity.sendProgress(0, newProgress, 100)
            }
        }

        override fun onHideCustomView() {
        }

        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            // 不支持全屏播放，直接结束
            callback.onCustomViewHidden()
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }
    /**
     * 隐藏缩放按钮
     */
    fun hideZoomControls(webview: WebView) {
        val webSettings = webview.settings
        // Turning off displayZoomControls hides the built-in zoom buttons through the public
        // settings.
        webSettings.displayZoomControls = false
        try { // 通过反射替换WebView的私有变量mZoomButtonsController
            // If this private field is absent or inaccessible, the exception is only printed and
            // the settings flag above is the only effect.
            val field = WebView::class.java.getDeclaredField("mZoomButtonsController")
            field.isAccessible = true
            // A new controller with its zoom controls set to GONE replaces WebView's own
            // controller.
            val mZoomButtonsController = ZoomButtonsController(webview)
            mZoomButtonsController.zoomControls.visibility = View.GONE
            try {
                field[webview] = mZoomButtonsController
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
}
