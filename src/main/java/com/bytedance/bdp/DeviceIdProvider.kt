/*
 * Gives the runtime the screen, density, wifi, language, host, location and device-id facts it
 * needs. Implementations supply all of them except the device id, which comes from DeviceUtils by
 * default.
 */
package com.bytedance.bdp

/**
 * Screen, network, language and host facts about the device the mini app runs on.
 */
interface DeviceIdProvider {
    fun getScreenInfo(): ScreenInfo

    fun getDensityDpi(): Int

    /** Wi-Fi signal in bars, 0 (none) to 4. */
    fun getWifiSignalLevel(): Int

    /** Preferred language, "en" or "en_US". */
    fun getLanguage(): String?

    fun getHostAppId(): String?

    fun getCoordinates(): Coordinates

    /**
     * A default body: an implementation may override it, otherwise DeviceUtils answers.
     */
    fun getDeviceId(): String? = DeviceUtils.getDeviceId()

    /** Sizes in pixels except navigationBarHeight, which is in dp. */
    class ScreenInfo(
            val width: Int,
            val height: Int,
            val resolutionWidth: Int,
            val resolutionHeight: Int,
            val navigationBarHeight: Int,
            val viewport: Viewport,
            val screenHeight: Int,
            val density: Float
    )

    /** The part of the desktop left to the page once the navigation bar is taken off. */
    class Viewport(
            val left: Int,
            val desktopWidth: Int,
            val navigationBarHeight: Int,
            val desktopHeight: Int,
            val width: Int,
            val height: Int
    )

    /**
     * A location fix held as four doubles; this type fixes no units for them.
     */
    class Coordinates(
            val latitude: Double,
            val longitude: Double,
            val altitude: Double,
            val accuracy: Double
    )
}
