/*
 * Warms the image loader's memory and disk caches for a url without showing it. The request goes
 * to the ImageLoaderService from the plugin manager.
 */
package com.tt.miniapp.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.bdp.ImageLoaderService;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.image.request.ImageRequestBuilder;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ImageLoadListener;

/**
 * Image helpers for the runtime.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * Loads the image at url into the image loader's caches, with no view to show it in, so a
     * later load of the same url is quick. The listener, if any, hears how the load went.
     */
    public static void preload(Context context, @Nullable String url, @Nullable ImageLoadListener listener) {
        // An empty url or a missing loader service returns quietly, and the listener is never
        // called in those cases.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Looked up on each call, so this does nothing until a loader service is registered.
        ImageLoaderService loader = PluginManager.getInstance().getService(ImageLoaderService.class);
        if (loader == null) {
            return;
        }
        ImageRequestBuilder request = new ImageRequestBuilder(url);
        request.memoryCache = true;
        request.diskCache = true;
        request.loadListener = listener;
        loader.loadImage(context, request);
    }
}
