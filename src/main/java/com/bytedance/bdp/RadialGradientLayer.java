/*
 * Reads the argument list once, in the constructor. Each time bounds are set, it builds an Android
 * RadialGradient shader fitted to the box.
 */
package com.bytedance.bdp;

import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.List;

/**
 * A CSS radial-gradient background: an optional shape first ("circle" or "ellipse", with "at x%
 * y%" for the centre, default the middle), then the color stops. The gradient reaches the
 * farthest corner.
 */
public class RadialGradientLayer extends BackgroundGradientLayer {
    /**
     * True only when the shape argument starts with "circle". A leading "ellipse", or any other
     * shape argument, draws the ellipse.
     */
    private boolean circle;
    private float centerX = 0.5f;
    private float centerY = 0.5f;

    public RadialGradientLayer(List<String> list) {
        // Returns before parseStops, so no stops are read and the centre stays in the middle.
        if (list == null || list.isEmpty()) {
            return;
        }
        String first = list.get(0).trim();
        // The first argument counts as the shape when it starts with a shape word or "at ", or
        // names a closest or farthest size. Otherwise it is already the first color stop and is
        // parsed as one.
        boolean hasShape = first.startsWith("circle") || first.startsWith("ellipse") || first.startsWith("at ")
                || first.contains("closest") || first.contains("farthest");
        if (hasShape) {
            circle = first.startsWith("circle");
            int at = first.indexOf("at ");
            if (at >= 0) {
                // Example: "circle at 25% 75%" splits into "25%" and "75%", putting the centre at
                // 0.25 and 0.75 of the box. "ellipse at right" has one token, so the centre is
                // also centred vertically.
                String[] pos = first.substring(at + 3).trim().split("\\s+");
                centerX = parsePosition(pos[0], 0.5f);
                centerY = parsePosition(pos.length > 1 ? pos[1] : "center", 0.5f);
            }
        }
        parseStops(list, hasShape ? 1 : 0);
    }

    /**
     * Keywords map to 0, 0.5 or 1 on either axis, and "30%" gives 0.3. Lengths such as "10px", and
     * percentages that do not parse, give the fallback.
     */
    private static float parsePosition(String value, float fallback) {
        switch (value) {
            case "left":
            case "top":
                return 0f;
            case "right":
            case "bottom":
                return 1f;
            case "center":
                return 0.5f;
            default:
                if (value.endsWith("%")) {
                    try {
                        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
                    } catch (NumberFormatException e) {
                        return fallback;
                    }
                }
                return fallback;
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        // Clamped to at least 1 so that an empty box still gives a finite radius and scale.
        width = Math.max(bounds.width(), 1);
        height = Math.max(bounds.height(), 1);
        // When resampleStops returns null, the layer's own colors and positions are used instead.
        Object[] colorsAndPositions = resampleStops();
        int[] colors = colorsAndPositions == null ? this.colors : (int[]) colorsAndPositions[0];
        float[] positions = colorsAndPositions == null ? this.positions : (float[]) colorsAndPositions[1];
        if (colors == null) {
            shader = null;
        } else {
            float cx = centerX * width;
            float cy = centerY * height;
            // Distance from the centre to the farther edge on each axis. Example: a 200x100 box
            // with the centre in the middle gives cx=100, cy=50, dx=100 and dy=50.
            float dx = Math.max(cx, width - cx);
            float dy = Math.max(cy, height - cy);
            if (circle) {
                // For that box, the circle's radius is hypot(100, 50), about 111.8, which is the
                // distance to a corner.
                shader = new RadialGradient(cx, cy, (float) Math.hypot(dx, dy), colors, positions, Shader.TileMode.CLAMP);
            } else {
                // An ellipse through the farthest corner with the box's proportions: a circle of
                // radius dx*sqrt2 scaled vertically by dy/dx.
                float rx = (float) (dx * Math.sqrt(2));
                // For that box, rx is about 141.4, and a vertical scale of 0.5 makes ry about
                // 70.7. The corner (200, 100) then satisfies (100/141.4)² + (50/70.7)² = 1.
                RadialGradient gradient = new RadialGradient(cx, cy, rx, colors, positions, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // The scale pivots on the centre, so cx and cy stay in place, and the divisor is
                // kept at least 1.
                matrix.setScale(1f, dy / Math.max(dx, 1f), cx, cy);
                gradient.setLocalMatrix(matrix);
                shader = gradient;
            }
        }
        // The shader is set before the parent's setBounds runs.
        super.setBounds(bounds);
    }
}
