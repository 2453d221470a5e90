/*
 * An abstract base for a game ad controller. Subclasses implement loading, showing, playback
 * control and event reporting for an AdModel, and answer through the ApiCallback each call
 * receives. The shared GameAdHost supplies the current activity and the loading indicator. The
 * base class only hides that indicator when a video ad appears, and subclasses may override both
 * video hooks.
 */
package com.tt.miniapp.ad.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.tt.miniapp.ad.base.AdHost;

import org.json.JSONObject;

public abstract class GameAdManager {

    /**
     * Set once in the constructor and never null; onVideoAdShown depends on it.
     */
    @NonNull
    protected final GameAdHost host;

    public GameAdManager(@NonNull GameAdHost host) {
        this.host = host;
    }

    public abstract void load(AdModel model, ApiCallback apiCallback);

    public abstract void show(AdModel model, ApiCallback apiCallback);

    public abstract void onAdClicked(AdModel model, ApiCallback apiCallback);

    public abstract void onAdReward(AdModel model, ApiCallback apiCallback);

    public abstract void onAdClosed(AdModel model, ApiCallback apiCallback);

    public abstract void onAdShown(AdModel model, ApiCallback apiCallback);

    /**
     * Subclasses decide how the error code, message, data and event name reach apiCallback.
     */
    public abstract void reportResult(int errorCode, String errorMsg, JSONObject data, String eventName, ApiCallback apiCallback);

    public abstract boolean isLoaded();

    public abstract boolean isPlaying();

    public abstract void stop();

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    public abstract void destroy();

    /** A video ad covers the game now: the host's loading indicator goes. */
    public void onVideoAdShown() {
        host.hideLoading();
    }

    /** The video ad is gone; the game shows again as it was. */
    public void onVideoAdHidden() {
    }

    /**
     * What a game ad manager needs from its host: the current FragmentActivity and control over
     * showing and hiding the loading indicator.
     */
    public interface GameAdHost extends AdHost {

        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

    }

}
