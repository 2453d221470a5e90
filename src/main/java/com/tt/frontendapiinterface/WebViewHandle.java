/*
 * Page APIs address a page's web view by its int id and change its navigation bar through these
 * setters. All string arguments are marked non-null.
 */
package com.tt.frontendapiinterface;

import org.jetbrains.annotations.NotNull;

/**
 * A page's web view as the page APIs see it: its id and its navigation bar.
 */
public interface WebViewHandle {
    int getWebViewId();

    void setNavigationBarColor(@NotNull String frontColor, @NotNull String backgroundColor);

    void setNavigationBarTitle(@NotNull String title);
}
