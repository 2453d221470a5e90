/*
 * Holds the UI owner that a Lynx page's renderer works against, and declares the operations a
 * concrete renderer must supply. A subclass implements c through n and can call b() first to learn
 * whether an owner is there. The only shared state is the field b, which the constructor sets.
 */
package com.bytedance.bdp;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.lynx.tasm.behavior.f_2;
import com.lynx.tasm.behavior.o;
import com.lynx.tasm.behavior.s;

import java.util.Map;

/**
 * Base of a renderer of a Lynx page: the page's UI operations (c..n) go to the page's UI owner b.
 * b() is true once there is no owner to take them.
 */
public abstract class LynxRendererBase {

  /**
   * Taken as is from the constructor's manager argument; a null manager is accepted and is exactly
   * what b() reports.
   */
  protected f_2 b;

  public LynxRendererBase(o context, f_2 manager) {
    this.b = manager;
  }

  /**
   * Reads the field on every call, so it follows any later assignment a subclass makes to b.
   */
  protected boolean b() {
    return b == null;
  }

  public abstract void c(int tag);

  public abstract void d(int nativePtr, int screenWidth);

  public abstract void e(int handle, int x, int y);

  public abstract void f(int UIInsetTop, int UIExtraTop, int UIInsetRight, int UIExtraRight, int UIInsetBottom, int UIExtraBottom, int UIInsetLeft, int UIExtraLeft,
                         int insetTop, int extraTop, int insetRight, int extraRight, int insetBottom, int extraBottom, int insetLeft, int extraLeft,
                         int layoutFlags, Rect transitionAnimatorFrame, float[] exitTransitionMatrix, float popGestureRatio);

  public abstract void g(int sign, s props);

  public abstract void h(int id, Object targetLayoutInfo);

  public abstract void i(int sign, String tag, @Nullable s props, @Nullable Map<String, NamedValue> nativeEvents, boolean useEventFrame);

  public abstract void j(int sign, boolean isProxy);

  public abstract void k(long ptr);

  public abstract void l(int id);

  public abstract void m(int id, int offset);

  public abstract void n(long instanceId);
}
