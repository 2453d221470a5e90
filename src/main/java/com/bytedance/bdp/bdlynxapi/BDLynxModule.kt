/*
 * Exposes one Lynx method, invoke, which wraps a JavaScript call in an ApiRequestEntity and runs
 * it through the API runtime provided by BDLynxApiContext. That runtime is created lazily on first
 * use, and at that point an ApiInvokeInterceptor tied to this module is registered on it. A
 * synchronous answer is returned as a string. Asynchronous answers reach JavaScript through
 * LynxApiCallback, and work posted through AsyncRunnableDispatcher runs on TaskExecutor2. Calls to
 * handleApiInvoke on the request's own runtime, mLynxApiRuntime, become trigger events sent to
 * JavaScript.
 */
package com.bytedance.bdp.bdlynxapi

import com.bytedance.bdp.ApiCallback
import com.bytedance.bdp.ApiRuntime
import com.bytedance.bdp.MainThreadExecutor
import com.bytedance.bdp.ReadableParamsWrapper
import com.bytedance.bdp.RuntimeProvider
import com.bytedance.bdp.TaskExecutor2
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult
import com.bytedance.bdp.g3.registry.PluginManager
import com.lynx.jsbridge.LynxContextModule
import com.lynx.jsbridge.LynxMethod
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.behavior.LynxContext

/**
 * 用于包装小程序api调用的lynx module
 */
open class BDLynxModule : LynxContextModule {

  /**
   * 用于大部分情况的构造方法
   */
  constructor(lynxContext: LynxContext) : this(lynxContext, BDLynxApiContext())

  /**
   * 用于自定义一些行为的构造方法
   */
  constructor(lynxContext: LynxContext, param: Any) : super(lynxContext) {
    this.lynxContext = lynxContext
    // param must be a BDLynxApiContext or the cast below throws ClassCastException; the
    // single-argument constructor passes a fresh one.
    this.param = param
    bdLynxApiContext = (param as BDLynxApiContext).also {
      it.lynxContext = lynxContext
    }
  }

  internal val bdLynxApiContext: BDLynxApiContext
  var param: Any
  val lynxContext: LynxContext

  companion object {
    const val TAG = "BDLynxModule"
    const val EMPTY = ""
    const val NAME = "BDLynxModule"
  }

  @LynxMethod
  fun invoke(apiName: String, params: ReadableMap?, callback: Callback?): String {
    BdpLog.debug(TAG, "invoke apiName: $apiName, params: $params")

    // 每个请求都新建一个ApiInvokeInfo wrapper
    val apiCallback: ApiCallback = LynxApiCallback(callback)
    val readableMapWrapper = ReadableParamsWrapper(params)
    val apiInvokeInfo = ApiRequestEntity.Factory.create(
        mLynxApiRuntime,
        apiName,
        readableMapWrapper
    ).setCallback(AsyncRunnableDispatcher(), apiCallback).setSync(false).build()

    val result = mApiRuntime.handleApiInvoke(apiInvokeInfo)
    // A true flag means some handler took the request; a null listener means the answer will come
    // later through the callback, so an empty string is returned now.
    if (result.flag) { // have found api
      val syncEvent = result.listener
      if (syncEvent == null) {
        BdpLog.info(TAG, "ApiService handle asyncEvent:", apiName)
        return EMPTY
      }
      BdpLog.info(TAG, "ApiService handle syncEvent:", apiName, "result:", syncEvent.getData().toString())
      return syncEvent.toString()
    }
    // no exist api error
    BdpLog.error(TAG, "no exist api apiName: $apiName, params: $params")
    // For an unknown API, a failure result with code 0 is serialized and returned synchronously as
    // the method's string result.
    return ApiResult.Factory.createFail(apiName, "no exist api", 0).build().toString()
  }

  /**
   * Built on first access from the RuntimeProvider service; lazy runs this initializer once, so
   * the interceptor is registered on that runtime only once.
   */
  private val mApiRuntime: ApiRuntime by lazy {
    bdLynxApiContext.getService(RuntimeProvider::class.java).run {
      getApiRuntime().also {
        registerInterceptors(ApiInvokeInterceptor(this@BDLynxModule, it))
      }
    }
  }

  /**
   * Runtime attached to each request entity; its handleApiInvoke sends the API name and params
   * string to JavaScript via triggerLynxEvent with the default module and function names, and
   * always returns OptionalCallbackResult.enabled.
   */
  private val mLynxApiRuntime: ApiRuntime = object: ApiRuntime {
    override fun getContext(): BaseContext = this@BDLynxModule.bdLynxApiContext

    override fun handleApiInvoke(apiInvokeInfo: ApiRequestEntity): OptionalCallbackResult {
      val list = ArrayList<Any>();
      list.add(apiInvokeInfo.getApiName())
      list.add(apiInvokeInfo.getParams().toString())
      bdLynxApiContext.triggerLynxEvent(
        params = list
      )
      return OptionalCallbackResult.enabled
    }

  }

  /**
   * 投递异步任务执行
   */
  class AsyncRunnableDispatcher : MainThreadExecutor {
    /**
     * Looks up TaskExecutor2 from PluginManager on every post and hands the runnable to it.
     */
    override fun post(asyncApiHandleRunnable: Runnable) {
      PluginManager.getInstance().getService(TaskExecutor2::class.java).execute(asyncApiHandleRunnable)
    }
  }

  /**
   * 处理请求结果的回调
   */
  class LynxApiCallback(private val callback: Callback?) : ApiCallback {
    override fun onResult(apiCallbackData: ApiResult) {
      // asyncEvent event
      BdpLog.info(TAG, "ApiService handle asyncEvent result:", apiCallbackData.getData().toString())
      // With a null callback the result is only logged.
      callback?.invoke(apiCallbackData.toString())
    }
  }
}
