/*
 * Fluent builder for navigation event data. create starts an empty builder, the setters fill in
 * path and webViewUrl, and build packs the path, webViewUrl and channel fields into a
 * CallbackResult wrapped in EventData.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationParamsBuilder {
    @Nullable
    private String path;
    @Nullable
    private String webViewUrl;
    @Nullable
    private String channel;

    private NavigationParamsBuilder() {
    }

    @NotNull
    public static NavigationParamsBuilder create() {
        return new NavigationParamsBuilder();
    }

    @NotNull
    public NavigationParamsBuilder setPath(@Nullable String path) {
        this.path = path;
        return this;
    }

    @NotNull
    public NavigationParamsBuilder setWebViewUrl(@Nullable String webViewUrl) {
        this.webViewUrl = webViewUrl;
        return this;
    }

    /**
     * Each call builds a new CallbackResult from the current fields, so one builder can produce
     * several events, and every key is written even when its value is null.
     */
    @NotNull
    public EventData build() {
        CallbackResult callbackResult = new CallbackResult();
        callbackResult.put("path", path);
        callbackResult.put("webViewUrl", webViewUrl);
        callbackResult.put("channel", channel);
        return new EventData(callbackResult);
    }
}
