/*
 * Gathers device facts for the runtime. It caches an OS, version, maker, brand, model and
 * timezone-offset record on the first call. A provider object computes screen, viewport, Wi-Fi,
 * language and host app values fresh on each call from the app context. Screen sizes are scaled by
 * density, and buildViewport derives the usable height by subtracting the navigation bar.
 */
package com.bytedance.bdp

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import androidx.annotation.AnyThread
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.bdpbase.util.BindUtil
import com.bytedance.bdp.bdpbase.util.UnitUtil
import com.bytedance.bdp.g3.registry.PluginManager
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import kotlin.math.ceil

class DeviceInfoService(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    
    private val tag: String = "DeviceInfoService"

    // 缓存的信息
    private var cachedInfo: DeviceInfo? = null
    
    @AnyThread
    fun getDeviceInfo(): DeviceInfo {
        // Later calls return the first record, so a timezone change after the first call is not
        // reflected.
        cachedInfo?.let { return it }
        
        // Stays empty when reading the timezone throws.
        var utcOffset: String = ""
        try {
            val timezone = TimeZone.getDefault()
            // The raw offset ignores daylight saving. For example, UTC+8 gives 28800000 ms, which
            // is 28800 s, and that becomes "28800".
            val offset = timezone.rawOffset / 1000 // 毫秒转秒
            utcOffset = offset.toString()
        } catch (e: Exception) {
            BdpLog.error(tag, "getTimezoneOffsetError", e)
        }

        val info = DeviceInfo(
            "Android",
            Build.VERSION.RELEASE,
            Build.MANUFACTURER,
            Build.BRAND,
            Build.MODEL,
            utcOffset
        )
        
        cachedInfo = info
        return info
    }


    /**
     * The object is built once with the service, but each method reads current system values when
     * it is called.
     */
    @get:AnyThread
    val provider: DeviceIdProvider = object : DeviceIdProvider {
        override fun getScreenInfo(): DeviceIdProvider.ScreenInfo {
            val context = context.getAppContext()

            //分辨率(W*H)
            val width: Int = ceil(BindUtil.getScreenWidth(context).toDouble() / BindUtil.getDensity(context)).toInt()
            // Height keeps the screen's aspect ratio at the scaled width. For example, a raw
            // height of 2400, a screen width of 1080 and a width of 360 give 2400*360/1080 = 800,
            // and integer division truncates any remainder.
            val height: Int = BindUtil.getRawHeight(context) * width / BindUtil.getScreenWidth(context)
            val density = BindUtil.getDensity(context)
            val navigationBarHeight = UnitUtil.toDp(context, BindUtil.getNavigationBarHeight(context))
            
            // The viewport takes the scaled width and height computed just above.
            val viewport: DeviceIdProvider.Viewport = buildViewport(context, width, height)
            // Width and height appear twice, followed by the navigation bar height, the viewport,
            // the unscaled screen height and the density.
            return DeviceIdProvider.ScreenInfo(
                width,
                height,width,height,
            navigationBarHeight,
             viewport,
                BindUtil.getScreenHeight(context),
                density
            )
        }


        override fun getDensityDpi(): Int {
            return BindUtil.getDensityDpi(context.getAppContext())
        }

        override fun getWifiSignalLevel(): Int {
            val wifiManager = context.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // Maps RSSI in dBm to a level from 0 to 4. For example, -65 gives 3 and -90 gives 1. A
            // positive value or one below -100 falls to 0.
            val rssi = wifiInfo.rssi
            return when {
                rssi <= 0 && rssi >= -50 -> {
                    4
                }

                rssi < -50 && rssi >= -70 -> {
                    3
                }

                rssi < -70 && rssi >= -80 -> {
                    2
                }

                rssi < -80 && rssi >= -100 -> {
                    1
                }

                else -> {
                    0
                }
            }
        }

        override fun getLanguage(): String? {
            val localeHelper = LocaleManager.getInstance()
            val context = context.getAppContext()
            // This throws if no LocaleManager instance exists, even though the helper is not used
            // afterwards.
            Objects.requireNonNull(localeHelper)
            context.applicationContext
            // 获取系统语言列表
            var localeList: LocaleList? = null
            // LocaleList exists only from API 24. On older systems the list stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localeList = LocaleList.getDefault()
            }
            // 获取首选语言
            val locale =
                (if ((localeList == null || localeList.isEmpty)) Locale.getDefault() else localeList[0])
            if (locale != null) {

                val languageCode: String = locale.language
                val countryCode: String = locale.country
                val languageName: String
                // For example, language "zh" with country "CN" yields "zh_CN", while "en" with no
                // country yields "en".
                languageName = if (TextUtils.isEmpty(countryCode)) {
                    languageCode
                } else {
                    languageCode + "_" + countryCode
                }
                return languageName

            }
            return null
        }

        override fun getHostAppId(): String? {
            // The launch params must be an AppConfig2, or the cast throws.
            val appConfig2 = PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)
            val hostInfo = appConfig2.launchParams
            return (hostInfo as AppConfig2).appId
        }

        override fun getCoordinates(): DeviceIdProvider.Coordinates {
            // All four coordinate values are always zero.
            return DeviceIdProvider.Coordinates(0.0, 0.0, 0.0, 0.0)
        }
    }


    /**
     * 构建视口信息
     */
    fun buildViewport(
        context: Context?,
        desktopWidth: Int,
        desktopHeight: Int
    ): DeviceIdProvider.Viewport {
        // These defaults apply if the navigation bar lookup throws. In that case the bar counts as
        // 0 and the viewport keeps the full desktop height.
        var navigationBarHeight = 0
        var viewpointHeight = desktopHeight
        try {
            navigationBarHeight = UnitUtil.toDp(context, BindUtil.getNavigationBarHeight(context))
            // For example, a desktop height of 800 with a 48 dp bar gives a viewport height of
            // 752.
            viewpointHeight = desktopHeight - navigationBarHeight
        } catch (e: Exception) {
            BdpLog.error(tag,e)
        }
        // The top is 0 and the width is repeated, together with the bar height, the full height
        // and the usable height.
        return DeviceIdProvider.Viewport(
            0,
            desktopWidth,
            navigationBarHeight,
            desktopHeight,
            desktopWidth,
            viewpointHeight
        )
    }

}
