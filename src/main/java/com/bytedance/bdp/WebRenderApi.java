/*
 * Abstract synchronous API base with a builder for four web render flags: useWebVideo,
 * useTTWebviewRender, useWebLivePlayer and enableCanvasRenderInBrowser. The builder stores each
 * flag through its setter, and build writes all four into a new SandboxJsonObject under the same
 * names. A flag never set therefore goes in as null.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class WebRenderApi extends BaseSyncApiHandler {

    /**
     * Only create() makes instances, and each setter returns the builder so calls chain, as in
     * create().setUseWebVideo(true).build().
     */
    public static final class WebRenderConfigBuilder {
        @NotNull
        private Boolean enableCanvasRenderInBrowser;
        @NotNull
        private Boolean useTTWebviewRender;
        @NotNull
        private Boolean useWebLivePlayer;
        @NotNull
        private Boolean useWebVideo;

        private WebRenderConfigBuilder() {
        }

        @NotNull
        public static WebRenderConfigBuilder create() {
            return new WebRenderConfigBuilder();
        }

        @NotNull
        public WebRenderConfigBuilder setEnableCanvasRenderInBrowser(@NotNull Boolean bool) {
            this.enableCanvasRenderInBrowser = bool;
            return this;
        }

        /**
         * All four keys are always written, whichever setters ran, and each call reads the fields
         * afresh.
         */
        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
            sandboxJsonObject.put("useWebVideo", this.useWebVideo);
            sandboxJsonObject.put("useTTWebviewRender", this.useTTWebviewRender);
            sandboxJsonObject.put("useWebLivePlayer", this.useWebLivePlayer);
            sandboxJsonObject.put("enableCanvasRenderInBrowser", this.enableCanvasRenderInBrowser);
            return sandboxJsonObject;
        }

        @NotNull
        public WebRenderConfigBuilder setUseTTWebviewRender(@NotNull Boolean bool) {
            this.useTTWebviewRender = bool;
            return this;
        }

        @NotNull
        public WebRenderConfigBuilder setUseWebLivePlayer(@NotNull Boolean bool) {
            this.useWebLivePlayer = bool;
            return this;
        }

        @NotNull
        public WebRenderConfigBuilder setUseWebVideo(@NotNull Boolean bool) {
            this.useWebVideo = bool;
            return this;
        }
    }

    public WebRenderApi(@NotNull SandboxAppApiRuntime sandboxAppApiRuntime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(sandboxAppApiRuntime, apiInfoEntity);
    }
}
