/*
 * Shares one wifi scan broadcast receiver among any number of listeners. The receiver is
 * registered when a listener is added and unregistered when the last one is removed. startScan2
 * asks the system for a scan, and each scan-results broadcast is turned into a list of WifiInfo
 * entries that every listener receives. The WifiManager is fetched lazily from the application
 * context and cached.
 */
package com.bytedance.bdp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.tt.miniapphost.AppbrandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiScanManager {

    private boolean registered = false;

    private List<WifiStateMonitor.WifiScanListener> listeners = new CopyOnWriteArrayList<>();
    private WifiScanReceiver scanReceiver;
    private WifiManager wifiManager;

    private WifiScanManager() {
    }

    /**
     * The holder class creates the instance on the first getInstance call, and class
     * initialisation makes that happen only once.
     */
    private static class InstanceHolder {
        static WifiScanManager instance = new WifiScanManager();
    }

    public static WifiScanManager getInstance() {
        return InstanceHolder.instance;
    }

    private WifiManager getWifiManager() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) AppbrandContext.getInst().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    /**
     * The receiver object is reused across register cycles, and the registered flag prevents
     * registering it twice. Adding the same listener twice makes it receive each list twice.
     */
    public void addListener(WifiStateMonitor.WifiScanListener listener) {
        if (listener == null) {
            return;
        }
        if (scanReceiver == null) {
            scanReceiver = new WifiScanReceiver();
        }
        if (!registered) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            AppbrandContext.getInst().getApplicationContext().registerReceiver(scanReceiver, intentFilter);
            registered = true;
        }
        listeners.add(listener);
    }

    public boolean isWifiEnabled2() {
        return getWifiManager().isWifiEnabled();
    }

    /**
     * List.remove drops a single occurrence, and the receiver is unregistered only once the list
     * is empty.
     */
    public void removeListener(WifiStateMonitor.WifiScanListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
        if (listeners.size() == 0) {
            if (scanReceiver != null && registered) {
                AppbrandContext.getInst().getApplicationContext().unregisterReceiver(scanReceiver);
                registered = false;
            }
        }
    }

    public boolean startScan2() {
        return getWifiManager().startScan();
    }

    class WifiScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            List<WifiStateMonitor.WifiInfo> wifiInfoList = new ArrayList<>();
            for (ScanResult scanResult : getWifiManager().getScanResults()) {
                // Any capability string containing WEP or WPA marks the network as needing a
                // password: [WPA2-PSK-CCMP][ESS] gives true, while [ESS] or an empty string gives
                // false.
                boolean needPwd = false;
                // 根据加密方式判断是否需要密码
                String capabilities = scanResult.capabilities;
                if (!TextUtils.isEmpty(capabilities)) {
                    if (capabilities.contains("WEP")
                            || capabilities.contains("WPA")
                            || capabilities.contains("WPA2")
                            || capabilities.contains("WPA-EAP")
                            || capabilities.contains("IEEE8021X")
                            || capabilities.contains("-EAP-")) {
                        needPwd = true;
                    }
                }
                // The signal level in dBm is negative, so -65 becomes 65; entries that fail
                // hasValidSsid are dropped.
                WifiStateMonitor.WifiInfo wifiInfo2 = new WifiStateMonitor.WifiInfo(scanResult.SSID, scanResult.BSSID, needPwd, Math.abs(scanResult.level));
                if (wifiInfo2.hasValidSsid()) {
                    wifiInfoList.add(wifiInfo2);
                }
            }
            // Every listener receives the same list instance.
            for (WifiStateMonitor.WifiScanListener listener : listeners) {
                listener.onWifiListChanged(wifiInfoList);
            }
        }
    }
}
