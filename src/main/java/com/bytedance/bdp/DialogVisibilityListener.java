/*
 * Keeps a PermissionController in step with the visibility of its dialog, resetting the
 * controller's timed message 1001 on each change.
 */
package com.bytedance.bdp;

public final class DialogVisibilityListener implements AppForegroundMonitor.VisibilityListener {
  final PermissionController controller;

  DialogVisibilityListener(PermissionController controller) {
    this.controller = controller;
  }

  @Override
  public void onShow() {
    PermissionController.setDialogShowing(controller, true);
    AbstractProcessChain chain = controller;
    // Clearing first leaves at most one pending 1001, which then fires 20000 ms (20 s) after the
    // most recent show.
    chain.getHandler().removeMessages(1001);
    chain.sendMessageDelayed(1001, 20000L);
  }

  @Override
  public void onHide() {
    PermissionController.setDialogShowing(controller, false);
    AbstractProcessChain chain = controller;
    chain.getHandler().removeMessages(1001);
    // Waits 500 ms after the hide, then ends the request with USER_CANCEL only if the controller
    // is still in state 1.
    chain.getHandler().postDelayed(new Runnable() {
      @Override
      public final void run() {
        if (DialogVisibilityListener.this.controller.getState() == 1) {
          PermissionController chain2 = DialogVisibilityListener.this.controller;
          chain2.handleResult(ProcessResult.USER_CANCEL, null);
        }
      }
    }, 500L);
  }
}
