/*
 * Holds the settings for one image load as public, mutable fields. Each constructor fills in one
 * source (Uri, File, url or resource id), and the url form can also take the target View. Every
 * other field keeps its Java default (null, 0 or false) until it is assigned directly or through
 * the two chained setters. Only the bitmap format starts with a non-default value.
 */
package com.bytedance.bdp.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bdp.serviceapi.defaults.ui.listener.ImageLoadListener;

import java.io.File;

/**
 * 请求图片封装的request
 */
public class ImageRequestBuilder {
    /**
     * 需要加载的图片url
     */
    public String url;
    /**
     * 需要加载的文件
     */
    public File file;
    /**
     * 需要加载的Uri
     */
    public Uri uri;
    /**
     * 需要加载的资源id
     */
    public int resourceId;
    /**
     * 下载过程中显示的占位图片
     */
    public Drawable placeholder;
    /**
     * 下载过程中显示的占位图
     */
    public int loadingResId;

    /**
     * 下载失败时显示的占位图
     */
    public int errorResId;

    /**
     * 图片显示的裁剪
     */
    public boolean centerCrop;

    /**
     * 圆角大小
     */
    public float cornerRadius;

    /**
     * 加载目标View
     */
    public View targetView;
    /**
     * 是否有渐变动画
     */
    public boolean fadeIn;
    /**
     * 设置监听器
     */
    public ImageLoadListener loadListener;
    /**
     * 是否使用内存缓存
     */
    public boolean memoryCache;
    /**
     * 是否使用硬盘缓存
     */
    public boolean diskCache;
    /**
     * 图片宽度
     */
    public int width;
    /**
     * 图片高度
     */
    public int height;

    /**
     * Starts as RGB_565, which stores 2 bytes per pixel and has no alpha channel. setBitmapConfig
     * can replace it, for example with ARGB_8888 when transparency is needed.
     */
    public Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    /**
     * 是否支持动画
     */
    public boolean animated;

    public ImageRequestBuilder( Uri uri) {
        this.uri = uri;
    }

    public ImageRequestBuilder(File file) {
        this.file = file;
    }

    public ImageRequestBuilder(String url) {
        this.url = url;
    }

    public ImageRequestBuilder(String url, View targetView) {
        this.url = url;
        this.targetView = targetView;
    }

    /**
     * 0 is also what resourceId holds after any other constructor, so a resource id of 0 looks the
     * same as no resource.
     */
    public ImageRequestBuilder(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * ImageRequestBuilder(url).setBitmapConfig(config).setSize(100, 100).
     */
    public ImageRequestBuilder setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    /**
     * Sets both dimensions together. If this is never called, width and height stay 0.
     */
    public ImageRequestBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
