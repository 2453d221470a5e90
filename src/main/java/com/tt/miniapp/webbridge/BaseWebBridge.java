/*
 * Base state of a web-view bridge: the native web view it serves, fixed at construction, and the
 * page-given id that subclasses set and answer to.
 */
package com.tt.miniapp.webbridge;

import com.tt.miniapp.component.nativeview.NativeWebView;

/**
 * The JS bridge of a web view a page embeds: the calls its pages make reach the runtime, and the
 * answers go back to the web view the page knows as webViewId.
 */
public abstract class BaseWebBridge {
    protected final NativeWebView nativeWebView;

    /** The id the page gave the web view. */
    protected int webViewId;

    public BaseWebBridge(NativeWebView nativeWebView) {
        this.nativeWebView = nativeWebView;
    }
}
