/*
 * Callable that runs one request through NetManager, logs the response and returns the raw
 * response string; the repository argument is accepted but not kept.
 */
package com.bytedance.bdp;

import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;

class FollowRequestTask implements ResultCallable {
  final RequestParams request;

  FollowRequestTask(final FollowMethodImpl repository, RequestParams request) {
    this.request = request;
  }

  @Override
  public Object call() {
    NetManager netManager = NetManager.getInstance();
    String requestResultJson = netManager.request(request).getResponseString();
    AppBrandLogger.debug("FollowMethodImpl", "requestResult = ", requestResultJson);
    return requestResultJson;
  }
}
