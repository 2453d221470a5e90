/*
 * Implements the platform's share, image, event, ad and device-id hooks in one object. Share and
 * image calls forward to an optional AbstractGameProvider, analytics events go to AlralinGameSDK,
 * and the ad hooks choose a GameAdManager from PluginInstallChecker and configure it from
 * SdkConfigStore. The device id is taken from the config and passed through
 * AlralinGameSDK.amendDeviceId.
 */
package com.bytedance.pangolin.game.appbrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.e.ShareCallback;
import com.bytedance.bdp.bdpplatform.g.AdDepend;
import com.bytedance.bdp.bdpplatform.g.DeviceIdProvider;
import com.bytedance.bdp.bdpplatform.g.EventListener;
import com.bytedance.bdp.bdpplatform.g.ImageDepend;
import com.bytedance.bdp.bdpplatform.g.ShareDepend;
import com.bytedance.bdp.image.request.ImageRequestBuilder;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.option.share.ShareDialogParam;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.AlralinGameSDK;
import com.bytedance.pangolin.game.SdkConfigStore;
import com.bytedance.pangolin.game.ad.PluginInstallChecker;
import com.bytedance.pangolin.game.ad.common.GameAdManagerImpl;
import com.bytedance.pangolin.game.ad.oppo.OppoVideoAdManager;
import com.bytedance.pangolin.game.luckycat.AbstractGameProvider;
import com.tt.miniapp.ad.model.AdType;
import com.tt.option.share.ShareInfoModel;

import java.util.List;

import org.json.JSONObject;

public class AppbrandProvider implements ShareDepend, ImageDepend, EventListener, AdDepend, DeviceIdProvider {

    /**
     * May be null; every forwarding method checks it and falls back to false or to doing nothing.
     */
    private AbstractGameProvider provider;
    public AppbrandProvider(AbstractGameProvider provider) {
        this.provider = provider;
    }

    /**
     * The provider is notified, but this method returns false in every case.
     */
    @Override
    @NonNull
    public boolean handleActivityShareResult(int requestCode, int resultCode, Intent data) {
        if (provider != null) {
            provider.handleActivityShareResult(requestCode, resultCode, data);
        }
        return false;
    }

    @Override
    public boolean share(@NonNull Activity activity, ShareInfoModel model, ShareCallback sharDependListener) {
        if (provider != null) {
            return provider.share(activity, model, sharDependListener);
        }
        return false;
    }

    @Override
    public void showShareDialog(@NonNull Activity activity, ShareDialogParam config) {
        if (provider != null) {
            provider.showShareDialog(activity, config);
        }
    }

    @Override
    public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable List<String> list, int index) {
        if (provider != null) {
            return provider.startImagePreviewActivity(activity, list, index);
        }
        return false;
    }

    @Override
    public void onEvent(String eventName, JSONObject jsonObject) {
        // Events are passed through unchanged, whether or not a provider is set.
        AlralinGameSDK.onEventV3(eventName, jsonObject);
    }

    @Override
    public boolean isSupportAd(AdType type) {
        switch (type) {
            case GAME_EXCITING_VIDEO:
            case APP_EXCITING_VIDEO:
                return true;
            default:
                return false;
        }
    }

    @Nullable
    @Override
    public GameAdManager createGameAdManager(GameAdManager.GameAdHost host) {
        if (PluginInstallChecker.isEpAdEnabled()) {
            Logger.e("tma_empower_ad", "createGameAdManager() EPGameAdManagerImpl");
            return new GameAdManagerImpl(host, SdkConfigStore.INSTANCE.getConfig().getAdVideoEventCallback());
        } else if (PluginInstallChecker.isVfAdEnabled()) {
            Logger.e("tma_empower_ad", "createGameAdManager() VFGameAdManagerImpl");
            return new OppoVideoAdManager(host, SdkConfigStore.INSTANCE.getConfig().getAdVideoEventCallback());
        }
        Logger.e("tma_empower_ad", "createGameAdManager() == null");
        return null;
    }

    @Override
    public void initAdDepend() {
        Logger.d("tma_empower_ad", "initAdDepend 准备开始初始化");
        // Hands the current SdkConfigStore config to PluginInstallChecker.init.
        PluginInstallChecker.init(SdkConfigStore.INSTANCE.getConfig());
    }

    @Override
    public String getDeviceId() {
        // The configured device id is passed through AlralinGameSDK.amendDeviceId on every call,
        // and the result is logged before it is returned.
        String gameDid = AlralinGameSDK.amendDeviceId(SdkConfigStore.INSTANCE.getConfig().getDeviceId());
        Logger.d("tma_empower_applog", "gameDid:" + gameDid);
        return gameDid;
    }

    @Override
    public void loadImage(@NonNull Context context, ImageRequestBuilder imageRequestBuilder) {
        // Without a provider, no image is loaded.
        if (provider != null) {
            provider.loadImage(context, imageRequestBuilder);
        }
    }
}
