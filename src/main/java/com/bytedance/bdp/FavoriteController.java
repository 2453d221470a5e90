/*
 * Holds a page's context so the failure toast task, which gets this controller, can show its
 * message there.
 */
package com.bytedance.bdp;

import android.content.Context;

/**
 * Adds the running app to the favorites for a page; when the add fails the user gets the fallback
 * message on the main thread (FavoriteFailToastTask), over the page's context.
 */
class FavoriteController {
    final Context context;

    FavoriteController(Context context) {
        this.context = context;
    }

    void onAddFailed() {
        // Posting to the UI thread lets onAddFailed be called from any thread.
        ThreadUtils2.runOnUiThread(new FavoriteFailToastTask(this));
    }
}
