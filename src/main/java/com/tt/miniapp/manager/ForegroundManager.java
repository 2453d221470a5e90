/*
 * Registering with the app in the constructor ties the manager to that app's show and hide. Each
 * onShow or onHide sets the volatile flag first and then tells every listener in turn, so a
 * listener that calls isBackground already sees the new state.
 */
package com.tt.miniapp.manager;

import androidx.annotation.NonNull;

import com.tt.miniapp.AppbrandApplicationImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the running mini app is in front, and who wants to hear when that changes. It follows
 * the app's show and hide (AppbrandApplicationImpl.onShow/onHide); the app starts in front.
 */
public class ForegroundManager extends AppbrandApplicationImpl.LifecycleListener {
    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /**
     * A copy-on-write list lets listeners be added or removed, even from inside a callback, while
     * a notification loop runs; the loop keeps the list as it was when it began.
     */
    private final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts false, so isBackground reports the app in front until the first onHide.
     */
    private volatile boolean background;

    public ForegroundManager(@NonNull AppbrandApplicationImpl app) {
        app.registerLifecycleListener(this);
    }

    public boolean isBackground() {
        return background;
    }

    public void addListener(@NonNull ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull ForegroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onShow() {
        background = false;
        for (ForegroundListener listener : listeners) {
            listener.onForeground();
        }
    }

    @Override
    public void onHide() {
        background = true;
        for (ForegroundListener listener : listeners) {
            listener.onBackground();
        }
    }
}
