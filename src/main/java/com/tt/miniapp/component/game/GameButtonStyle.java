/*
 * Builds a button style by copying a base style (a field-by-field clone) or the defaults, then
 * overwriting only the keys the JSON has. Lengths and font size are multiplied by the screen
 * density. Colours go through Color.parseColor after eight-digit values are reordered. A missing
 * key, a value that is not a number, or a colour that does not parse keeps the base's value.
 */
package com.tt.miniapp.component.game;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import org.json.JSONObject;

/**
 * The look and place of a game button, in pixels: position and size, background, border and
 * corner, text colour, size and alignment, opacity, and its content (the text, or the image's
 * path). The style JSON gives lengths in dp and colours as #RRGGBB or #RRGGBBAA.
 */
public class GameButtonStyle implements Cloneable {
    public int left;
    public int top;
    public int width;
    public int height;
    public int backgroundColor = Color.TRANSPARENT;
    public int borderColor = Color.TRANSPARENT;
    public int borderWidth;
    public int borderRadius;
    public int textColor = Color.WHITE;
    public float fontSize;
    public int textGravity = Gravity.CENTER;
    public float opacity = 1f;
    public String content;

    /**
     * A style from the given JSON over a base style (or the defaults), with the given content.
     */
    public static GameButtonStyle create(GameButtonStyle base, Context context, String content, JSONObject style) {
        GameButtonStyle result = base != null ? base.clone() : new GameButtonStyle();
        float density = context.getResources().getDisplayMetrics().density;
        // A font size of 0 means it was never set, so it becomes 16 dp; at density 2 that is 32
        // px.
        if (result.fontSize == 0) {
            result.fontSize = 16 * density;
        }
        // Null content keeps whatever content the base style had.
        if (content != null) {
            result.content = content;
        }
        if (style == null) {
            return result;
        }
        result.left = dp(style, "left", result.left, density);
        result.top = dp(style, "top", result.top, density);
        result.width = dp(style, "width", result.width, density);
        result.height = dp(style, "height", result.height, density);
        result.borderWidth = dp(style, "borderWidth", result.borderWidth, density);
        result.borderRadius = dp(style, "borderRadius", result.borderRadius, density);
        result.backgroundColor = color(style, "backgroundColor", result.backgroundColor);
        result.borderColor = color(style, "borderColor", result.borderColor);
        result.textColor = color(style, "textColor", result.textColor);
        if (style.has("fontSize")) {
            // fontSize in the JSON is in dp. The fallback is divided by density so that a
            // non-numeric value multiplies back to the old size; at density 3, "fontSize": 12
            // gives 36 px.
            result.fontSize = (float) style.optDouble("fontSize", result.fontSize / density) * density;
        }
        if (style.has("opacity")) {
            result.opacity = (float) style.optDouble("opacity", result.opacity);
        }
        // A missing or unknown textAlign leaves the base's gravity unchanged.
        String align = style.optString("textAlign", null);
        if ("left".equals(align)) {
            result.textGravity = Gravity.CENTER_VERTICAL | Gravity.START;
        } else if ("right".equals(align)) {
            result.textGravity = Gravity.CENTER_VERTICAL | Gravity.END;
        } else if ("center".equals(align)) {
            result.textGravity = Gravity.CENTER;
        }
        return result;
    }

    private static int dp(JSONObject style, String key, int fallback, float density) {
        // The result is rounded to whole pixels. At density 2.5, "width": 100 gives 250 and
        // "left": 10.3 gives round(25.75) = 26. A present but non-numeric value yields fallback /
        // density * density, which rounds back to the fallback.
        return style.has(key) ? Math.round((float) style.optDouble(key, fallback / density) * density) : fallback;
    }

    private static int color(JSONObject style, String key, int fallback) {
        String value = style.optString(key, null);
        if (value == null || !value.startsWith("#")) {
            return fallback;
        }
        try {
            // A length of 9 is "#" plus eight hex digits.
            if (value.length() == 9) {
                // #RRGGBBAA: the alpha comes last.
                value = "#" + value.substring(7, 9) + value.substring(1, 7);
            }
            // parseColor reads the alpha first, so the last two digits were moved to the front,
            // e.g. "#11223344" became "#44112233". Other lengths are passed as they are, and
            // anything parseColor rejects throws IllegalArgumentException and keeps the fallback.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public GameButtonStyle clone() {
        try {
            // The class implements Cloneable, so super.clone does not throw here. The copy is
            // field by field, and every field is a primitive or a String.
            return (GameButtonStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
