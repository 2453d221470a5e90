package com.tt.miniapp.component.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;

/**
 * A banner a game places over its surface: an image at the position the style gives (dp), that
 * runs its click callback when tapped. Its listener is told each time the banner is laid out at
 * a new size.
 */
public class GameBannerComponent extends GameComponent {
    private final int bannerId;
    private final ImageView imageView;
    private BannerStateListener stateListener;
    private Runnable clickCallback;
    private int lastWidth = -1;
    private int lastHeight = -1;

    public GameBannerComponent(Context context, int bannerId) {
        super(context);
        this.bannerId = bannerId;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.run();
            }
        });
    }

    public int getBannerId() {
        return bannerId;
    }

    public void setImage(String path) {
        GameButtonHelper.loadInto(imageView, path);
    }

    public void setClickCallback(Runnable clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setStateListener(BannerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** The style's place and size, in pixels, from its dp values. */
    static int[] bounds(Context context, JSONObject style) {
        float density = context.getResources().getDisplayMetrics().density;
        int[] bounds = new int[4];
        if (style != null) {
            bounds[0] = Math.round((float) style.optDouble("left", 0) * density);
            bounds[1] = Math.round((float) style.optDouble("top", 0) * density);
            bounds[2] = Math.round((float) style.optDouble("width", 0) * density);
            bounds[3] = Math.round((float) style.optDouble("height", 0) * density);
        }
        return bounds;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (stateListener != null && (width != lastWidth || height != lastHeight)) {
            lastWidth = width;
            lastHeight = height;
            stateListener.onStateChanged(bannerId, this);
        }
    }

    public interface BannerStateListener {
        void onStateChanged(int viewId, View bannerView);
    }
}
