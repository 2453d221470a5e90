/*
 * Hands out a factory that builds a BaseJsApi from event, WebView handle, params and callback id.
 */
package com.bytedance.bdp;

import com.tt.frontendapiinterface.WebViewHandle;

public interface LoaderProvider  {
  LoaderProvider.LoaderFactory getLoader();

  public interface LoaderFactory {
    BaseJsApi createLoader(String event, WebViewHandle handle, String params, int callbackId);
  }
}
