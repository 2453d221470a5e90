/*
 * Stands in for a GameAdManager by forwarding every call to a delegate created once, at
 * construction, by the plugin AdDepend service. When no delegate exists, callback-taking methods
 * answer onNotSupported, the state queries return false, and lifecycle calls do nothing. The
 * enabled flag is only stored and returned. None of the forwarding methods read it.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.ad.api.AdDepend;
import com.tt.miniapp.ad.manager.GameAdManager;

import org.json.JSONObject;

public class GameAdProxy extends GameAdManager {

    private boolean enabled;
    /**
     * Null when the plugin service returned no manager; it is never reassigned after the
     * constructor.
     */
    private GameAdManager gameAdManager;

    public GameAdProxy(GameAdManager.GameAdHost host) {
        super(host);
        // super(host) still runs the base setup, while the real work is handed to the created
        // delegate.
        gameAdManager = PluginManager.getInstance().getService(AdDepend.class).createGameAdManager(host);
    }

    @Override
    public void load(AdModel adModel, ApiCallback callback) {
        if (gameAdManager == null) {
            // Returning right after onNotSupported gives the callback exactly one answer.
            callback.onNotSupported();
            return;
        }
        gameAdManager.load(adModel, callback);
    }

    @Override
    public void show(AdModel adModel, ApiCallback callback) {
        if (gameAdManager == null) {
            callback.onNotSupported();
            return;
        }
        gameAdManager.show(adModel, callback);
    }

    @Override
    public boolean isLoaded() {
        // The short-circuit yields false when there is no delegate instead of dereferencing null.
        return gameAdManager != null && gameAdManager.isLoaded();
    }

    @Override
    public boolean isPlaying() {
        return gameAdManager != null && gameAdManager.isPlaying();
    }

    @Override
    public void pause() {
        // Without a delegate the call is dropped silently, and nothing is reported. resume,
        // destroy, reset and stop behave the same way.
        if (gameAdManager != null) {
            gameAdManager.pause();
        }
    }

    @Override
    public void resume() {
        if (gameAdManager != null) {
            gameAdManager.resume();
        }
    }

    @Override
    public void destroy() {
        if (gameAdManager != null) {
            gameAdManager.destroy();
        }
    }

    @Override
    public void reset() {
        if (gameAdManager != null) {
            gameAdManager.reset();
        }
    }

    @Override
    public void onAdClosed(AdModel adModel, ApiCallback callback) {
        if (gameAdManager == null) {
            callback.onNotSupported();
            return;
        }
        gameAdManager.onAdClosed(adModel, callback);
    }

    @Override
    public void onAdShown(AdModel adModel, ApiCallback callback) {
        if (gameAdManager == null) {
            callback.onNotSupported();
            return;
        }
        gameAdManager.onAdShown(adModel, callback);
    }

    @Override
    public void onAdClicked(AdModel adModel, ApiCallback callback) {
        if (gameAdManager == null) {
            callback.onNotSupported();
            return;
        }
        gameAdManager.onAdClicked(adModel, callback);
    }

    @Override
    public void stop() {
        if (gameAdManager != null) {
            gameAdManager.stop();
        }
    }

    @Override
    public void reportResult(int event, String data, JSONObject jsonObject, String msg, ApiCallback callback) {
        // Same guard as the other callback methods: no delegate means onNotSupported and no
        // report.
        if (gameAdManager == null) {
            callback.onNotSupported();
            return;
        }
        gameAdManager.reportResult(event, data, jsonObject, msg, callback);
    }

    @Override
    public void onAdReward(AdModel adModel, ApiCallback callback) {
        if (gameAdManager == null) {
            callback.onNotSupported();
            return;
        }
        gameAdManager.onAdReward(adModel, callback);

    }

    /**
     * Only stored; no method in this class branches on it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
