/*
 * Extends the base config with six host-supplied dependency objects, built through Builder.
 * Builder's build runs the base copy first and then sets the six extra fields on the same
 * instance. AppbrandManager.resolveDeviceId reads getStorage as its device id fallback.
 */
package com.bytedance.bdp.bdpplatform;

import com.bytedance.bdp.bdpplatform.g.AdDepend;
import com.bytedance.bdp.bdpplatform.g.DeviceIdProvider;
import com.bytedance.bdp.bdpplatform.g.EventListener;
import com.bytedance.bdp.bdpplatform.g.ImageDepend;
import com.bytedance.bdp.bdpplatform.g.LoginDepend;
import com.bytedance.bdp.bdpplatform.g.ShareDepend;

public class HostConfig extends AppbrandConfig {

    /**
     * Field names differ from the types they hold and from the getters: network holds the
     * LoginDepend, router the ImageDepend, monitor the EventListener, fileManager the AdDepend,
     * storage the DeviceIdProvider and hostInfo the ShareDepend.
     */
    private LoginDepend network;
    private ImageDepend router;
    private EventListener monitor;
    private AdDepend fileManager;
    private DeviceIdProvider storage;

    private ShareDepend hostInfo;

    public LoginDepend getLoginDepend() {
        return network;
    }

    public AdDepend getAdDepend() {
        return fileManager;
    }

    public EventListener getEventListener() {
        return monitor;
    }

    /**
     * Null unless setStorage was given a provider, in which case resolveDeviceId returns "" for an
     * unconfigured device id.
     */
    public DeviceIdProvider getStorage() {
        return storage;
    }

    public ImageDepend getImageDepend() {
        return router;
    }

    public ShareDepend getShareDepend() {
        return hostInfo;
    }

    /** Whether a game whose first frame is late (10 s) is reported as timed out; the runtime's default is yes. */
    public boolean isLoadTimeoutEnabled() {
        return true;
    }

    /**
     * The base setters such as appId and debug return this Builder, so every setter chains.
     */
    public static final class Builder extends AppbrandConfig.BaseBuilder<Builder, HostConfig> {

        private LoginDepend network;
        private AdDepend fileManager;
        private EventListener monitor;
        private DeviceIdProvider storage;
        private ImageDepend router;
        private ShareDepend hostInfo;

        @Override
        protected HostConfig newConfig() {
            return new HostConfig();
        }

        public Builder setNetwork(LoginDepend network) {
            this.network = network;
            return this;
        }

        public Builder setFileManager(AdDepend fileManager) {
            this.fileManager = fileManager;
            return this;
        }

        public Builder setMonitor(EventListener monitor) {
            this.monitor = monitor;
            return this;
        }

        @Override
        public HostConfig build() {
            // The base build fills the HostConfig that newConfig created, so the cast succeeds;
            // the six extra fields are then set on that same instance.
            HostConfig config = (HostConfig) super.build();
            config.network = network;
            config.router = router;
            config.hostInfo = hostInfo;
            config.monitor = monitor;
            config.fileManager = fileManager;
            config.storage = storage;
            return config;
        }

        public Builder setStorage(DeviceIdProvider storage) {
            this.storage = storage;
            return this;
        }

        public Builder setRouter(ImageDepend router) {
            this.router = router;
            return this;
        }

        public Builder setHostInfo(ShareDepend hostInfo) {
            this.hostInfo = hostInfo;
            return this;
        }
    }

    /** The host's e-commerce ad type: 1 passes the app's own ad type through, any other value forces type 1. */
    public int ecommerceAdType;
}
