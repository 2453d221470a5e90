package com.tt.miniapp.component.game;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import org.json.JSONObject;

/**
 * The banners of the running game's component layer, by id. Views change on the main thread.
 */
public class GameBannerManager {
    private static GameBannerManager instance;
    private static GameComponentHolder boundHolder;

    private final GameAbsoluteLayout layout;
    private final SparseArray<GameBannerComponent> banners = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextId = 1;

    private GameBannerManager(GameAbsoluteLayout layout) {
        this.layout = layout;
    }

    /** The manager of the current game's layer; null while no game renders. */
    public static synchronized GameBannerManager getInst() {
        GameComponentHolder holder = GameComponentHolder.getInstance();
        if (holder == null) {
            instance = null;
            boundHolder = null;
            return null;
        }
        if (instance == null || boundHolder != holder) {
            instance = new GameBannerManager(holder.getLayout());
            boundHolder = holder;
        }
        return instance;
    }

    public Context getContext() {
        return layout.getContext();
    }

    /** A new banner, placed by the style and shown; its id is the banner's id. */
    public synchronized GameBannerComponent createBanner(JSONObject style) {
        int id = nextId++;
        GameBannerComponent banner = new GameBannerComponent(layout.getContext(), id);
        banners.put(id, banner);
        int[] bounds = GameBannerComponent.bounds(layout.getContext(), style);
        mainHandler.post(() -> layout.addViewAt(banner, bounds[0], bounds[1], bounds[2], bounds[3]));
        return banner;
    }

    public synchronized boolean setBannerVisible(int id, boolean visible) {
        GameBannerComponent banner = banners.get(id);
        if (banner == null) {
            return false;
        }
        mainHandler.post(() -> banner.setVisibility(visible ? View.VISIBLE : View.GONE));
        return true;
    }

    /** Moves the banner to the style's place; the listener hears of its new size. */
    public synchronized boolean updateBanner(int id, JSONObject style, GameBannerComponent.BannerStateListener listener) {
        GameBannerComponent banner = banners.get(id);
        if (banner == null) {
            return false;
        }
        int[] bounds = GameBannerComponent.bounds(layout.getContext(), style);
        mainHandler.post(() -> {
            banner.setStateListener(listener);
            layout.moveViewTo(banner, bounds[0], bounds[1], bounds[2], bounds[3]);
        });
        return true;
    }

    public synchronized boolean destroyBanner(int id) {
        GameBannerComponent banner = banners.get(id);
        if (banner == null) {
            return false;
        }
        banners.remove(id);
        mainHandler.post(() -> layout.removeView(banner));
        return true;
    }
}
