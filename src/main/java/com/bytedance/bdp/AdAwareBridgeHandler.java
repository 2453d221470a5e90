/*
 * Base for web bridge handlers that need to know whether ads can be shown, asking the
 * plugin-registered AdDepend service.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.ad.api.AdDepend;
import com.tt.miniapp.ad.model.AdType;
import com.tt.miniapp.webbridge.WebBridgeHandler;

public abstract class AdAwareBridgeHandler extends WebBridgeHandler {

    public AdAwareBridgeHandler(WebViewManager.WebBridgeConfig config, String event, int insertScriptFlag) {
        super(config, event, insertScriptFlag);
    }

    /**
     * True when the AdDepend service reports support for either the banner or the feed ad type;
     * one supported type is enough.
     */
    protected boolean isAdSupported() {
        AdDepend adDepend = PluginManager.getInstance().getService(AdDepend.class);
        return adDepend.isSupportAd(AdType.APP_BANNER) || adDepend.isSupportAd(AdType.APP_FEED);
    }
}
