package com.tt.miniapp.component.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.bytedance.bdp.AppContextImpl;
import com.bytedance.bdp.FileOperator;
import com.bytedance.bdp.ImageLoaderService;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.image.request.ImageRequestBuilder;
import com.tt.miniapp.AppbrandApplicationImpl;

import java.io.File;
import java.util.List;

/**
 * Makes game buttons and finds their images: a path of the running app's file system (or a
 * network URL where allowed), decoded images kept in a small cache.
 */
public final class GameButtonHelper {
    private static final LruCache<String, Bitmap> IMAGES = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private GameButtonHelper() {
    }

    public static GameButton createImageButton(Context context, GameButtonStyle style) {
        return new GameButton(context, GameButton.TYPE_IMAGE, style);
    }

    public static GameButton createTextButton(Context context, GameButtonStyle style) {
        return new GameButton(context, GameButton.TYPE_TEXT, style);
    }

    /**
     * The local path (or the URL) of a button image; null, with the reason added to errMsg, when
     * there is none.
     */
    public static String resolveImagePath(boolean allowNetwork, String path, StringBuilder errMsg) {
        if (TextUtils.isEmpty(path)) {
            append(errMsg, "image is empty");
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            if (allowNetwork) {
                return path;
            }
            append(errMsg, "network image is not supported");
            return null;
        }
        String realPath = path;
        AppContextImpl appContext = AppbrandApplicationImpl.getInst().getMiniAppContext();
        if (appContext != null) {
            FileOperator files = appContext.getService(FileOperator.class);
            if (files != null) {
                realPath = files.getRealPath(path);
            }
        }
        if (realPath != null && new File(realPath).isFile()) {
            return realPath;
        }
        append(errMsg, "image not found: " + path);
        return null;
    }

    private static void append(StringBuilder errMsg, String reason) {
        if (errMsg != null) {
            errMsg.append(reason);
        }
    }

    /** Decodes local images ahead of use. */
    public static void preload(List<String> paths) {
        for (String path : paths) {
            decode(path);
        }
    }

    /** Shows the image in the view: a local file from the cache, a URL through the image loader. */
    static void loadInto(ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            view.setImageBitmap(null);
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            ImageLoaderService loader = PluginManager.getInstance().getService(ImageLoaderService.class);
            if (loader != null) {
                loader.loadImage(view.getContext(), new ImageRequestBuilder(path, view));
            }
        } else {
            view.setImageBitmap(decode(path));
        }
    }

    private static Bitmap decode(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return null;
        }
        Bitmap bitmap = IMAGES.get(path);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                IMAGES.put(path, bitmap);
            }
        }
        return bitmap;
    }
}
