/*
 * Callback interface with one method, which receives the reason a preload list was rejected.
 */
package com.tt.miniapphost.appbase.listener;

/**
 * Told when a list of apps handed in for preloading cannot be used.
 */
public interface MiniAppPreloadListCheckListener {
    void onPreloadMiniAppListInvalid(String reason);
}
