/*
 * Host hook for images: loading a request built with ImageRequestBuilder in a context, and opening
 * a preview screen for an optional list of URLs starting at a given index, with a boolean result.
 */
package com.bytedance.bdp.bdpplatform.g;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.image.request.ImageRequestBuilder;

import java.util.List;

public interface ImageDepend {
    /**
     * 加载图片
     */
    void loadImage(@NonNull Context context, ImageRequestBuilder builder);

    /**
     * 启动图片预览界面
     */
    boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable List<String> urls, int currentIndex);
}
