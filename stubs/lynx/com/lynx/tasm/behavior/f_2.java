// Stand-in for the renderer's UI owner (obfuscated name f_2): s0 is the view the page renders
// into (none in the plain renderer). The a/b operations create, update, lay out and remove the
// page's UI elements; the plain renderer has no elements, so they do nothing.
package com.lynx.tasm.behavior;

import android.graphics.Rect;

import com.lynx.tasm.LynxView;

import java.util.Map;

public class f_2 {
    private final LynxView view;

    public f_2(LynxView view) {
        this.view = view;
    }

    public LynxView s0() {
        return view;
    }

    public void a(int nativePtr, int screenWidth) {
    }

    public void a(int handle, int x, int y) {
    }

    public void a(int uiInsetTop, int uiExtraTop, int uiInsetRight, int uiExtraRight, int uiInsetBottom, int uiExtraBottom,
                  int uiInsetLeft, int uiExtraLeft, int insetTop, int extraTop, int insetRight, int extraRight,
                  int insetBottom, int extraBottom, int insetLeft, int extraLeft, int layoutFlags,
                  Rect transitionAnimatorFrame, float[] exitTransitionMatrix, float popGestureRatio) {
    }

    public void a(int sign, s props) {
    }

    public void a(int id, Object targetLayoutInfo) {
    }

    public void a(int sign, String tag, s props, Map<String, ?> nativeEvents, boolean useEventFrame) {
    }

    public void a(int sign, boolean isProxy) {
    }

    public void a(long ptr) {
    }

    public void b(int id) {
    }

    public void b(int id, int offset) {
    }
}
