/*
 * Supplies compass and accelerometer, Wi-Fi and screen-capture services by wrapping app-wide
 * singletons: AppbrandWifiManager, CompassManager, AccelerometerManager and ObserverManager. Each
 * wrapper is a private nested class created once per provider. It remembers at most one registered
 * listener of each kind, so a later stop or unregister call removes that listener from the
 * singleton without the caller passing it again. The public getters just hand out these instances.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext

class DeviceSensorProvider(context: BaseContext) : CompassSensorService(context) {

    override fun getCompassApi(): AccelerometerController {
        return compassApi
    }

    override fun getWifiApi(): WifiStateMonitor {
        return wifiApi
    }

    override fun getScreenCaptureApi(): ScreenCaptureService {
        return screenCaptureApi
    }

    private val wifiApi: WifiScanListenerImpl = WifiScanListenerImpl(context)

    private val compassApi: CompassAccelerometerImpl = CompassAccelerometerImpl(context)

    private val screenCaptureApi: ScreenCaptureListenerImpl = ScreenCaptureListenerImpl()

    private class WifiScanListenerImpl(val context: BaseContext) : WifiStateMonitor {
        // Holds the listener last passed to addScanListener, so removeScanListener and the next
        // addScanListener know which one to take off the Wi-Fi manager.
        private var wifiListener : WifiStateMonitor.WifiScanListener? = null
        // Registers the new listener before removing the previous one; on the first call the
        // previous one is null.
        override fun addScanListener(wifiScanListener: WifiStateMonitor.WifiScanListener) {
            AppbrandWifiManager.getInstance().addListener(wifiScanListener)
            AppbrandWifiManager.getInstance().removeListener(wifiListener)
            wifiListener = wifiScanListener
        }

        override fun removeScanListener() {
            AppbrandWifiManager.getInstance().removeListener(wifiListener)
            wifiListener = null
        }
        override val isConnected: Boolean
            get() = AppbrandWifiManager.getInstance().startScan2()

        override val isWifiEnabled: Boolean
            get() = AppbrandWifiManager.getInstance().isWifiEnabled2()

        override fun getConnectedWifiInfo() : WifiStateMonitor.WifiInfo {
            // A new WifiInfoHelper over the application context is built on every call, and its
            // SSID, BSSID, security flag and RSSI are passed into the returned WifiInfo.
            val wifiInfo = WifiInfoHelper(context.getApplicationContext())
            return WifiStateMonitor.WifiInfo(wifiInfo.getSsid(), wifiInfo.getBssid(), wifiInfo.isSecure(), wifiInfo.getRssi())
        }
    }

    private class CompassAccelerometerImpl(private val context: BaseContext) : AccelerometerController {
        private var compassListener: AccelerometerController.CompassListener? = null
        private var accelerometerListener: AccelerometerController.AccelerometerListener? = null

        /**
         * Only the first listener is registered. While one is held, later calls keep it, ignore
         * the argument and return true; otherwise the result is what CompassManager.addListener
         * returns.
         */
        override fun startCompass(compassListener: AccelerometerController.CompassListener): Boolean {
            if (this.compassListener == null) {
                this.compassListener = compassListener
                return CompassManager.getInstance(context.getApplicationContext()).addListener(compassListener)
            }
            return true
        }

        /**
         * Follows the same rule as startCompass, applied to the accelerometer manager.
         */
        override fun startAccelerometer(accelerometerListener: AccelerometerController.AccelerometerListener): Boolean {
            if (this.accelerometerListener == null) {
                this.accelerometerListener = accelerometerListener
                return AccelerometerManager.getInstance(context.getApplicationContext()).addListener(accelerometerListener)
            }
            return true
        }

        /**
         * Clears the held listener so the next startAccelerometer registers again; if nothing was
         * started, the manager is passed null.
         */
        override fun stopAccelerometer() {
            AccelerometerManager.getInstance(context.getApplicationContext()).removeListener(this.accelerometerListener)
            this.accelerometerListener = null
        }

        override fun stopCompass() {
            CompassManager.getInstance(context.getApplicationContext()).removeListener(this.compassListener)
            this.compassListener = null
        }

        /**
         * Sets the interval on the shared manager directly, whether or not a listener is held.
         */
        override fun setAccelerometerInterval(intervalMs: Int) {
            AccelerometerManager.getInstance(context.getApplicationContext()).setIntervalMs(intervalMs)
        }
    }

    private class ScreenCaptureListenerImpl : ScreenCaptureService {
        private var captureListener: ScreenCaptureService.CaptureScreenListener? = null

        /**
         * Mirrors the Wi-Fi wrapper: the new capture listener is added to ObserverManager before
         * the previously held one is removed, and only the latest is remembered.
         */
        override fun registerCaptureListener(captureScreenListener: ScreenCaptureService.CaptureScreenListener) {
            ObserverManager.getInstance().addListener(captureScreenListener)
            ObserverManager.getInstance().removeListener(captureListener)
            captureListener = captureScreenListener
        }

        override fun unregisterCaptureListener() {
            ObserverManager.getInstance().removeListener(captureListener)
            captureListener = null
        }
    }
}
