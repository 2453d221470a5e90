/*
 * Copies one entry from the app settings JSON into a dedicated preferences file, and offers a hook
 * for registering a listener with the host. The single instance lives in InstanceHolder, whose
 * static field is created when that class is first used.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppbrandContext;

public class ExposedVidStore {

    /**
     * Reads the settings object again on each call, so later settings changes are picked up.
     * synchronized makes concurrent saves on the instance run one at a time.
     */
    synchronized void saveExposedVid(String key){
        Application application = AppbrandContext.getInst().getApplication();
        JSONObject vidJsonObject = ConfigSettings.getSettings(application);
        if (vidJsonObject == null) {
            return;
        }
        String v = vidJsonObject.optString(key);
        // An empty or missing value for the key writes nothing, so any previously saved value
        // stays.
        if(!TextUtils.isEmpty(v)) {
            AppbrandPreferences.getPreferences(application, "appbrand_exposed_vid_list").edit()
            .putString(key,v).apply();
        }
    }

    public interface ListenerRegistrar {
        void register(ServiceMarker listener);
    }

    private ExposedVidStore() {
    }

    static class InstanceHolder {
        static ExposedVidStore instance = new ExposedVidStore();
    }

    public static void registerExposureListener(Context context) {
        ListenerRegistrar listenerRegistrar = HostDependManager.getInst().getListenerRegistrar();
        // A host without a registrar makes this a no-op.
        if(listenerRegistrar == null) {
            return;
        }
        // The registered ServiceMarker is anonymous and overrides nothing.
        listenerRegistrar.register(new ServiceMarker() {

        });
    }
}
