/*
 * Reads the current Wi-Fi connection from WifiManager once, at construction, and answers BSSID,
 * SSID and signal strength from that snapshot. isSecure matches the connection against the
 * configured networks to judge whether it uses security.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.tt.miniapphost.AppBrandLogger;

import java.util.List;

public class WifiInfoHelper {
   private final WifiManager wifiManager;
   private final WifiInfo wifiInfo;

   public WifiInfoHelper(Context context) {
      this.wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
      // Taken once, so later connection changes are not seen unless a new helper is created.
      this.wifiInfo = this.wifiManager.getConnectionInfo();
   }

   public String getBssid() {
      return this.wifiInfo.getBSSID();
   }

   public String getSsid() {
      return this.wifiInfo.getSSID();
   }

   public int getRssi() {
      return this.wifiInfo.getRssi();
   }

   public boolean isSecure() {
      try {
         List<WifiConfiguration> configuredNetworks = this.wifiManager.getConfiguredNetworks();
         // Stays 0 unless a matching configuration is found: 1 for a first WEP key, and 2 or 3 for
         // the key management types checked below.
         int security = 0;
         if (configuredNetworks != null) {
            for (WifiConfiguration configuration : configuredNetworks) {
               String configSsid = configuration.SSID;
               String ssid = this.wifiInfo.getSSID();
               // An empty SSID on either side ends the search with security still 0.
               if (TextUtils.isEmpty(configSsid) || TextUtils.isEmpty(ssid)) {
                  break;
               }
               // Quotes are stripped before comparing, so "\"Home\"" matches "Home", and the
               // network ids must also match.
               if (ssid.replace("\"", "").equals(configSsid.replace("\"", "")) && this.wifiInfo.getNetworkId() == configuration.networkId) {
                  // key management 1 is WPA_PSK, 2 and 3 are the EAP variants
                  if (configuration.allowedKeyManagement.get(1)) {
                     security = 2;
                  } else if (configuration.allowedKeyManagement.get(2) || configuration.allowedKeyManagement.get(3)) {
                     security = 3;
                  } else if (configuration.wepKeys[0] != null) {
                     security = 1;
                  }
                  break;
               }
            }
         }

         // No match, or a matched open network, returns false. A match with PSK, EAP or a WEP key
         // returns true.
         if (security == 0) {
            return false;
         }
      } catch (Exception e) {
         AppBrandLogger.d("WifiObject", "getmSecurity", e);
      }

      return true;
   }
}
