/*
 * A launch scheduler step that calls the JavaScript function metaReady inside the current JS
 * runtime's scope. canLaunch waits for the view to be bound when there is no runtime or the
 * runtime is a TmgRuntime. It then fetches the runtime again and evaluates metaReady, logging the
 * time before and after. shouldPreload reports viewBound, which the init block sets to true.
 */
package com.bytedance.bdp

import com.he.jsbinding.JsContext
import com.he.jsbinding.JsScopedContext
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.jsbridge.TmgRuntime
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.launchschedule.AbsLaunchScheduler
import com.tt.miniapp.launchschedule.LaunchScheduler
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapphost.AppBrandLogger

class MetaReadyScheduler(
  mApp: AppbrandApplicationImpl
) : AbsLaunchScheduler(mApp) {
  override fun shouldPreload(): Boolean {
    return viewBound
  }

  private val viewBound: Boolean
  override fun canLaunch(): Boolean {
    AppBrandLogger.i(TAG, "beforeDownload")
    val jsRuntimeManager = mApp.getService(JsRuntimeManager::class.java)
    val jsRuntime = jsRuntimeManager.currentRuntime
    // Without a runtime, or with the game runtime, the scheduler blocks until the view is bound
    // before calling metaReady.
    if (jsRuntime == null || jsRuntime is TmgRuntime) {
      mApp.getService(TimeLogger::class.java)
          .logTimeDuration("TMGLaunchScheduler_waitForJsRuntime", (jsRuntime == null).toString())
      mApp.getService(LaunchScheduler::class.java).waitForViewBound()
    }
    // The runtime is looked up again after the wait, since the first lookup may have returned
    // null.
    val jsRuntimeManager2 = mApp.getService(JsRuntimeManager::class.java)
    jsRuntimeManager2.currentRuntime.runInScope(object : JsContext.ScopeCallback {
      override fun run(scopedContext: JsScopedContext) {
        try {
          val timeLogger = mApp.getService(TimeLogger::class.java)
          timeLogger.logTimeDuration("TMGLaunchScheduler_beforeMetaReady")
          scopedContext.eval("metaReady();", "metaReady")
          val timeLogger2 = mApp.getService(TimeLogger::class.java)
          timeLogger2.logTimeDuration("TMGLaunchScheduler_afterMetaReady")
        } catch (e: Exception) {
          AppBrandLogger.e(TAG, "Call metaReady error.", e)
        }
      }
    })
    return true
  }

  companion object {
    private const val TAG: String = "TMGLaunchScheduler"
  }

  init {
    viewBound = true
  }
}
