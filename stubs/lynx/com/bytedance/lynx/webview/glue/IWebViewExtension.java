// Stand-in for the custom web kernel's extension listeners.
package com.bytedance.lynx.webview.glue;

public interface IWebViewExtension {
    interface PerformanceTimingListener {
    }

    interface PlatformViewLayersScrollListener {
    }
}
