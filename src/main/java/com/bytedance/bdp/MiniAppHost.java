/*
 * Host hooks for a permission check that runs on the UI thread, for creating a view from a
 * Context, and for release.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.UiThread;

public interface MiniAppHost {
  @UiThread
  boolean checkPermission(String appId, String scope, String desc);

  FavoriteTexts createView(Context context);

  void release();
}
