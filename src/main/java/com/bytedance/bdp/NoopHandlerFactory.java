/*
 * RequestExecutor that ignores all its arguments and returns a JsEventPublisher whose six publish
 * methods have empty bodies, so anything published through it is discarded without effect.
 */
package com.bytedance.bdp;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class NoopHandlerFactory implements RequestExecutor {
  @Override
  public JsEventPublisher execute(Context context,
                                  String appId,
                                  JSONObject jsonObject,
                                  List<String> list) {

    // 创建一个JsEventPublisher对象
    JsEventPublisher publisher = new JsEventPublisher() {
      @Override
      public void publish() {

      }

      @Override
      public void publishWithCode(String eventName, int eventCode, JSONObject extraInfo) {

      }

      @Override
      public void publishEvent(String eventName, JSONObject jsonObject) {

      }

      @Override
      public void publishWithExtra(String eventName, JSONObject params, JSONObject options) {

      }

      @Override
      public void publishWithDetails(String eventName, JSONObject eventParams, JSONObject eventMetadata, JSONObject eventOptions) {

      }

      @Override
      public void publishWithCodeAndDetails(String eventName, int eventCode, JSONObject eventParams, JSONObject eventOptions) {

      }
    };

    // A new instance is returned on every call, never null, even though it holds no state.
    return publisher;
  }
}
