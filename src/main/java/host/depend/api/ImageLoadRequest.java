/*
 * A mutable holder that the caller fills field by field before passing it to loadImage. Unset
 * fields keep Java defaults of null, 0 and false.
 */
package host.depend.api;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bdp.serviceapi.defaults.ui.listener.ImageLoadListener;

import java.io.File;

/**
 * An image for the host to load: one source (url, file, resource id or uri, in that order of
 * precedence), how to show it, and who is told how the load went.
 */
public class ImageLoadRequest {
    public String url;
    public File file;
    public int resId;
    public Uri uri;
    public Drawable placeholder;
    public int loadingResId;
    public int errorResId;
    public boolean memoryCache;
    public boolean diskCache;
    public boolean fadeIn;
    public boolean centerCrop;
    public boolean animated;
    /**
     * The one field with a preset value. RGB_565 has no alpha channel, so images that need
     * transparency must set ARGB_8888.
     */
    public Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    public int width;
    public int height;
    public float cornerRadius;
    public View targetView;
    /** Told when the image loaded or failed; may be null. */
    public ImageLoadListener listener;
}
