/*
 * Runnable that, when run, calls close on ActivityCloser.getInstance().
 */
package com.bytedance.bdp;

import com.tt.miniapp.activity.ActivityCloser;

final class ActivityCloseTask implements Runnable {
  @Override
  public void run() {
    ActivityCloser.getInstance().close();
  }
}
