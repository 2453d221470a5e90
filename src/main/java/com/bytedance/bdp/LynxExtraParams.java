/*
 * Holds three values set at construction and returns them through getters; nothing is checked for
 * null.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdlynxapi.LynxWorkerApi;

/**
 * Extra params of a card opened from a Lynx host: the host brings its own bridge dispatcher,
 * component factory and script libraries in place of the card runtime's defaults.
 */
public class LynxExtraParams extends ExtraParams {
    private final LynxWorkerApi bridgeDispatcher;
    private final CompFactory componentFactory;
    private final String[] libraries;

    public LynxExtraParams(LynxWorkerApi bridgeDispatcher, CompFactory componentFactory, String[] libraries) {
        this.bridgeDispatcher = bridgeDispatcher;
        this.componentFactory = componentFactory;
        this.libraries = libraries;
    }

    public LynxWorkerApi getBridgeDispatcher() {
        return bridgeDispatcher;
    }

    public CompFactory getComponentFactory() {
        return componentFactory;
    }

    /**
     * Returns the same array that was passed in, so a change made to it by either side is seen by
     * both.
     */
    public String[] getLibraries() {
        return libraries;
    }
}
