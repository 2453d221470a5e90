/*
 * downloadImage runs on the io pool and always ends with exactly one onDownloaded call. Only http
 * and https addresses are fetched. On success the image is written to a file in the cache dir
 * named from the URL's hash, and the model's imageUrl is rewritten to that file's absolute path.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.option.share.ShareInfoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Gets a share's image ready for the host: a web image is downloaded into the cache dir, and the
 * share then points at the file. A local image needs nothing.
 */
public final class ShareImageHelper {
    private static final String TAG = "ShareImageHelper";

    private ShareImageHelper() {
    }

    /** Downloads info's image off the main thread, trying up to tries times, then tells callback. */
    public static void downloadImage(@NonNull final ShareInfoModel info, final int tries, @NonNull final ShareImageCallback callback) {
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                String url = info.imageUrl;
                // Nothing to fetch here: an empty URL reports false, and a local path reports true
                // and stays untouched.
                if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
                    callback.onDownloaded(!TextUtils.isEmpty(url));
                    return;
                }
                Context context = AppbrandContext.getInst().getApplicationContext();
                // The name depends only on the URL, so fetching the same URL again overwrites the
                // same file.
                File file = new File(context.getCacheDir(), "share_image_" + Integer.toHexString(url.hashCode()));
                // At least one attempt is made even when tries is 0 or negative. A bad status, a
                // missing or empty body, or a failed write moves on to the next attempt; with
                // tries 3, a 500 followed by a 200 with bytes succeeds on the second attempt.
                for (int i = 0; i < Math.max(tries, 1); i++) {
                    HttpResponseData response = NetManager.getInst().get(url);
                    byte[] body = response.getRawBody();
                    if (response.getStatusCode() != 200 || body == null || body.length == 0) {
                        continue;
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(body);
                        info.imageUrl = file.getAbsolutePath();
                        callback.onDownloaded(true);
                        return;
                    } catch (IOException e) {
                        AppBrandLogger.e(TAG, "save share image", e);
                    }
                }
                callback.onDownloaded(false);
            }
        }, ThreadPools.io());
    }
}
