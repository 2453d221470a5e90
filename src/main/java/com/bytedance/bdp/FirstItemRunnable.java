/*
 * A Runnable that hands a callback's owner and the first list entry to handleVideoPath.
 */
package com.bytedance.bdp;

import java.util.List;

final class FirstItemRunnable implements Runnable {
    final ChooseVideoCallback owner;
    final List items;

    FirstItemRunnable(ChooseVideoCallback callback, List items) {
        this.owner = callback;
        this.items = items;
    }

    @Override
    public final void run() {
        // items must be non-empty with a String first entry, or get(0) or the cast throws.
        ChooseVideoApiHandler.Companion.handleVideoPath(this.owner.owner, (String) this.items.get(0));
    }
}
