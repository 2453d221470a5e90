/*
 * A service contract: an implementer takes a Context and a built image request and loads the image
 * that request describes.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.bytedance.bdp.image.request.ImageRequestBuilder;

/**
 * Loads an image request (source, size, target view, listener) for the runtime.
 */
public interface ImageLoaderService extends BaseService {
    void loadImage(Context context, ImageRequestBuilder imageRequestBuilder);
}
