/*
 * Describes the device facts an implementation supplies: the device id, the cpu and wifi levels,
 * the language, the benchmark scores and the viewport, each read through its own abstract method.
 */
package com.bytedance.bdp

/**
 * What the device service tells about this device: its id, performance scores and levels,
 * language and the app's viewport.
 */
abstract class DeviceIdInfo {
    abstract fun cpuLevel(): Int

    abstract fun deviceId(): String?

    abstract fun deviceScores(): DeviceScores

    abstract fun wifiLevel(): Int

    abstract fun language(): String?

    abstract fun viewportInfo(): ViewportInfo

    /** Benchmark scores from the settings; 0 where none is known. */
    class DeviceScores(val cpu: Double, val gpu: Double, val memory: Double, val overall: Double)

    /** The size of the app's window in pixels and its density. */
    class ViewportInfo(val width: Int, val height: Int, val density: Float)
}
