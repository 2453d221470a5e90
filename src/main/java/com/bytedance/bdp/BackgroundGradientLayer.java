/*
 * Base for gradient background layers. parseStops turns color-stop tokens into the shared colors
 * and positions arrays, spreading stops that have no position evenly between known ones.
 * resampleStops then reads those arrays and can clip them to the 0..1 range, interpolating new end
 * colors. shader is not assigned in this class; draw fills the layer's path, or its bounds when
 * there is no path, with whatever shader holds.
 */
package com.bytedance.bdp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.lynx.tasm.base.LLog;
import com.lynx.tasm.utils.ColorUtils;

import java.util.List;

public abstract class BackgroundGradientLayer extends BackgroundLayerDrawable {
    /**
     * Marks a position the stop list did not give; parseStops replaces it by spreading values
     * evenly between neighbouring known positions.
     */
    protected static float UNSET_STOP = -2.0f;

    protected Shader shader;
    protected int startOffset = 0;
    protected int endOffset = 0;
    /**
     * A single anti-aliased paint is reused for every draw, and only its shader is changed.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int[] colors = null;
    protected float[] positions = null;
    /** Size of the area the gradient fills, from the last setBounds. */
    protected int width;
    protected int height;

    /**
     * Returns null when nothing is parsed or all stops already lie in 0..1. Otherwise it returns a
     * two-element array of new int[] colors and float[] stops, with an interpolated color at 0 or
     * 1 wherever the old stops ran past. Example: A, B, C at -0.5, 0.5, 1.0 give mix(A,B,0.5), B,
     * C at 0, 0.5, 1.
     */
    protected Object[] resampleStops() {
        if (colors == null || positions == null) {
            return null;
        }
        final int n = colors.length;
        if (positions[0] >= 0 && positions[n - 1] <= 1) {
            return null;
        }

        Object[] result = new Object[2];

        int i = 0;
        int j = colors.length - 1;
        // Move the start and end to be inside the 0..1 position range.
        while (positions[i] < 0 && i < j)
            i++;
        while (positions[j] > 1 && j > i)
            j--;
        // i..j are now each in-range points to consider
        int[] newColors = null;
        float[] newStops = null;
        int newIndex = 0; // index to write next color/stop position
        // i meets j when a single index remains, e.g. positions -0.5, 0.5, 1.5 leave only index 1;
        // that color then fills 0..1 as two equal stops.
        if (i == j) {
            // only one color remains
            newColors = new int[2];
            newColors[0] = newColors[1] = colors[i];
            newStops = new float[]{0.0f, 1.0f};
        } else {
            // Kept stops, plus one extra slot for each end whose color must be interpolated at 0
            // or 1.
            int newSize = j - i + 1;
            if (i > 0) {
                if (!BdpCommonUtils.floatEquals(positions[i], 0.0f)) {
                    newSize++;
                }
            }
            if (j < positions.length - 1) {
                if (!BdpCommonUtils.floatEquals(positions[j], 1.0f)) {
                    newSize++;
                }
            }
            newColors = new int[newSize];
            newStops = new float[newSize];
            newIndex = 0;
            // interpolate i's color as necessary
            if (positions[i] != 0 && i != 0) {
                // Fraction of the way from stop i-1 to stop i where position 0 falls: -0.5 and 0.5
                // give 0.5 / 1.0 = 0.5. i is not advanced, so colors[i] is still copied below.
                float ratio = -positions[i - 1] / (positions[i] - positions[i - 1]);
                newColors[newIndex] = lerpColor(colors[i - 1], colors[i], ratio);
                newStops[newIndex] = 0.0f;
                newIndex++;
            } else {
                newColors[newIndex] = colors[i];
                newStops[newIndex] = positions[i];
                newIndex++;
                // Stop i is already written, so the copy loop starts after it.
                i++;
            }
            // interpolate j's color
            if (positions[j] != 1 && j != positions.length - 1) {
                // Fraction from stop j to j+1 where position 1 falls: 0.8 and 1.2 give 0.2 / 0.4 =
                // 0.5. The result takes the last slot, and j stays so colors[j] is still copied.
                float ratio = (1 - positions[j]) / (positions[j + 1] - positions[j]);
                newColors[newSize - 1] = lerpColor(colors[j], colors[j + 1], ratio);
                newStops[newSize - 1] = 1.0f;
            } else {
                newColors[newSize - 1] = colors[j];
                newStops[newSize - 1] = positions[j];
                // The last slot already holds stop j, so the copy loop ends before it.
                j--;
            }
            // copy the rest of the colors and stops
            while (i <= j) {
                newColors[newIndex] = colors[i];
                newStops[newIndex] = positions[i];
                i++;
                newIndex++;
            }
        }

        // Save/return the results.
        result[0] = newColors;
        result[1] = newStops;
        return result;
    }

    /**
     * Moves from a toward b by fraction t with the step rounded: 0 to 255 at t = 0.5 gives 0 +
     * round(127.5) = 128.
     */
    private static int lerpChannel(int a, int b, float t) {
        int result = a + Math.round(t * (b - a));
        return result;
    }

    private static int lerpColor(int color0, int color1, float t) {
        int a = lerpChannel(Color.alpha(color0), Color.alpha(color1), t);
        int r = lerpChannel(Color.red(color0), Color.red(color1), t);
        int g = lerpChannel(Color.green(color0), Color.green(color1), t);
        int b = lerpChannel(Color.blue(color0), Color.blue(color1), t);
        return Color.argb(a, r, g, b);
    }

    /**
     * Rebuilds colors and positions from v[offset..], each token a color optionally followed by a
     * space and a percentage or bare number. Tokens for which ColorUtils.a is false are skipped.
     * Both arrays are sized from the first color's index to the end of v, and positions stays null
     * if no token has a position.
     */
    protected void parseStops(List<String> v, int offset) {
        colors = null;
        positions = null;
        int nstops = 0;
        for (int i = offset; i < v.size(); i++) {
            String token = v.get(i);
            String pre = null;
            // A color with parentheses may contain spaces, so the text before the first ')' is set
            // aside and rejoined with the first space-separated piece: "rgb(1, 2, 3) 20%" gives
            // color "rgb(1, 2, 3)" and position "20%".
            int offsets = token.indexOf(")");
            if (offsets > 0) {
                pre = token.substring(0, offsets);
                token = token.substring(offsets);
            }
            String[] subtokens = token.split(" ");
            String colorJoin = (pre == null ? "" : pre) + subtokens[0];
            if (ColorUtils.a(colorJoin)) {
                if (colors == null) {
                    colors = new int[v.size() - i];
                }
                colors[nstops] = ColorUtils.b(colorJoin);
                if (subtokens.length > 1) {
                    float pos = 0;
                    try {
                        if (subtokens[1].endsWith("%")) {
                            pos = Float.valueOf(subtokens[1].substring(0, subtokens[1].length() - 1)) / 100.0f;
                        } else {
                            pos = Float.valueOf(subtokens[1]);
                        }
                    } catch (NumberFormatException e) {
                        // A position that is neither a percentage nor a bare number is left unset.
                        nstops++;
                        continue;
                    }
                    // Created at the first stop that has a position; index 0 defaults to 0 and
                    // every later slot starts unset.
                    if (positions == null) {
                        positions = new float[colors.length];
                        for (int j = 1; j < positions.length; j++)
                            positions[j] = UNSET_STOP;
                        positions[0] = 0;
                    }
                    positions[nstops] = pos;
                    // If there are any UNSET_STOP values before nstops, evaluate them now
                    int prevs = 1;
                    while (prevs < nstops && positions[prevs] != UNSET_STOP)
                        prevs++;
                    // Unset stops from prevs to nstops-1 are spread evenly between the last known
                    // stop and this one. Example: "red", "green", "blue 90%" gives [0, unset,
                    // 0.9], then green = 0.9 / 2 * 1 + 0 = 0.45.
                    if (prevs != nstops) {
                        float prev_stop_value = positions[prevs - 1];
                        float next_stop_value = positions[nstops];
                        float interval = next_stop_value - prev_stop_value;
                        int uset_stops = nstops - prevs + 1;
                        for (int j = prevs; j < nstops; j++) {
                            positions[j] = (interval / uset_stops) * (j - prevs + 1) + prev_stop_value;
                        }
                    }
                }
                nstops++;
            }
        }
        // A trailing run with no position is made to end at 1 and is spread the same way: "red
        // 20%", "green", "blue" gives green = 0.8 / 2 + 0.2 = 0.6.
        if (positions != null && positions[positions.length - 1] == UNSET_STOP) {
            positions[positions.length - 1] = 1;
            // If there are any UNSET_STOP values before positions.length - 1, evaluate them now
            int prevs = 1;
            while (prevs < positions.length - 1 && positions[prevs] != UNSET_STOP)
                prevs++;
            if (prevs != positions.length - 1) {
                float prev_stop_value = positions[prevs - 1];
                float next_stop_value = positions[positions.length - 1];
                float interval = next_stop_value - prev_stop_value;
                int uset_stops = positions.length - 1 - prevs + 1;
                for (int j = prevs; j < positions.length - 1; j++) {
                    positions[j] = (interval / uset_stops) * (j - prevs + 1) + prev_stop_value;
                }
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A null shader is only logged; drawing still goes ahead with the paint given that value.
        if (shader == null) {
            LLog.b("gradient", "BackgroundGradientLayer.draw() must be called after setBounds()");
        }
        paint.setShader(shader);
        if (getPath() != null) {
            canvas.drawPath(getPath(), paint);
        } else {
            canvas.drawRect(getBounds(), paint);
        }

    }

    public Shader getShader() {
        return shader;
    }
}
