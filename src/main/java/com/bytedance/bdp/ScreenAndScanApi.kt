/*
 * Implements the NetworkStateEvent service with screen brightness, QR code scanning and
 * keep-screen-on operations. Brightness is set on the current activity window on the UI thread and
 * read back from that window. When the window has no override, the read falls back to the system
 * setting scaled by the device maximum. Scanning asks the SchemaHandler plugin service to show a
 * confirm dialog. Keep-screen-on goes through one KeepScreenOnController per instance, which posts
 * the change to the main handler and reports through the listener.
 */
package com.bytedance.bdp

import android.content.res.Resources
import android.os.Handler
import android.provider.Settings
import android.view.WindowManager
import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandApplication
import com.tt.miniapphost.AppbrandContext

class ScreenAndScanApi : NetworkStateEvent {
    /**
     * Fallback maximum used when the system's maximum-brightness resource is missing or cannot be
     * read.
     */
    private val DEFAULT_MAX_SCREEN_BRIGHTNESS = 255
    private val keepScreenOnController: ConfirmCallback = KeepScreenOnController()

    constructor(context: com.bytedance.bdp.appbase.base.BaseContext) : super(context)

    /**
     * Values from 0 to 1 set this window's brightness, and Android treats a negative value as
     * following the system setting.
     */
    override fun setScreenBrightness(brightness: Float, callback: ScreenCallback) {
        ThreadUtils2.runOnUIThread(
            Runnable {
                val window = getContext().currentActivity?.window
                val attr = window?.attributes
                if (window != null && attr != null) {
                    attr.screenBrightness = brightness
                    // Assigning the attributes back is what makes the window apply the change;
                    // editing the returned object alone does not.
                    window.attributes = attr
                    callback.onSuccess()
                } else {
                    callback.onFailed("Can't get current window.")
                }
            },
            true
        )
    }

    /**
     * Returns null when there is no current activity or window, and returns a non-negative window
     * value unchanged.
     */
    @Throws(Settings.SettingNotFoundException::class)
    override fun getScreenBrightness(): Float? {
        var result = getContext()
            .currentActivity
            ?.window
            ?.attributes
            ?.screenBrightness

        // A negative window value means there is no override, so the system setting is read
        // instead. Example: a setting of 128 with a maximum of 255 gives 128 / 255 ≈ 0.502.
        if (result != null && result < 0) {
            result = Settings.System.getInt(
                getContext()
                    .getAppContext()
                    .contentResolver,
                "screen_brightness"
            )
                .toFloat()

            var maxBrightness = try {
                val sysResources = Resources.getSystem()
                val res = sysResources.getIdentifier(
                    "config_screenBrightnessSettingMaximum",
                    "integer",
                    "android"
                )
                // getIdentifier returns 0 when no such resource exists.
                if (res != 0) {
                    sysResources.getInteger(res)
                } else {
                    DEFAULT_MAX_SCREEN_BRIGHTNESS
                }
            } catch (e: Exception) {
                AppBrandLogger.d(getLogTag(), "Can't get max brightness.")
                DEFAULT_MAX_SCREEN_BRIGHTNESS
            }

            // Scales the integer setting into the 0 to 1 range that window attributes use.
            result /= (maxBrightness * 1.0f)
        }

        return result
    }

    class ScanCallback(listener: NetworkStateListener) : ApiMarker

    override fun scanCode(scanCodeResultListener: NetworkStateListener) {
        val schemaManager = PluginManager.getInstance().getService<SchemaHandler>(
            SchemaHandler::class.java
        )

        val showScanQRCodeDialog = schemaManager.showConfirmDialog(
            getContext().currentActivity!!,
            ScanCallback(
                scanCodeResultListener
            )
        )
        // A false return means no dialog was shown, so the listener is told of the failure right
        // away.
        if (!showScanQRCodeDialog) {
            scanCodeResultListener.onFailed()
        }
    }

    class KeepScreenOnController : ConfirmCallback {
        /**
         * A local value of true adds keep-screen-on and false clears it. A missing activity or
         * activity life is reported as an internal error at once, without posting anything.
         */
        override fun onResult(local: Boolean, listener: OperateResultCallback2) {
            var handler: Handler
            var runnable: Runnable

            // type 2 toggles the flag on the host activity window, otherwise the activity life handles it
            if (AppbrandApplication.getInst().getAppInfo().type == 2) {
                val activity = AppbrandContext
                    .getInst()
                    .getCurrentActivity()
                if (activity == null) {
                    listener.handleResult(BaseOperateResult.internalError("activity is null"))
                    return
                }

                handler = AppbrandContext.mainHandler
                // The activity is captured now and changed later on the main thread, and the
                // listener hears ok only after the flag change has run.
                runnable = Runnable {
                    if (local) {
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    listener.handleResult(BaseOperateResult.ok())
                }
            } else {
                val iActivityLife = AppbrandApplication.getInst().getActivityLife()
                if (iActivityLife == null) {
                    listener.handleResult(BaseOperateResult.internalError("iActivityLife is null"))
                    return
                }

                handler = AppbrandContext.mainHandler
                runnable = Runnable {
                    iActivityLife.setKeepScreenOn(local)
                    listener.handleResult(BaseOperateResult.ok())
                }
            }

            handler.post(runnable)
        }
    }

    override fun getKeepScreenOnController(): ConfirmCallback {
        return this.keepScreenOnController
    }
}
