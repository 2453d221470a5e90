/*
 * Handles the "updateTextArea" web bridge call by posting the native text area update to the main
 * thread and answering at once. The reply reports success as soon as the update is queued, before
 * it runs.
 */
package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import org.json.JSONObject;

public class UpdateTextAreaHandler extends WebBridgeHandler {

  public UpdateTextAreaHandler(
      WebViewManager.WebBridgeConfig config, String event, int callbackId
  ) {
    super(config, event, callbackId);
  }

  @Override
  public String getApiName() {
    return "updateTextArea";
  }

  @Override
  public String act() {

    try {
      // The native text area is updated on the main thread
      AppbrandContext.mainHandler.post(new Runnable() {
        @Override
        public void run() {
          try {
            // Runs later on the main thread, so an error here is only logged and cannot change the
            // reply already returned.
            JSONObject jsonObject = new JSONObject(mArgs);
            // optInt gives 0 when "inputId" is missing or not a number, and that id is then passed
            // to updateView.
            int inputId = jsonObject.optInt("inputId");
            mRender.getNativeViewManager().updateView(inputId, mArgs, null);

          } catch (Exception e) {
            AppBrandLogger.logStackTrace(6, "WebEventHandler", e.getStackTrace());
          }
        }
      });
      // Built right after posting, without waiting for the update.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("errMsg", buildErrorMsg("updateTextArea", "ok"));
      return jsonObject.toString();
    } catch (Exception e) {
      AppBrandLogger.logStackTrace(6, "WebEventHandler", e.getStackTrace());
      // Reached only if posting or building the reply throws, and returns a failure result that
      // carries the exception.
      return ApiCallResult.Builder.createFail(getApiName()).setThrowable(e).build().toString();
    }


  }



}
