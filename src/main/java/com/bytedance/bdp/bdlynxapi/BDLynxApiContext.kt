/*
 * Holds the state a Lynx-hosted API call needs (Lynx context, activity, app id, event dispatcher)
 * and builds the service registry that API handlers look up. Callers may add service overrides
 * with addService. initServices later merges those overrides over a fixed default table and
 * registers every entry. handleApi offers each request to the interceptor list in order and falls
 * back to BdpCommonUtils.createServiceApiHandler. triggerLynxEvent pushes plain values back into
 * JavaScript through the Lynx context.
 */
package com.bytedance.bdp.bdlynxapi

import com.bytedance.bdp.HostAppLoginHandler
import android.app.Activity
import android.content.Context
import com.bytedance.bdp.AbstractEventApi
import com.bytedance.bdp.AbstractViewApi
import com.bytedance.bdp.ActivityApi
import com.bytedance.bdp.ApiContext
import com.bytedance.bdp.ApiErrorFactory
import com.bytedance.bdp.ApiHandlerBase4
import com.bytedance.bdp.ApiRuntime
import com.bytedance.bdp.ApiRuntimeHolder
import com.bytedance.bdp.AppInfoProvider
import com.bytedance.bdp.AppRuntimeBase
import com.bytedance.bdp.BaseLynxContext
import com.bytedance.bdp.BaseRequestApi
import com.bytedance.bdp.BdlynxEventApi
import com.bytedance.bdp.BdpCommonUtils
import com.bytedance.bdp.CardApiBridge
import com.bytedance.bdp.ColdLaunchOptionHolder
import com.bytedance.bdp.ConfigurableApi
import com.bytedance.bdp.DeviceInfoBase
import com.bytedance.bdp.DeviceInfoProvider
import com.bytedance.bdp.EmptyPermissionHandler
import com.bytedance.bdp.ExtraInfoApi
import com.bytedance.bdp.AppFileSystem
import com.bytedance.bdp.FileOperator
import com.bytedance.bdp.HostConfigProvider
import com.bytedance.bdp.HttpRequestApi
import com.bytedance.bdp.LoginApi
import com.bytedance.bdp.LoginCallback2
import com.bytedance.bdp.LynxMethodHandler
import com.bytedance.bdp.MiniAppInfoProvider
import com.bytedance.bdp.NetworkStateEvent
import com.bytedance.bdp.NullMetaInfoApi
import com.bytedance.bdp.PermissionApi
import com.bytedance.bdp.PermissionRequestBase
import com.bytedance.bdp.PermissionApiBase
import com.bytedance.bdp.RuntimeProvider
import com.bytedance.bdp.ScreenAndScanApi
import com.bytedance.bdp.StorageApi2
import com.bytedance.bdp.StorageBase
import com.bytedance.bdp.SystemInfoApi
import com.bytedance.bdp.SystemInfoApi2
import com.bytedance.bdp.appbase.base.ContextService
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.cpapi.lynx.service.impl.netstate.NetStateServiceImpl
import com.lynx.react.bridge.JavaOnlyArray
import com.lynx.tasm.behavior.LynxContext
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 用于传递apiContext的event和注册handler的类
 */
open class BDLynxApiContext : BaseLynxContext() {
  /**
   * Must be assigned before getAppContext or triggerLynxEvent runs, or Kotlin throws
   * UninitializedPropertyAccessException; BDLynxModule assigns it in its constructor.
   */
  lateinit var lynxContext: LynxContext
  var activity: Activity? = null
  var cardApiBridge: CardApiBridge? = null
  /**
   * Read through the lambda given to StorageApi2, so that service sees the value current when the
   * lambda runs, not the value at initServices time.
   */
  var appId: String = ""
  var eventDispatcher: LynxWorkerApi = DefaultBridgeDispatcher()
  /**
   * Overrides collected by addService; a later call with the same class key replaces the earlier
   * one.
   */
  private val serviceMap =
      ConcurrentHashMap<Class<out ContextService<*>>, ContextService<*>>()
  /**
   * Copy-on-write, so handleApi can iterate without locking even if the list changes; list order
   * is the order in which interceptors are asked.
   */
  private val interceptors = CopyOnWriteArrayList<LynxApiHandler>()

  override fun getAppContext(): Context = lynxContext.applicationContext

  /**
   * Returns a FallbackAppContext, whose isValid is always false and whose extra params are null.
   */
  override fun createComponent(): AppRuntimeBase {
    return FallbackAppContext()
  }

  override fun getCurrentActivity(): Activity? {
    return activity
  }

  override fun initServices() {
    // Built-in defaults; entries added through addService are merged in afterwards and
    // replace a default with the same key.
    val serviceTable = mutableMapOf<Class<*>?, Any>(
      RuntimeProvider::class.java to ApiRuntimeHolder(this),
      MiniAppInfoProvider::class.java to NullMetaInfoApi(this),
      LoginCallback2::class.java to HostAppLoginHandler(this),
      AppInfoProvider::class.java to HostConfigProvider(this),
      AbstractEventApi::class.java to BdlynxEventApi(this),
      ActivityApi::class.java to LynxMethodHandler(this),
      ColdLaunchOptionHolder::class.java to ExtraInfoApi(this),
      BaseRequestApi::class.java to HttpRequestApi(this),
      ApiHandlerBase4::class.java to NetStateServiceImpl(this),
      StorageBase::class.java to StorageApi2(this) { appId },
      FileOperator::class.java to AppFileSystem(this),
      PermissionApiBase::class.java to PermissionApi(this),
      AbstractViewApi::class.java to ConfigurableApi(this),
      DeviceInfoBase::class.java to SystemInfoApi2(this),
      PermissionRequestBase::class.java to EmptyPermissionHandler(this),
      DeviceInfoProvider::class.java to SystemInfoApi(this),
      NetworkStateEvent::class.java to ScreenAndScanApi(this)
    )
    serviceTable.putAll(serviceMap)
    // Every value is force-cast to ContextService, so a value of any other type fails here with
    // ClassCastException.
    serviceTable.forEach { (cls, p1) ->
      registerService(
          cls as Class<ContextService<*>>, p1 as ContextService<*>
      )
    }
  }

  /**
   * 处理APP请求
   */
  fun handleApi(apiRun: ApiRuntime, requestEntity: ApiRequestEntity): ApiErrorFactory? {
      // The first interceptor returning non-null wins and the rest are not asked; with [A, B],
      // where A returns null and B returns an error factory, B's result is returned.
      for (interceptor in interceptors) {
        val invokeResult = interceptor.handle(apiRun, requestEntity)
        if (invokeResult != null) {
            return invokeResult
        }
      }
      // Reached when the list is empty or no interceptor answers; apiRun must also be an
      // ApiContext, otherwise this cast throws.
      return BdpCommonUtils.createServiceApiHandler(apiRun as ApiContext, requestEntity)
  }

  /**
   * 注册服务
   */
  fun addService(
      serviceClass: Class<out ContextService<*>>,
      serviceClassImpl: ContextService<*>
  ) {
    // Takes effect only if called before initServices, because that method copies serviceMap at
    // the moment it runs.
    serviceMap[serviceClass] = serviceClassImpl
  }

  fun triggerLynxEvent(
      moduleName: String = "BDLynxAPIModule",
      funName: String = "trigger",
      params: ArrayList<Any>
  ) {
      // Nothing is sent when this lookup returns null.
      lynxContext.c(moduleName)?.let {
          val array = JavaOnlyArray()
          params.forEach {
              // Values of any other type, such as Long or Float, are skipped without error, so
              // params ["a", 2L] sends only "a".
              when (it) {
                  is Boolean -> array.pushBoolean(it)
                  is String -> array.pushString(it)
                  is Int -> array.pushInt(it)
                  is Double -> array.pushDouble(it)
                  is Void -> array.pushNull()
              }
          }
          it.a(funName, array);
      }
  }

  /**
   * Fallback AppContext
   */
  internal class FallbackAppContext : AppRuntimeBase() {
    override fun isValid(): Boolean = false
    override fun getExtraParams(): JSONObject? = null
  }
}
