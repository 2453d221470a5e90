/*
 * Runnable that inserts a native camera view with the given id through the handler's render, and
 * on any exception sends an insertCamera error result with code 2101 back to the web view.
 */
package com.bytedance.bdp;

class InsertCameraTask implements Runnable {
    final  InsertCameraHandler context;
    final int viewId;

    @Override
    public void run() {
        try {
            this.context.getRender().getNativeViewManager().addView(this.viewId, "camera", this.context.getParams(), this.context);
        } catch (Exception e) {
            this.context.sendToWebView(BdpCommonUtils.buildApiResultJson("insertCamera", com.tt.frontendapiinterface.ApiErrorUtils.describe(e), 2101));
        }
    }

    InsertCameraTask(InsertCameraHandler context, int viewId) {
        this.context = context;
        this.viewId = viewId;
    }
}
