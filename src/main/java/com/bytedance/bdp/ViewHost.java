/*
 * Declares what a view host exposes: its container ViewGroup and Context, background color,
 * visibility and an event listener.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewHost {
  ViewGroup vHostGetContainer();

  void vHostSetBgColor(int color);

  void vHostSetVisible(boolean visible);

  void vHostSetEventListener(TypedValue2 eventListener);

  Context vHostGetContext();
}
