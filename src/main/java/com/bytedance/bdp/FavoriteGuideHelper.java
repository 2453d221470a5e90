/*
 * Lets guide removal be asked for from any thread; the real dismissal runs on the main handler.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppbrandContext;

/**
 * Takes the favorite guides down when the app stops showing them (an exit, the background).
 */
class FavoriteGuideHelper {

    /** Removes every guide on the main thread and gives the floating views their focus back. */
    static class GuideTask implements Runnable {
        @Override
        public void run() {
            // The task is only posted, so the guides are still up when run returns.
            AppbrandContext.mainHandler.post(new DismissFavoriteGuideTask(this));
        }
    }
}
