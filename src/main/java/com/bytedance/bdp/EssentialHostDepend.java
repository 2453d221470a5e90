/*
 * Implements the host's essential dependency by reading everything from the AppbrandManager
 * singleton's config at call time. Init params combine the config's app id, name, channel and two
 * host variables with the manager's resolved device id. Share, login and image calls each fetch
 * the matching depend object from config and delegate to it. When that object is null, the call
 * does nothing or returns false. No state is kept between calls, so a depend placed in config
 * later is used on the next call.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.e.ShareCallback;
import com.bytedance.bdp.bdpplatform.g.ImageDepend;
import com.bytedance.bdp.bdpplatform.g.LoginDepend;
import com.bytedance.bdp.bdpplatform.g.ShareDepend;
import com.bytedance.bdp.image.request.ImageRequestBuilder;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapphost.entity.InitParamsEntity;
import com.tt.option.share.ShareChannel;
import com.tt.option.share.ShareDialogParam;
import com.tt.option.share.ShareInfoModel;

import host.depend.api.EssentialDepend;
import host.depend.api.ImageLoadRequest;

import java.util.HashMap;
import java.util.List;

public class EssentialHostDepend implements EssentialDepend {
    @Override
    public InitParamsEntity createInitParams() {
        // Host variables are keyed by integer: the scheme header goes under 1008 and the file
        // provider authority under 1007.
        SparseArray<String> providerBoxKV = new SparseArray<>();
        providerBoxKV.put(1008, AppbrandManager.getInstance().getConfig().getSchemeHeader());
        providerBoxKV.put(1007, AppbrandManager.getInstance().getConfig().getFileProviderAuthority());

        // Each value is read afresh from the current config and manager, and enabled is always set
        // to true.
        return new InitParamsEntity.Builder()
                .setAppId(AppbrandManager.getInstance().getConfig().getAppId())
                .setAppName(AppbrandManager.getInstance().getConfig().getAppName())
                .setHostVariables(providerBoxKV)
                .setDeviceId(AppbrandManager.getInstance().resolveDeviceId())
                .setChannel(AppbrandManager.getInstance().getConfig().getChannel())
                .setEnabled(true)
                .build();
    }

    @Override
    public void showShareDialog(@NonNull Activity activity, ShareDialogParam shareV3Builder) {
        BdpCommonUtils.logDebug("EssentialHostDepend", "调用 showShareDialog 方法");
        // Without a share depend the dialog is silently skipped.
        ShareDepend shareDepend = AppbrandManager.getInstance().getConfig().getShareDepend();
        if (shareDepend != null) {
            shareDepend.showShareDialog(activity, shareV3Builder);
        }
    }

    @Override
    public boolean share(@NonNull final Activity activity, ShareInfoModel shareInfoModel, ShareChannel shareChannelEnum) {
        BdpCommonUtils.logDebug("EssentialHostDepend", "调用 share 方法");
        // Writes the running app's schema into the caller's model before any delegation, so
        // shareInfoModel must not be null even when no share depend is configured.
        shareInfoModel.schema = AppbrandApplicationImpl.getInstance().getSchema();
        ShareDepend shareDepend = AppbrandManager.getInstance().getConfig().getShareDepend();
        if (shareDepend != null) {
            return shareDepend.share(activity, shareInfoModel, new ShareCallback() {
            });
        }
        return false;
    }

    @Override
    @NonNull
    public boolean handleActivityShareResult(int requestCode, int resultCode, Intent data) {
        BdpCommonUtils.logDebug("EssentialHostDepend", "调用 handleActivityShareResult 方法");
        // Returns false when no share depend exists, so the result is reported as not handled.
        ShareDepend shareDepend = AppbrandManager.getInstance().getConfig().getShareDepend();
        if (shareDepend != null) {
            return shareDepend.handleActivityShareResult(requestCode, resultCode, data);
        }
        return false;
    }

    @Override
    public boolean openLoginActivity(@NonNull Activity activity, HashMap<String, Object> params) {
        BdpCommonUtils.logDebug("EssentialHostDepend", "调用 openLoginActivity 方法");
        BdpCommonUtils.logDebug("EssentialHostDepend", "小程序进程内获取到用户信息为：" + AppInfoManager.getUserInfo());
        // Login delegates the same way as sharing; the else branch logs before returning false so
        // a missing login depend shows up in debug output.
        LoginDepend loginDepend = AppbrandManager.getInstance().getConfig().getLoginDepend();
        if (loginDepend != null) {
            return loginDepend.openLoginActivity(activity, params);
        } else {
            BdpCommonUtils.logDebug("EssentialHostDepend", "调用 openLoginActivity 方法，null return");
            return false;
        }
    }

    @Override
    public boolean handleActivityLoginResult(int requestCode, int resultCode, Intent data) {
        BdpCommonUtils.logDebug("EssentialHostDepend", "调用 handleActivityLoginResult 方法");
        // Same lookup as openLoginActivity; without a login depend the result is reported as not
        // handled.
        LoginDepend loginDepend = AppbrandManager.getInstance().getConfig().getLoginDepend();
        if (loginDepend != null) {
            return loginDepend.handleActivityLoginResult(requestCode, resultCode, data);
        } else {
            BdpCommonUtils.logDebug("EssentialHostDepend", "调用 handleActivityLoginResult 方法，null return");
            return false;
        }
    }

    @Override
    public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable String currentUrl, @Nullable List<String> urlArray, int sourceType) {
        BdpCommonUtils.logDebug("EssentialHostDepend", "调用 startImagePreviewActivity 方法");
        ImageDepend imageDepend = AppbrandManager.getInstance().getConfig().getImageDepend();
        if (imageDepend != null) {
            return imageDepend.startImagePreviewActivity(activity, urlArray, sourceType);
        }
        return false;
    }

    @Override
    public void loadImage(@NonNull Context context, ImageLoadRequest request) {
        BdpCommonUtils.logDebug("EssentialHostDepend", "调用 loadImage 方法");
        ImageDepend imageDepend = AppbrandManager.getInstance().getConfig().getImageDepend();
        if (imageDepend != null) {
            ImageRequestBuilder builder = null;
            if (request != null) {
                // Sources are tried in a fixed order: url, then file, then a non-zero resId, then
                // uri, and the first one present wins. For example, a request with both url and
                // resId set loads from url and ignores resId.
                if (null != request.url) {
                    builder = new ImageRequestBuilder(request.url);
                } else if (null != request.file) {
                    builder = new ImageRequestBuilder(request.file);
                } else if (0 != request.resId) {
                    builder = new ImageRequestBuilder(request.resId);
                } else if (null != request.uri) {
                    builder = new ImageRequestBuilder(request.uri);
                }
                if (builder != null) {
                    // Display options are copied field by field, so a new field on
                    // ImageLoadRequest has no effect until it is copied here too.
                    builder.placeholder = request.placeholder;
                    builder.loadingResId = request.loadingResId;
                    builder.errorResId = request.errorResId;
                    builder.memoryCache = request.memoryCache;
                    builder.diskCache = request.diskCache;
                    builder.fadeIn = request.fadeIn;
                    builder.centerCrop = request.centerCrop;
                    builder.animated = request.animated;
                    builder.bitmapConfig = request.bitmapConfig;
                    builder.width = request.width;
                    builder.height = request.height;
                    builder.cornerRadius = request.cornerRadius;
                    builder.targetView = request.targetView;
                    // The load listener is built from this depend and the original request.
                    builder.loadListener = new DialogCallbackListener(this, request);
                }
            }
            // builder is still null when request is null or names no source, and that null is
            // handed on as is.
            imageDepend.loadImage(context, builder);
        }
    }
}
