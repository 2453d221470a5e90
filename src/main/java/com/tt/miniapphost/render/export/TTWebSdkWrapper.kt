package com.tt.miniapphost.render.export

import android.content.Context
import android.view.View
import com.bytedance.bdp.CallbackBinding
import com.bytedance.lynx.webview.TTWebSdk
import com.bytedance.lynx.webview.glue.IWebViewExtension
import com.lynx.ttreader.TTReaderView
import com.tt.miniapphost.AppBrandLogger

internal object TTWebSdkWrapper {
    /**
     * Computed once when the object is first touched; any throw from the SDK counts as
     * unavailable.
     */
    private val webViewAvailable = try {
        TTWebSdk.isTTWebView()
    } catch (e: Throwable) {
        false
    }
    private val pipeInterfaces by lazy {
        try {
            if (isWebViewAvailable()) {
                // Looked up by reflection, so an SDK without this method yields null through the
                // catch instead of failing to link.
                TTWebSdk::class.java.getMethod("getV8PipeInterfaces").invoke(null) as LongArray?
            } else {
                null
            }
        } catch (e: Throwable) {
            AppBrandLogger.d("TTWebSdkWrapper", e)
            null
        }
    }
    private val readerSupported = lazy {
        try {
            isWebViewAvailable() && TTWebSdk.isSupportReader()
        } catch (e: Throwable) {
            AppBrandLogger.d("TTWebSdkWrapper", e)
            false
        }
    }

    /**
     * Listener bindings are registered only when the web view is available, so the conversion done
     * in setListener depends on this block having run.
     */
    init {
        if (webViewAvailable) {
            CallbackBinding.let {
                it.register(
                    PerformanceTimingListener::class.java,
                    IWebViewExtension.PerformanceTimingListener::class.java
                )
                it.register(
                    PlatformViewLayersScrollListener::class.java,
                    IWebViewExtension.PlatformViewLayersScrollListener::class.java
                )
                // Forces the lazy reader check during init, so the reader listener is bound before
                // createReader can return a reader.
                if (readerSupported.value) {
                    it.register(
                        ITTReader.Listener::class.java,
                        TTReaderView.Listener::class.java
                    )
                }
            }
        }
    }

    /**
     * Returns an empty string when the web view is unavailable or the SDK call throws.
     */
    fun getSoVersion(): String {
        return if (webViewAvailable) {
            try {
                TTWebSdk.getLoadSoVersionCode()
            } catch (e: Throwable) {
                AppBrandLogger.d("TTWebSdkWrapper", e.message)
                ""
            }
        } else {
            ""
        }
    }

    fun isWebViewAvailable(): Boolean = webViewAvailable

    fun getV8PipeInterfaces(): LongArray? = pipeInterfaces

    fun createReader(context: Context): ITTReader? {
        // Returns null unless the reader is supported, so callers must handle a missing reader.
        return if (readerSupported.value) TTReaderImpl(context) else null
    }

    private class TTReaderImpl(context: Context) : ITTReader {
        private val readerView: TTReaderView = TTReaderView(context)

        override fun getView(): View {
            return readerView as View
        }

        override fun setListener(listener: ITTReader.Listener) {
            readerView.setListener(CallbackBinding.convert(
                listener,
                ITTReader.Listener::class.java
            ) as TTReaderView.Listener)
        }

        override fun setDataSource(source: String?) {
            readerView.openBook(source)
        }

        override fun release() {
            readerView.closeBook()
        }
    }
}
