/*
 * Subclasses build on the context kept here and on fontSize, which they may change;
 * createBackgroundDrawable is where each one supplies the drawable for its element.
 */
package com.bytedance.bdp;

/**
 * Base of the helpers that style one element's view: keeps the page's style context and the font
 * size that em lengths are measured against, and makes the element's background drawable.
 */
public abstract class BackgroundHandler {
    protected final com.lynx.tasm.behavior.k context;
    protected float fontSize;

    public BackgroundHandler(com.lynx.tasm.behavior.k context) {
        this.context = context;
        // Until the element sets its own, em lengths use the page root's font size.
        this.fontSize = context.g().r();
    }

    protected abstract BackgroundDrawable createBackgroundDrawable();
}
