package com.tt.miniapp.page;

/**
 * A window of the page stack, showing one page.
 */
public class AppbrandViewWindowBase {
    private AppbrandSinglePage currentPage;

    public AppbrandViewWindowBase(AppbrandSinglePage page) {
        this.currentPage = page;
    }

    public AppbrandSinglePage getCurrentPage() {
        return currentPage;
    }

    void setCurrentPage(AppbrandSinglePage page) {
        this.currentPage = page;
    }
}
