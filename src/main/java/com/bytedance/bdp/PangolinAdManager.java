/*
 * Shows ads by launching an external AdActivity component in the package named by
 * microAppInfo.getUrl(), passing ad ids read from settings. The constructor loads those ids.
 * loadAd tells whether the component can be resolved. handleEvent dispatches on the AdModel type
 * string. A static isShowing flag allows one show at a time across all instances. notifyClose
 * clears that flag and reports a "close" state with fixed timing values.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.bdp.appbase.base.log.BdpLog;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.bdp.bdpbase.util.ActivityResultHelper;
import com.tt.miniapphost.util.JsonBuilder;

import org.json.JSONObject;

public class PangolinAdManager {
    /**
     * Static, so it is shared across all instances. It is set inside the class lock in handleEvent
     * and cleared in notifyClose.
     */
    private static boolean isShowing;
    private ApiContext apiContext;
    private String adCodeId;
    private String adAppId;
    private MicroAppInfo microAppInfo;

    public boolean handleEvent(final Activity activity, final AdModel adModel) {
        switch (adModel.type) {
            case "show":
                synchronized (PangolinAdManager.class) {
                    try {
                        // A second show while one is up returns false and sends no state change.
                        if (isShowing) {
                            return false;
                        }
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(microAppInfo.getUrl(), "com.bytedance.stark.AdActivity"));
                        intent.putExtra("adAppId", adAppId);
                        intent.putExtra("adCodeId", adCodeId);
                        // Resolving first turns a missing component into an exception. The catch
                        // then reports close with complete true and still returns true. For
                        // example, with the package absent, close carries watchedTime 30.
                        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                            throw new ActivityNotFoundException();
                        }
                        new ActivityResultHelper(activity).startActivityForResult(intent, 32766, new ActivityResultHelper.ActivityResultCallback() {
                            @Override
                            public void onActivityResult(int i, int i2, Intent intent) {
                                // A null result intent counts as not completed.
                                boolean complete = intent != null ? intent.getBooleanExtra("complete", false) : false;
                                notifyClose(adModel, complete);
                            }
                        });
                        // Set only after the launch call returned without throwing.
                        isShowing = true;
                        return true;
                    } catch (Exception e) {
                        BdpLog.error("tma_PangolinAdManager", e);
                        notifyClose(adModel, true);
                        return true;
                    }
                }
            case "load":
                // "loaded" is reported at once without checking the component. The break then
                // leads to return false.
                adModel.notifyStateChange("loaded", new JSONObject());
                break;
            case "destroy":
                // destroy does no work and just returns true.
                return true;
        }
        return false;
    }


    public PangolinAdManager(ApiContext apiContext) {
        this.apiContext = apiContext;
        AppRuntimeBase appInfo = this.apiContext.getAppInfo();
        microAppInfo = new MicroAppInfo(appInfo.getAppId(), 0);

        // Ids stay null only when this settings JSON is absent. org.json's optString returns ""
        // for a missing key, not null.
        JSONObject appInfoSet = ConfigSettings.getSettingsJson(this.apiContext.getApplicationContext(),
                ConfigKey.BDP_ADD_DESKTOP_ICON_WITH_APK);
        if (appInfoSet != null) {
            adCodeId = appInfoSet.optString("adCodeId");
            adAppId = appInfoSet.optString("adAppId");
        }
    }

    private void notifyClose(AdModel adModel, boolean netComplete) {
        isShowing = false;
        // Timings are fixed at 30. watchedTime is 30 when complete and 0 otherwise. So complete
        // false gives watchedTime 0, effectiveTime 30 and duration 30.
        Integer durationTime = 30;
        int complete = netComplete ? 30 : 0;
        adModel.notifyStateChange("close", new JsonBuilder()
                .put("watchedTime", complete)
                .put("effectiveTime", durationTime)
                .put("duration", durationTime)
                .build());

    }

    /** An ad can be shown when the settings name it and the ad app (the app's own package) is installed. */
    public void loadAd(final AdLoadCallback isLoad) {
        // This only catches the no-settings case, since present settings always give non-null ids.
        if (adAppId == null || adCodeId == null) {
            isLoad.onResult(false);
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(microAppInfo.getUrl(), "com.bytedance.stark.AdActivity"));
        // Reports true exactly when the package manager resolves the AdActivity component.
        isLoad.onResult(apiContext.getApplicationContext().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null);
    }


}
