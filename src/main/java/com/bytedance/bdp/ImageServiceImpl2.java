/*
 * Image loader service that forwards loadImage to the ImageDepend supplied by the AppbrandManager
 * configuration, logging each call first; when no ImageDepend is configured the request is
 * ignored.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.g.ImageDepend;
import com.bytedance.bdp.image.request.ImageRequestBuilder;

public class ImageServiceImpl2 implements ImageLoaderService {
    @Override // com.bytedance.bdp.ImageLoaderService
    public void loadImage(Context context, ImageRequestBuilder imageRequestBuilder) {
        BdpCommonUtils.logDebug("BdpImageServiceImpl", "调用 loadImage 方法");
        ImageDepend imageDepend = AppbrandManager.getInstance().getConfig().getImageDepend();
        if (imageDepend != null) {
            imageDepend.loadImage(context, imageRequestBuilder);
        }
    }
}
