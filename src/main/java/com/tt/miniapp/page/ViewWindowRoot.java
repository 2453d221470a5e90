package com.tt.miniapp.page;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of page windows, the home page at the bottom.
 */
public class ViewWindowRoot {
    private final List<AppbrandViewWindowBase> windows = new ArrayList<>();

    /** The window on top; null before the first page opens. */
    public synchronized AppbrandViewWindowBase getTopView() {
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    /** The home page window; null before the first page opens. */
    public synchronized AppbrandHomePageViewWindow getAppbrandHomePage() {
        return windows.isEmpty() ? null : (AppbrandHomePageViewWindow) windows.get(0);
    }

    synchronized int size() {
        return windows.size();
    }

    synchronized void push(AppbrandViewWindowBase window) {
        windows.add(window);
    }

    synchronized void pop(int count) {
        for (int i = 0; i < count && windows.size() > 1; i++) {
            windows.remove(windows.size() - 1);
        }
    }

    synchronized void clear() {
        windows.clear();
    }
}
