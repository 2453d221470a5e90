/*
 * Runnable that, on its target activity, handles the first frame, reports load success, then
 * clears loadTimeoutTask.
 */
package com.bytedance.bdp;

class ResourceReleaseTask implements Runnable{
    final MiniGameActivity target;

    ResourceReleaseTask(MiniGameActivity hostActivity) {
        this.target = hostActivity;
    }

    @Override
    public void run() {
        this.target.onFirstFrame();
        this.target.reportLoadSuccess();
        this.target.loadTimeoutTask = null;
    }
}
