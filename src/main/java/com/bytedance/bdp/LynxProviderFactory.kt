/*
 * Supplies the Lynx host. The application comes from PluginManager's ApplicationProvider, the
 * debug flag from the AppbrandManager config, and resources come from two network-backed loaders.
 * LynxResourceLoader fetches a URL on a worker thread with AppNetFacade.get2 and delivers either
 * the bytes or an error message. LynxNetworkProvider sends the request asynchronously and passes a
 * response builder to one of two callbacks, chosen by isSuccessful. getResourceLoader and
 * getLynxModuleProvider return null.
 */
package com.bytedance.bdp

import android.app.Application
import android.content.Context
import com.bytedance.bdp.g3.registry.PluginManager
import java.nio.charset.Charset

abstract class LynxProviderFactory : LynxHostProvider {
    override fun getApplication(): Application? {
        return PluginManager.getInst().getService(ApplicationProvider::class.java).application
    }

    override fun getPlatformProvider(): com.lynx.tasm.provider.a_2? {
       return LynxResourceLoader()
    }

    class LynxResourceLoader : com.lynx.tasm.provider.a_2() {
        /**
         * Returns at once. The outcome arrives later through callback.a, as either the body bytes
         * or a message string, and a null callback just drops it.
         */
        override fun a(url: String, callback: com.lynx.tasm.provider.a_2.a_3?) {
            val appService = PluginManager.getInst().getService(ApplicationProvider::class.java)

            if (appService == null) {
                callback?.a("application is null, see ApplicationProvider")
                return
            }

            // The context is read on the calling thread, before the work moves to the worker
            // thread.
            val context = appService.application.applicationContext

            ThreadUtils2.runOnWorkThread(object : Runnable {
                override fun run() {
                    if (null != context) {
                        var res: BdpResponse? = null
                        var throwable: Throwable? = null
                        // Any Throwable from get2 is caught, and its message is reported. A null
                        // response without an exception is reported as "Request fail".
                        try {
                            res = AppNetFacade.get2(context, url, null)
                        } catch (tr:Throwable) {
                            throwable = tr
                            res = null
                        }
                        if (null == res) {
                            ThreadUtils.runOnUiThread(object : Runnable {
                                override fun run() {
                                    callback?.a(throwable?.message ?: "Request fail")
                                }
                            })
                        } else {
                            // readBytes loads the whole body into memory on the worker thread. A
                            // null stream is reported as "byteArray is null".
                            val byteArray = res.getStream()?.readBytes()
                            ThreadUtils.runOnUiThread(
                                if (null != byteArray) {
                                    object : Runnable {
                                        override fun run() {
                                            callback?.a(byteArray)
                                        }
                                    }
                                } else {
                                    object : Runnable {
                                        override fun run() {
                                            callback?.a("byteArray is null")
                                        }
                                    }
                                }
                            )
                        }
                    } else {
                        // This path calls back on the worker thread, while the other outcomes are
                        // posted to the UI thread.
                        callback?.a("Context null")
                    }
                }
            }, false)

        }
    }

    override fun getResourceLoader(): ResourceLoader? {
        return null
    }

    override fun isDebug(): Boolean {
        return com.bytedance.bdp.bdpplatform.AppbrandManager.getInstance().config.isDebug
    }

    /**
     * The lambda returns a new empty ArrayList each time it runs.
     */
    override fun getBehaviors(): com.lynx.tasm.behavior.b_2 = com.lynx.tasm.behavior.b_2 { ArrayList() }

    override fun createResourceProvider(context: Context): com.lynx.tasm.provider.e_2? {
        return LynxNetworkProvider(context)
    }

    override fun getLynxModuleProvider(): com.lynx.tasm.c_2? = null

    class LynxNetworkProvider(private var context:Context) : com.lynx.tasm.provider.e_2 {
        override fun a(requestParams: com.lynx.tasm.provider.c_2, callback: com.lynx.tasm.provider.b_2?) {
            val header = requestParams.b()
            val url = requestParams.d()
            val method = requestParams.c()
            // The body is encoded as UTF-8, and a null value leaves the request body null.
            val body = requestParams.a()?.toByteArray(Charset.forName("UTF-8"))

            val request = RequestBuilder2()
            request.setMethod(method)
            request.setHeaders(header)
            request.setUrl(url)
            request.setBody(body)
            AppNetFacade.requestAsync(context, request, ResponseCallback { bdpResponse ->
                val headers = bdpResponse.getHeaders()
                val contentType = headers.get("Content-Type")
                // Each header value is wrapped in a single-element list, so "Content-Type" ->
                // "text/html" becomes ["text/html"].
                val newHeaderMap = headers.mapValues { listOf(it.value) }
                val builder = com.lynx.tasm.provider.d_2()
                builder.a(bdpResponse.getCode())
                builder.a(newHeaderMap)
                builder.a(bdpResponse.getStream())
                // Both outcomes receive the same builder holding the code, headers and stream.
                // Only isSuccessful decides which callback method gets it.
                if (bdpResponse.isSuccessful()) {
                    callback?.a(builder)
                } else {
                    callback?.b(builder)
                }
            })
        }

    }
}
