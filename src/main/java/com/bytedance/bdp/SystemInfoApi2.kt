/*
 * Builds the system-info JSON from Android APIs, with device, screen, battery and OS fields, and
 * then adds the app name from the launch parameters of the mini-app info provider.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.bdpbase.util.BindUtil
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONException
import org.json.JSONObject

class SystemInfoApi2(sbContext: BaseContext) : DeviceInfoBase(sbContext) {

  @Throws(JSONException::class)
  private fun buildDeviceInfo(context: Context): JSONObject {
    // Logical width is pixels divided by density; for example, 1080 px at density 3 gives 360.
    val screenWidth = BindUtil.getScreenWidth(context) / context.getResources().getDisplayMetrics().density
    // Height is scaled by the same ratio as width: 2340 px * 360 / 1080 = 780, which equals pixels
    // divided by density.
    val screenHeight = BindUtil.getScreenHeight(context) * screenWidth / BindUtil.getScreenWidth(context)
    val result = JSONObject()
    result.put("brand", Build.BRAND)
    result.put("model", Build.MODEL)
    result.put("pixelRatio", context.getResources().getDisplayMetrics().density)
    val screenSize = intArrayOf(screenWidth.toInt(), screenHeight.toInt())

    // 逻辑屏幕宽高
    result.put("screenWidth", screenSize[0])
    result.put("screenHeight", screenSize[1])

    // Window size is reported as equal to the screen size, so no status bar or navigation bar is
    // subtracted.
    result.put("windowWidth", screenSize[0])
    result.put("windowHeight", screenSize[1])

    result.put("statusBarHeight", UIUtils.px2dip(context, BindUtil.getStatusBarHeight(context)))
    result.put("fontSizeSetting", BindUtil.getFontSize(context))
    result.put("version", BindUtil.getVersion(context))

    // 电池
    val batteryManager =
      context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    // The capacity property gives the battery level as a percentage.
    result.put(
      "battery",
      batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    )

    // 系统版本
    val system = Build.VERSION.RELEASE.trim()

    // A release string that is blank after trimming leaves the system key out entirely.
    if (system.isNotEmpty()) {
      result.put("system", system)
    }

    result.put("platform", "Android")
    return result
  }

  @Throws(JSONException::class)
  override fun buildInfo(context: Context): JSONObject {
    val info = buildDeviceInfo(context)
    // The cast to AppConfig2 throws if the provider returns another type.
    val appConfig = PluginManager.getInst()
      .getService(MiniAppInfoProvider2::class.java).getLaunchParams()
    info.put("appName", (appConfig as AppConfig2).getAppName())
    return info
  }
}
