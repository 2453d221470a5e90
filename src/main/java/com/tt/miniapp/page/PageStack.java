package com.tt.miniapp.page;

/**
 * The router's changes to a window stack.
 */
public final class PageStack {
    private PageStack() {
    }

    public static int size(ViewWindowRoot root) {
        return root.size();
    }

    public static void reset(ViewWindowRoot root, AppbrandHomePageViewWindow home) {
        root.clear();
        root.push(home);
    }

    public static void push(ViewWindowRoot root, AppbrandSinglePage page) {
        root.push(new AppbrandViewWindowBase(page));
    }

    public static void replaceTop(ViewWindowRoot root, AppbrandSinglePage page) {
        AppbrandViewWindowBase top = root.getTopView();
        if (top != null) {
            top.setCurrentPage(page);
        }
    }

    public static void pop(ViewWindowRoot root, int count) {
        root.pop(count);
    }
}
