// Stand-in for the renderer's image element loader. The host registers its image loading (b); the
// plain renderer brings no image element behaviours of its own, so the bundle is empty.
package com.bytedance.lynx.tasm.ui.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lynx.tasm.behavior.Behavior;

import java.util.ArrayList;
import java.util.List;

public final class LynxImageLoader {
    private static volatile c_3 loader;

    private LynxImageLoader() {
    }

    public static BehaviorBundle imageBehaviorBundle() {
        return ArrayList::new;
    }

    public static void b(c_3 imageLoader) {
        loader = imageLoader;
    }

    public interface BehaviorBundle {
        List<Behavior> create();
    }

    /** The host's image loading. */
    public interface c_3 {
        void a(Context context, String cacheKey, String src, float width, float height, d_2 processor, b_2 handler);
    }

    /** An image post-processor. */
    public interface d_2 {
    }

    /** Told the result of one image load. */
    public interface b_2 {
        void onImageLoaderSuccess(View view, Bitmap bitmap, String extra);

        void onImageLoaderFail();
    }
}
