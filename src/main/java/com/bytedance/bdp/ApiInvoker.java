/*
 * Turns one JS bridge API call into a handler and executes it, or sends the caller a failure
 * saying the API does not exist. The handler is chosen in three layers, applied in this order: a
 * fixed set of login, authorization and favorites APIs matched by name, then the ModuleApi plugin
 * service, then the host app's API factory when BitmapDecoder.shouldUseHostApi() is true; each
 * later non-null result replaces the earlier one.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.frontendapiinterface.ApiHandler;
import com.tt.miniapp.jsbridge.JsBridge;
import com.tt.miniapp.util.BitmapDecoder;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

public class ApiInvoker {
    private ApiCallback2 callback;
    private int callbackId;
    private String apiName;
    private String params;

    /**
     * Copies the name, raw parameter string, callback id and callback out of the invocation; all
     * handlers receive these same four values.
     */
    public ApiInvoker(JsBridge.ApiInvocation invocation) {
        this.apiName = invocation.apiName;
        this.params = invocation.params;
        this.callbackId = invocation.callbackId;
        this.callback = invocation.callback;
    }

    public void invoke() {
        ApiHandler apiHandler = null;
        AppBrandLogger.log("tma_ApiInvokeCtrl", "doAct mApi ", this.apiName);
        if (this.apiName.equals("getUserInfo")) {
            apiHandler = new GetUserInfoHandler(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("login")) {
            apiHandler = new LoginHandler(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("checkSession")) {
            apiHandler = new CheckSessionApi(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("authorize")) {
            apiHandler = new AuthorizeHandler(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("getFavoritesList")) {
            apiHandler = new GetFavoritesListHandler(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("addToFavorites")) {
            apiHandler = new FavoriteOwner(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("removeFromFavorites")) {
            apiHandler = new RemoveFromFavoritesHandler(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("sortFavorites")) {
            apiHandler = new SortFavoritesHandler(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("showFavoriteGuide")) {
            apiHandler = new ShowFavoriteGuideHandler(this.params, this.callbackId, this.callback);
        } else if (this.apiName.equals("addToUserFavorites")) {
            apiHandler = new AddToUserFavoritesHandler(this.params, this.callbackId, this.callback);
        }
        // Queried for every name, including those matched above, so a plugin handler takes
        // precedence over the built-in one for the same name.
        ApiHandler invokeAsyncApi = PluginManager.getInstance().getService(ModuleApi.class).invokeAsyncApi(this.apiName, this.params, this.callbackId, this.callback);
        if (invokeAsyncApi != null) {
            apiHandler = invokeAsyncApi;
        }
        // The host factory has the last word when enabled; a null factory or a null task keeps the
        // earlier choice.
        if (BitmapDecoder.shouldUseHostApi()) {
            ApiProvider.ApiFactory g = AppbrandContext.getInst().getApiFactory();
            if (g != null) {
                ApiHandler createTaskWithCallback = g.createTaskWithCallback(this.apiName, this.params, this.callbackId, this.callback);
                if (createTaskWithCallback != null) {
                    apiHandler = createTaskWithCallback;
                }
            }
        }
        if (apiHandler != null) {
            apiHandler.execute();
            return;
        }
        // No layer produced a handler, so the callback gets a failure result for this API name
        // with the message "api is not exist"; an exception while building or delivering it is
        // only logged at priority 6.
        try {
            String result = ApiCallResult.Builder.createFail(this.apiName, "api is not exist", 0).toString();
            this.callback.invokeCallback(this.callbackId, result);
            AppBrandLogger.log("tma_ApiInvokeCtrl", result);
        } catch (Exception e) {
            AppBrandLogger.logWithPriority(6, "tma_ApiInvokeCtrl", e.getStackTrace());
        }
    }
}
