/*
 * Applies a fetched settings response to local storage and notifies waiting completions, all
 * through static state. initialize must run once first; it sets the provider and creates the
 * listener queue. loadSettings then marks a fetch in progress, takes the response from the
 * provider's request service and applies it. addListener runs a completion at once when idle, or
 * queues it while state is 1. applySettings, loadSettings and addListener all lock on the class
 * object, so these steps never interleave.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppbrandContext;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class SettingsManager3 {
    // 0: 空闲状态
    // 1: 正在获取settings
    private static volatile int state = 0;
    private static volatile ServiceContext settingsProvider = null;
    private static ConcurrentLinkedQueue<Completion> listeners = null;

    /**
     * Expects exactly one of the two arguments: a completion alone is a listener asking to wait,
     * and a result alone is a response to apply. Both null or both set return without effect, as
     * does any state other than 0 or 1.
     */
    private static void applySettings(Completion completion, @Nullable SettingsResult requestTarget)  {
        synchronized (SettingsManager3.class) {
            if (state == 0 && completion != null) {
                completion.onComplete();
                return;
            }
            if (state != 1) {
                return;
            }
            if (requestTarget == null && completion != null) {
                listeners.offer(completion);
                return;
            }
            if (requestTarget != null && completion == null) {
            } else {
                return;
            }
            // The new settings come from data.settings in the response, and they are null when
            // either level is missing.
            JSONObject jsonObject = requestTarget.getJson();
            JSONObject settingsObj = null;
            if (null != jsonObject) {
                JSONObject dataJson = jsonObject.optJSONObject("data");
                if (null != dataJson) {
                    settingsObj = dataJson.optJSONObject("settings");
                }
            }
            Application context = AppbrandContext.getInst().getApplicationContext();
            if (context != null) {
                JSONObject originJson = ConfigSettings.getSettings(context);
                if (null != originJson) {
                    // When settings are already stored, the merged result is saved instead of the
                    // raw response.
                    settingsObj = ConfigSettings.merge(settingsObj, originJson);
                }
                ConfigSettings.saveSettings(context, settingsObj);
                context = AppbrandContext.getInst().getApplicationContext();
                if (context != null) {
                    JSONObject responseJson = requestTarget.getJson();
                    if (null != responseJson) {
                        JSONObject dataJson = responseJson.optJSONObject("data");
                        if (null != dataJson) {
                            // optString yields an empty string when ctx_infos is absent, so
                            // ctx_info is then overwritten with "".
                            String ctxInfo = dataJson.optString("ctx_infos");
                            JSONObject vidInfo = dataJson.optJSONObject("vid_info");
                            SharedPreferences sharedPreferences = AppbrandPreferences.getSharedPreferences(context, "settings_config");
                            sharedPreferences.edit().putString("ctx_info", ctxInfo).apply();

                            if (null != vidInfo) {
                                ExposedVidStore exposedVidStore = ExposedVidStore.InstanceHolder.instance;
                                Objects.requireNonNull(exposedVidStore);
                                ConfigSettings.saveVidInfo(context, vidInfo);
                                SharedPreferences vidSPref = AppbrandPreferences.getSharedPreferences(context, "appbrand_exposed_vid_list");
                                SharedPreferences.Editor editor = vidSPref.edit();
                                // Keys in the exposed-vid preferences that vid_info no longer
                                // contains are removed; no keys are added here.
                                if (vidSPref.getAll() != null) {
                                    for (String key : vidSPref.getAll().keySet()) {
                                        if (!vidInfo.has(key)) {
                                            editor.remove(key);
                                        }
                                    }
                                    editor.apply();
                                }
                            }
                        }
                    }
                }
            }
            // Completions run synchronously under the class lock, on the thread that applied the
            // settings. With no application context they still run, but nothing is saved.
            for(Completion l : listeners) {
                l.onComplete();
            }
        }
    }

    static synchronized void loadSettings() {
        SettingsManager3.state = 1;
        // These early returns leave state at 1, so later addListener calls queue their completions
        // instead of running them.
        if (settingsProvider == null) {
            return;
        }
        // The provider's request service must be a DefaultCookieStore, or this cast throws.
        DefaultCookieStore target = (DefaultCookieStore) settingsProvider.getRequestService();
        TargetHolder holder = target.getTargetHolder();
        if (holder == null) {
            return;
        }
        applySettings(null, holder.target);
        SettingsManager3.state = 0;
    }

    static synchronized void initialize(ServiceContext provider) {
        if (SettingsManager3.settingsProvider != null) {
            // A second call throws IllegalArgumentException and keeps the first provider and
            // queue.
            throw new IllegalArgumentException("Settings It can only be initialized once.");
        }
        SettingsManager3.settingsProvider = provider;
        listeners = new ConcurrentLinkedQueue();
    }

    static synchronized void addListener(Completion l) {
        applySettings(l, null);
    }

    /**
     * This method is unsynchronized and relies on the concurrent queue; calling it before
     * initialize throws NullPointerException because listeners is still null.
     */
    static void removeListener(Completion l) {
        if (l == null) {
            return;
        }
        listeners.remove(l);
    }
}
