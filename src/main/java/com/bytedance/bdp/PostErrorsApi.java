/*
 * Handles the "postErrors" web bridge call by sending the call's params to wherever errors can be
 * shown. With a current activity, the params go to its page holder when that is an AppPageHolder,
 * and the call fails otherwise. Without an activity, they go to the loading view when a render
 * snapshot is active. In every other case the call fails with "activity is null". Success returns
 * the standard OK message.
 */
package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.AppPageHolder;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.util.RenderSnapShotManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

public class PostErrorsApi extends WebBridgeHandler {
    @Override
    public String act() {
        // The current activity decides the route; it can be null before a mini app page exists.
        MiniappHostBase appbrandContext = AppbrandContext.getInst().getCurrentActivity();
        if (appbrandContext != null) {
            PageHolder pageHolder = appbrandContext.getPageHolder();
            // Hosts whose page holder is not an AppPageHolder fail with "is not mini app", even
            // though an activity exists.
            if (pageHolder != null && pageHolder instanceof AppPageHolder) {
                ((AppPageHolder) pageHolder).postErrors(params);
            } else {
                return ApiCallResult.Builder.createFail(getApiName()).extraInfo("is not mini app").build().toString();
            }
        } else if (AppbrandApplicationImpl.getInst().getService(RenderSnapShotManager.class).isSnapShotRender()) {
            AppbrandApplicationImpl.getInst().getService(RenderSnapShotManager.class).postErrorToLoadingView(params);

        } else {
            return ApiCallResult.Builder.createFail(getApiName()).extraInfo("activity is null").build().toString();
        }
        // Reached only after the params were posted to a page holder or to the loading view.
        return makeOkMsg();
    }

    public PostErrorsApi(WebViewManager.WebBridgeConfig bridgeConfig, String eventData, int contextId) {
        super(bridgeConfig, eventData, contextId);
    }

    /**
     * Returns false, which matches act handling a null activity itself through the snapshot path.
     */
    public boolean requiresActivity() {
        return false;
    }

    @Override
    public String getApiName() {
        return "postErrors";
    }
}
