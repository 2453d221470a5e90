/*
 * Applies CSS transform, transform-origin and background styles to a Lynx UI's view.
 * applyTransform first resets every translation, rotation and scale property to identity, then
 * parses the new value and sets translation, rotation, scale and Z from transformMatrix.
 * applyTranslation and setOrigin share the origin field and transformMatrix to set the final X/Y
 * translation. Every method does nothing once the weakly held UI has been collected.
 */
package com.bytedance.bdp;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.lynx.tasm.behavior.ui.LynxUI;

import java.lang.ref.WeakReference;

public class TransformStyleHandler extends BackgroundHandler {
    /**
     * Weak, so this handler does not keep the UI alive; each method checks it before touching the
     * view.
     */
    private WeakReference<LynxUI> uiRef;
    /**
     * Assigned only on the path for API levels below Lollipop. On newer levels it keeps its
     * initial 0.
     */
    private float translationZ;

    /**
     * Extra offset added to the X/Y translation. Null means no offset.
     */
    private PointF origin = null;
    /**
     * Null when no transform is set. applyTransform reads d[0..2] into translation and Z, e[0..2]
     * into rotation and b[0..1] into scale.
     */
    private com.lynx.tasm.utils.d_2.a_2 transformMatrix;

    public TransformStyleHandler(LynxUI view, com.lynx.tasm.behavior.k context) {
        super(context);
        this.uiRef = new WeakReference<>(view);
    }

    // Combines the origin offset with the translation taken from the decomposed transform.
    private void applyTranslation() {
        // Overwrites the view's translation with the origin plus the matrix values. For example,
        // an origin of (10,5) with d[0]=20 and d[1]=0 gives a translation of (30,5).
        LynxUI ui = uiRef.get();
        if (ui == null) {
            return;
        }

        float offsetX = 0, offsetY = 0;
        if (origin != null) {
            offsetX += origin.x;
            offsetY += origin.y;
        }

        com.lynx.tasm.utils.d_2.a_2 mat = this.transformMatrix;
        if (mat != null) {
            offsetX += BdpCommonUtils.clampFloat((float)mat.d[0]);
            offsetY += BdpCommonUtils.clampFloat((float)mat.d[1]);
        }

        ui.h0().setTranslationX(offsetX);
        ui.h0().setTranslationY(offsetY);
    }

    /**
     * A null value is ignored. The origin only sets the view's pivot and does not change the
     * origin field that applyTranslation adds.
     */
    public void applyTransformOrigin(String s) {
        LynxUI ui = uiRef.get();
        if (ui == null) {
            return;
        }

        if (s == null) {
            return;
        }

        CssTransform cssTransform = CssTransform.parseTransformOrigin(
                s,
                context.g().r(),
                fontSize,
                context.g().T(),
                context.g().s(),
                ui.T(),
                ui.s()
        );

        ui.h0().setPivotX(cssTransform.getOriginX());
        ui.h0().setPivotY(cssTransform.getOriginY());
        ui.h0().invalidate();
    }

    /**
     * Returns null when the UI is gone. LayerDrawable draws its first layer at the bottom, so an
     * existing background is drawn above the new drawable.
     */
    @Override
    protected BackgroundDrawable createBackgroundDrawable() {
        LynxUI ui = uiRef.get();
        if (ui == null) {
            return null;
        }
        BackgroundDrawable backgroundDrawable = new BackgroundDrawable(context, fontSize);
        Drawable oldBackground = ui.h0().getBackground();
        BdpCommonUtils.setViewBackground(ui.h0(), null);
        if (oldBackground == null) {
            BdpCommonUtils.setViewBackground(ui.h0(), backgroundDrawable);
        } else {
            LayerDrawable layerDrawable =
                    new LayerDrawable(new Drawable[] {backgroundDrawable, oldBackground});
            BdpCommonUtils.setViewBackground(ui.h0(), layerDrawable);
        }
        return backgroundDrawable;
    }

    /**
     * Every call starts from the identity state, so a new value replaces the old transform instead
     * of stacking on it, and a null value leaves only the origin offset applied.
     */
    public void applyTransform(@Nullable String value) {
        LynxUI ui = uiRef.get();
        if (ui == null) {
            return;
        }
        LynxUI v = uiRef.get();
        if (v != null) {
            v.h0().setTranslationX(0);
            v.h0().setTranslationY(0);
            v.h0().setRotation(0);
            v.h0().setRotationX(0);
            v.h0().setRotationY(0);
            v.h0().setScaleX(1);
            v.h0().setScaleY(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.setTranslationZ(v.h0(), 0);
            } else {
                translationZ = 0;
                v.g(0);
            }

            // Clearing the matrix before applyTranslation leaves only the origin offset on the
            // view.
            this.transformMatrix = null;
            this.applyTranslation();
        }

        if (value == null) {
            return;
        }

        this.transformMatrix = new com.lynx.tasm.utils.d_2.a_2();
        this.transformMatrix.a();
        // Holds the 16 values that applyTo writes; the result of passing them to d_2.a is read
        // back from transformMatrix's arrays.
        double[] matrix44 = new double[16];
        CssTransform.parseTransform(
                value,
                context.g().r(),
                fontSize,
                context.g().T(),
                context.g().s(),
                ui.T(),
                ui.s()
        ).applyTo(matrix44);
        com.lynx.tasm.utils.d_2.a(matrix44, this.transformMatrix);

        this.applyTranslation();

        // Clearing the outline provider gives the view no outline, so its raised Z casts no
        // shadow. Below Lollipop the value is rounded for ui.g, so 2.6 becomes 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ui.h0().setOutlineProvider(null);
            ViewCompat.setTranslationZ(ui.h0(), BdpCommonUtils.clampFloat((float) this.transformMatrix.d[2]));
        } else {
            translationZ = (float) this.transformMatrix.d[2];
            ui.g(Math.round(translationZ));
        }
        ui.h0().setRotation(BdpCommonUtils.clampFloat((float) this.transformMatrix.e[2]));
        ui.h0().setRotationX(BdpCommonUtils.clampFloat((float) this.transformMatrix.e[0]));
        ui.h0().setRotationY(BdpCommonUtils.clampFloat((float) this.transformMatrix.e[1]));

        ui.h0().setScaleX(BdpCommonUtils.clampFloat((float) this.transformMatrix.b[0]));
        ui.h0().setScaleY(BdpCommonUtils.clampFloat((float) this.transformMatrix.b[1]));

        ui.h0().invalidate();
    }

    /**
     * Converts a CSS angle to degrees. "90deg" gives 90, "1rad" gives about 57.3, and "0.5turn"
     * gives 180. Any other suffix, or a bare number, gives 0, and text that is not a number before
     * the unit throws NumberFormatException.
     */
    public static float parseAngle(String deg) {
        if (deg.endsWith("deg")) {
            return Float.valueOf(deg.substring(0, deg.length() - 3));
        } else if (deg.endsWith("rad")) {
            return Float.valueOf(deg.substring(0, deg.length() - 3)) * 180 / 3.1415926535f;
        } else if (deg.endsWith("turn")) {
            return Float.valueOf(deg.substring(0, deg.length() - 4)) * 360;
        } else {
            return 0.0f;
        }
    }

    /**
     * Applies the offset immediately, using the current matrix; passing null removes the offset.
     */
    public void setOrigin(PointF origin_) {
        this.origin = origin_;
        this.applyTranslation();
    }

    public float getTranslationZ() {
        return translationZ;
    }

}
