/*
 * A process-wide singleton with two jobs. It holds per-page share-menu flags in a concurrent map,
 * and it finds the top page's path through the PageRouter service each time it is asked. isHidden
 * combines the two by looking up the top page and then reading that page's flag.
 */
package com.tt.miniapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.page.AppbrandSinglePage;
import com.tt.miniapp.page.AppbrandViewWindowBase;
import com.tt.miniapp.route.PageRouter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State of the running mini app's pages: per page path whether its share menu is hidden, and the
 * path of the page on top.
 */
public final class MiniAppState {
    private static final MiniAppState INSTANCE = new MiniAppState();

    private final Map<String, Boolean> shareMenuVisibilityMap = new ConcurrentHashMap<>();

    private MiniAppState() {
    }

    @NonNull
    public static MiniAppState getInstance() {
        return INSTANCE;
    }

    /** Page path to true when that page's share menu is hidden. */
    @NonNull
    public Map<String, Boolean> getShareMenuVisibilityMap() {
        return shareMenuVisibilityMap;
    }

    /** The path of the page on top; null when no page is open. */
    @Nullable
    public String getCurrentPage() {
        // A missing router, top view, page or URL info each gives null rather than throwing.
        PageRouter router = AppbrandApplicationImpl.getInst().getService(PageRouter.class);
        AppbrandViewWindowBase top = router == null ? null : router.getViewWindowRoot().getTopView();
        AppbrandSinglePage page = top == null ? null : top.getCurrentPage();
        return page == null || page.getUrlInfo() == null ? null : page.getUrlInfo().path;
    }

    /** Whether the share menu of the page on top is hidden. */
    public boolean isHidden() {
        String page = getCurrentPage();
        // A page with no entry counts as not hidden, the same as an entry of false.
        return page != null && Boolean.TRUE.equals(shareMenuVisibilityMap.get(page));
    }
}
