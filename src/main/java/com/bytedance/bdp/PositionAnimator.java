/*
 * Picks the animation for a Lynx view whose layout changes: a translation when only its position
 * moves, the full LayoutChangeAnimation when its size changes, and none when nothing changes.
 */
package com.bytedance.bdp;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;

import com.lynx.tasm.behavior.ui.LynxUI;

public class PositionAnimator extends BaseLayoutAnimator {
    // Only a position change gets a plain translation; any size change needs the full layout animation.
    @Override
    @Nullable
    Animation createAnimation(LynxUI lynxUI, int x, int y, int width, int height, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom, int marginLeft, int marginTop, int marginRight, int marginBottom,
            int borderLeft, int borderTop, int borderRight, int borderBottom, Rect bounds, float ratio) {
        View view = lynxUI.h0();
        boolean sizeChanged = true;
        // Exact float comparison, so even a fractional difference between the view's current
        // position and the target counts as a move.
        boolean positionChanged = view.getX() != ((float) x) || view.getY() != ((float) y);
        if (view.getWidth() == width && view.getHeight() == height) {
            sizeChanged = false;
        }
        if (positionChanged || sizeChanged) {
            if (positionChanged && !sizeChanged) {
                // Runs from the offset (current minus target) to zero, so a view laid out at the
                // target is first drawn at its old spot and slides in. For example, a move from
                // x=100 to x=40 starts at +60.
                return new TranslateAnimation(view.getX() - x, 0.0f, view.getY() - y, 0.0f);
            }
            return new LayoutChangeAnimation(lynxUI, x, y, width, height, paddingLeft, paddingTop, paddingRight,
                    paddingBottom, marginLeft, marginTop, marginRight, marginBottom, borderLeft, borderTop,
                    borderRight, borderBottom, bounds);
        }
        // Null means no animation is needed, because neither position nor size changed.
        return null;
    }
}
