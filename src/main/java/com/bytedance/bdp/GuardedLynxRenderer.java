/*
 * Subclass of LynxRendererBase whose overrides pass their arguments on to a method of the
 * inherited field b, most of them only when b() returns false. c does nothing, k forwards without
 * checking b(), and n only calls Objects.requireNonNull on b.
 */
package com.bytedance.bdp;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.lynx.tasm.behavior.f_2;
import com.lynx.tasm.behavior.o;
import com.lynx.tasm.behavior.s;

import java.util.Map;
import java.util.Objects;

public class GuardedLynxRenderer extends LynxRendererBase {

  public GuardedLynxRenderer(o context, f_2 manager) {
    super(context, manager);
  }

  @Override
  public void c(int tag) {
  }

  @Override
  public void d(int nativePtr, int screenWidth) {
    // Early return when b() is true; the same check precedes every forwarding override except k.
    if (b()) {
      return;
    }
    b.a(nativePtr, screenWidth);
  }

  @Override
  public void e(int handle, int x, int y) {
    if (b()) {
      return;
    }
    b.a(handle, x, y);
  }

  @Override
  public void f(int UIInsetTop, int UIExtraTop, int UIInsetRight, int UIExtraRight, int UIInsetBottom, int UIExtraBottom, int UIInsetLeft, int UIExtraLeft,
                int insetTop, int extraTop, int insetRight, int extraRight, int insetBottom, int extraBottom, int insetLeft, int extraLeft,
                int layoutFlags, Rect transitionAnimatorFrame, float[] exitTransitionMatrix, float popGestureRatio) {
    if (b()) {
      return;
    }
    b.a(UIInsetTop, UIExtraTop, UIInsetRight, UIExtraRight, UIInsetBottom, UIExtraBottom, UIInsetLeft, UIExtraLeft,
            insetTop, extraTop, insetRight, extraRight, insetBottom, extraBottom, insetLeft, extraLeft,
            layoutFlags, transitionAnimatorFrame, exitTransitionMatrix, popGestureRatio);
  }

  @Override
  public void g(int sign, s props) {
    if (b()) {
      return;
    }
    b.a(sign, props);
  }

  @Override
  public void h(int id, Object targetLayoutInfo) {
    if (b()) {
      return;
    }
    b.a(id, targetLayoutInfo);
  }

  @Override
  public void i(int sign, String tag, @Nullable s props, @Nullable Map<String, NamedValue> nativeEvents, boolean useEventFrame) {
    if (b()) {
      return;
    }
    b.a(sign, tag, props, nativeEvents, useEventFrame);
  }

  @Override
  public void j(int sign, boolean isProxy) {
    if (b()) {
      return;
    }
    b.a(sign, isProxy);
  }

  @Override
  public void k(long ptr) {
    // Unchecked: forwards even when b() is true.
    b.a(ptr);
  }

  @Override
  public void l(int id) {
    if (b()) {
      return;
    }
    // l and m forward to b.b, the others to b.a.
    b.b(id);
  }

  @Override
  public void m(int id, int offset) {
    if (b()) {
      return;
    }
    b.b(id, offset);
  }

  @Override
  public void n(long instanceId) {
    // The result is discarded; the only effect is a NullPointerException when b is null.
    Objects.requireNonNull(b);
  }

}
