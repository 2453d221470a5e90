/*
 * Base for drawing surfaces bound to a context and an owner. flush asks the owner's LynxView, when
 * there is one, to redraw through postInvalidate. Once onDetach has set released, every later
 * flush is skipped.
 */
package com.bytedance.bdp;

import com.lynx.tasm.LynxView;

/**
 * A drawing surface of the renderer: what was drawn reaches the screen when it is flushed (the
 * page's view is redrawn). Once detached it is released and draws no more.
 */
public abstract class FlushableView {
    protected final com.lynx.tasm.behavior.o context;
    protected final com.lynx.tasm.behavior.f_2 owner;
    /**
     * Volatile, so a detach on one thread is seen by flush and isReleased on another.
     */
    private volatile boolean released;

    public FlushableView(com.lynx.tasm.behavior.o context, com.lynx.tasm.behavior.f_2 owner) {
        this.context = context;
        this.owner = owner;
    }

    public synchronized void flush() {
        if (!released) {
            performFlush(0);
        }
    }

    protected boolean isReleased() {
        return released;
    }

    /** Redraws the page's view; flags 0 is a plain flush. */
    protected void performFlush(int flags) {
        LynxView view = owner != null ? owner.s0() : null;
        if (view != null) {
            view.postInvalidate();
        }
    }

    protected void onDetach() {
        released = true;
    }
}
