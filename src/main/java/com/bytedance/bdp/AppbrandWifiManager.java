/*
 * Wraps the system Wi-Fi service for the runtime. A lazily created singleton keeps a list of scan
 * listeners and registers one broadcast receiver for scan-result broadcasts once a listener
 * exists, dropping it when the last one leaves. On each broadcast the latest scan results become
 * WifiInfo entries, and the same list goes to every listener. Scans are started separately through
 * startScan2, so listeners hear about results from any scan the system announces, not only their
 * own.
 */
package com.bytedance.bdp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The runtime's Wi-Fi access: scans, and hands each scan result list to the scan listeners.
 */
public class AppbrandWifiManager {
    private static final String TAG = "AppbrandWifiManager";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AppbrandWifiManager instance;

    /**
     * Copy-on-write, so onReceive can iterate while listeners are added or removed.
     */
    private final List<WifiStateMonitor.WifiScanListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read and changed only inside the synchronized add and remove methods, so the receiver is
     * never registered twice.
     */
    private boolean receiverRegistered;

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<WifiStateMonitor.WifiInfo> infos = new ArrayList<>();
            WifiManager manager = wifiManager();
            if (manager != null) {
                try {
                    for (ScanResult result : manager.getScanResults()) {
                        // A null capabilities string counts as open. Example:
                        // "[WPA2-PSK-CCMP][ESS]" contains PSK and is secure, while "[ESS]" matches
                        // none and is open.
                        String capabilities = result.capabilities == null ? "" : result.capabilities;
                        boolean secure = capabilities.contains("WEP") || capabilities.contains("PSK")
                                || capabilities.contains("EAP") || capabilities.contains("SAE");
                        // The signal level is the RSSI mapped onto 0 to 99 by calculateSignalLevel
                        // with 100 levels.
                        infos.add(new WifiStateMonitor.WifiInfo(result.SSID, result.BSSID, secure,
                                WifiManager.calculateSignalLevel(result.level, 100)));
                    }
                } catch (SecurityException e) {
                    // Without permission to read results, the listeners are still called, with an
                    // empty list.
                    AppBrandLogger.e(TAG, "no permission to read scan results", e);
                }
            }
            // Listeners are called even when no Wi-Fi manager is available, and then receive an
            // empty list.
            for (WifiStateMonitor.WifiScanListener listener : listeners) {
                listener.onWifiListChanged(infos);
            }
        }
    };

    private AppbrandWifiManager() {
    }

    public static AppbrandWifiManager getInstance() {
        if (instance == null) {
            synchronized (AppbrandWifiManager.class) {
                if (instance == null) {
                    instance = new AppbrandWifiManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    private static Context context() {
        return AppbrandContext.getInst().getApplicationContext();
    }

    @Nullable
    private static WifiManager wifiManager() {
        Context context = context();
        return context == null ? null : (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public synchronized void addListener(@Nullable WifiStateMonitor.WifiScanListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
        Context context = context();
        // Registered by the first listener added while a context exists; later adds only join the
        // list.
        if (!receiverRegistered && context != null) {
            context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            receiverRegistered = true;
        }
    }

    public synchronized void removeListener(@Nullable WifiStateMonitor.WifiScanListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        Context context = context();
        // The receiver stays registered until the last listener has left.
        if (listeners.isEmpty() && receiverRegistered && context != null) {
            context.unregisterReceiver(scanReceiver);
            receiverRegistered = false;
        }
    }

    /** Starts a scan; false when Wi-Fi is off or the system refuses. */
    public boolean startScan2() {
        WifiManager manager = wifiManager();
        // With Wi-Fi off, false comes back without asking the system to scan.
        if (manager == null || !manager.isWifiEnabled()) {
            return false;
        }
        return manager.startScan();
    }

    public boolean isWifiEnabled2() {
        WifiManager manager = wifiManager();
        return manager != null && manager.isWifiEnabled();
    }
}
