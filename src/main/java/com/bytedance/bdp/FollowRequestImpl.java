/*
 * Callable that performs one network request through the NetManager singleton, logs the response
 * text and returns it.
 */
package com.bytedance.bdp;

import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;

class FollowRequestImpl implements ResultCallable {

  /**
   * Request parameters passed unchanged to NetManager on each call.
   */
  final RequestParams request;

  FollowRequestImpl(FollowMethodImpl followMethodImpl, RequestParams request) {
    this.request = request;
  }

  @Override public Object call() {
    String result = NetManager.getInstance().request(request).getResponseString();
    AppBrandLogger.info("FollowMethodImpl", "requestResult = ", result);
    return result;
  }
}
