/*
 * Builds an Android LinearGradient shader for a CSS-style linear-gradient background. The
 * constructor reads a direction keyword or angle from the first list element and hands the
 * remaining entries to parseStops. setBounds runs once the layer's size is known: it resamples the
 * stops, computes the gradient's start and end points for that size and direction, and stores the
 * result in shader before delegating to the base class.
 */
package com.bytedance.bdp;

import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lynx.tasm.base.LLog;

import java.util.List;

public class BackgroundLinearGradientLayer extends BackgroundGradientLayer {
    public enum GradientDirection {
        None, // not recognized
        ToTop, // <to top>
        ToBottom, // <to bottom>
        ToLeft, // <to left>
        ToRight, // <to right>
        ToTopRight, // <to top right>
        ToTopLeft, // <to top left>
        ToBottomRight, // <to bottom right>
        ToBottomLeft, // <to bottom left>
        Angle, // <deg> || <rad> || <turn>
    }

    /**
     * Set by the constructor from the first list element, and it selects the branch taken in
     * setBounds.
     */
    private GradientDirection direction;
    /**
     * Used only when direction is Angle. It holds the parsed angle in radians, where 0 points up
     * and a quarter turn points right.
     */
    private double angleRadians;

    public void setDirection(GradientDirection direction) {
        this.direction = direction;
    }

    @Override
    public void setBounds(Rect bounds) {
        // Width and height are clamped to at least 1, so zero-sized bounds cannot make the
        // extension factor below divide by zero.
        this.width = Math.max(bounds.width(), 1);
        this.height = Math.max(bounds.height(), 1);

        // resampleStops may return null, and then the layer's own colors and positions are used
        // unchanged; otherwise element 0 is the color array and element 1 the matching positions.
        Object[] colorsAndPositions = resampleStops();
        int[] colors = colorsAndPositions == null ? this.colors : (int[]) colorsAndPositions[0];
        float[] positions = colorsAndPositions == null ? this.positions : (float[]) colorsAndPositions[1];
        Shader linearGradient = null;
        if (colors == null) {// No gradient
            shader = null;
        } else {
            float w = (float) width, h = (float) height;
            // r = 2wh/(w²+h²) scales the corner gradients so the line is perpendicular to the
            // other diagonal and its ends are the projections of the opposite corners. For w=200
            // and h=100, r=0.8, so ToTopRight runs from (120,160) to (200,0): that line is
            // perpendicular to (0,0)-(200,100), and the bottom-left corner projects exactly onto
            // its start. For a square, r is 1 and the line is the diagonal itself.
            float r = width * 2.0f * height / (width * width + height * height); // extension factor
            switch (direction) {
                case ToRight: {
                    linearGradient = new LinearGradient(0.0f, 0.0f,
                            this.width, 0.0f,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case ToLeft: {
                    linearGradient = new LinearGradient(this.width, 0.0f,
                            0.0f, 0.0f,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case ToTopRight: {
                    linearGradient = new LinearGradient(w - r * h, r * w,
                            w, 0.0f,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case ToTop: {
                    linearGradient = new LinearGradient(0.0f, this.height,
                            0.0f, 0.0f,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case ToTopLeft: {
                    linearGradient = new LinearGradient(r * h, r * w,
                            0.0f, 0.0f,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case ToBottom: {
                    linearGradient = new LinearGradient(0.0f, 0.0f,
                            0.0f, this.height,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case ToBottomRight: {
                    linearGradient = new LinearGradient(0.0f, 0.0f,
                            r * h, r * w,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case ToBottomLeft: {
                    linearGradient = new LinearGradient(w, 0.0f,
                            w - r * h, r * w,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case Angle: {
                    PointF initial = new PointF(0.0f, 0.0f);
                    PointF terminal = new PointF(0.0f, 0.0f);
                    // The line passes through the center. The terminal point is the projection
                    // onto it of the corner chosen by quadrant, and the initial point is that
                    // terminal mirrored through the center, so the gradient is symmetric about the
                    // middle of the box.
                    PointF center = new PointF(this.width / 2, this.height / 2);
                    float sin = (float)Math.sin(angleRadians);
                    float cos = (float)Math.cos(angleRadians);
                    float k = (float)Math.tan(angleRadians);
                    // the corner the gradient line points to
                    PointF endPoint;
                    // sin ≥ 0 with cos ≥ 0 targets the top-right corner, sin ≥ 0 with cos < 0 the
                    // bottom-right, both negative the bottom-left, and every other case the
                    // top-left.
                    if (sin >= 0.0f && cos >= 0.0f)
                        endPoint = new PointF((float) width, 0.0f);
                    else if (sin >= 0.0f && cos < 0.0f)
                        endPoint = new PointF((float) width, (float) height);
                    else if (sin < 0.0f && cos < 0.0f)
                        endPoint = new PointF(0.0f, (float) height);
                    else
                        endPoint = new PointF(0.0f, 0.0f);
                    // project that corner onto the gradient line through the center
                    float length = center.y - endPoint.y - k * center.x + k * endPoint.x;
                    // For 45deg in a 100×100 box, k=1, the corner is (100,0) and length =
                    // 50-0-50+100 = 100. So terminal = (50+0.707·100/1.414, 50-100/2) = (100,0)
                    // and initial = (0,100). For 0deg, k=0, giving terminal (w/2, 0) and initial
                    // (w/2, h).
                    terminal.x = center.x + sin * length / (sin * k + cos);
                    terminal.y = center.y - length / (k * k +1.0f);
                    initial.x = center.x * 2.0f - terminal.x;
                    initial.y = center.y * 2.0f - terminal.y;
                    linearGradient = new LinearGradient(
                            initial.x, initial.y,
                            terminal.x, terminal.y,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
                }
                case None:
                default:
                    // None and any unlisted value give a zero-length line with both points at the
                    // origin.
                    linearGradient = new LinearGradient(0.0f, 0.0f,
                            0.0f, 0.0f,
                            colors, positions, Shader.TileMode.CLAMP);
                    break;
            }
            // The shader is stored before super.setBounds runs, so the base call happens with the
            // new shader already in place.
            shader = linearGradient;
        }
        super.setBounds(bounds);
    }

    /**
     * The parameter \p list must contain an direction as the first element,
     * and then the color stops follow the first element in the parameter \p list.
     * @param list Containing BackgroundLinearGradientLayer-related configurations.
     * */
    public BackgroundLinearGradientLayer(List<String> list) {
        final String TAG = "lynx";
        // With a null list or fewer than two entries, nothing is parsed: no direction is set and
        // no stops are read.
        if (list == null || list.size() < 2) {
            LLog.b(TAG, "Error params for BackgroundLinearGradientLayer's constructor.");
            return;
        }
        // Records whether list.get(0) was consumed as a direction, which decides whether
        // parseStops starts at index 0 or 1.
        boolean extracted = false;
        String direction = list.get(0);
        switch (direction) {
            case "to bottom":
                extracted = true;
                setDirection(GradientDirection.ToBottom);
                break;
            // Both corner orders are accepted, so "to right bottom" and "to bottom right" give the
            // same direction.
            case "to bottom right":
            case "to right bottom":
                extracted = true;
                setDirection(GradientDirection.ToBottomRight);
                break;
            case "to right":
                extracted = true;
                setDirection(GradientDirection.ToRight);
                break;
            case "to top right":
            case "to right top":
                extracted = true;
                setDirection(GradientDirection.ToTopRight);
                break;
            case "to top":
                extracted = true;
                setDirection(GradientDirection.ToTop);
                break;
            case "to bottom left":
            case "to left bottom":
                extracted = true;
                setDirection(GradientDirection.ToBottomLeft);
                break;
            case "to left":
                extracted = true;
                setDirection(GradientDirection.ToLeft);
                break;
            case "to top left":
            case "to left top":
                extracted = true;
                setDirection(GradientDirection.ToTopLeft);
                break;
            default:
                // An angle is recognized only by its unit suffix. The value from parseAngle is
                // passed through Math.toRadians, so the code treats it as degrees.
                if (direction.endsWith("deg") || direction.endsWith("rad") || direction.endsWith("turn")) {
                    extracted = true;
                    setDirection(GradientDirection.Angle);
                    angleRadians = Math.toRadians(TransformStyleHandler.parseAngle(direction));
                } else {
                    // Any other first element is not a direction. ToBottom is used, and because
                    // extracted stays false, parseStops starts at index 0, so for ["red","blue"]
                    // both entries are read as stops.
                    setDirection(GradientDirection.ToBottom);
                }
                break;
        }
        parseStops(list, extracted ? 1 : 0);
    }
}
