/*
 * Holds back flushes until the view is marked ready. A flush requested earlier is remembered and
 * performed when markReady runs, and neither path flushes after release.
 */
package com.bytedance.bdp;

public class PendingFlushView extends FlushableView {

    private boolean pendingFlush;
    private boolean flushReady;

    // defers the flush until markReady() has been called
    @Override
    public synchronized void flush() {
        if (flushReady) {
            if (!isReleased()) {
                performFlush(0);
            }
        } else {
            // Repeated early flush calls collapse into one deferred flush.
            pendingFlush = true;
        }
    }

    public synchronized void markReady() {
        if (isReleased()) {
            return;
        }
        flushReady = true;
        // Cleared before flushing, so a later markReady does not repeat it.
        if (pendingFlush) {
            pendingFlush = false;
            if (!isReleased()) {
                performFlush(0);
            }
        }
    }



    public PendingFlushView(com.lynx.tasm.behavior.o context, com.lynx.tasm.behavior.f_2 param) {
        super(context, param);
    }

    @Override
    protected void onDetach() {
        super.onDetach();
    }
}
