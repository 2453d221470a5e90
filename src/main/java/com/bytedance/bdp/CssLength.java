/*
 * Parses a CSS length once and resolves it later against a base size.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

/**
 * One CSS length of a style value: a percentage, resolved against the size it is a part of, or
 * a fixed length in pixels (px, rpx, rem, em, vw, vh or a bare number).
 */
public class CssLength {
    private final float value;
    private final boolean percent;

    private CssLength(float value, boolean percent) {
        this.value = value;
        this.percent = percent;
    }

    /** Parses s with the given root and element font sizes and viewport size; what can't be read is 0. */
    public static CssLength parseSize(String s, float rem, float em, int viewportWidth, int viewportHeight) {
        int length = TextUtils.isEmpty(s) ? 0 : s.length();
        // A lone "%" (length 1) is not a percentage and goes to parseLength. "50%" stores 0.5, so
        // resolve(200) gives 100.
        if (length > 1 && s.endsWith("%")) {
            try {
                return new CssLength(Float.parseFloat(s.substring(0, length - 1)) / 100.0f, true);
            } catch (NumberFormatException e) {
                // An unreadable percentage such as "a%" becomes a fixed 0.
                return new CssLength(0.0f, false);
            }
        }
        // Other units are converted by parseLength, with 0 as its fallback.
        return new CssLength(BdpCommonUtils.parseLength(s, rem, em, viewportWidth, viewportHeight, 0.0f), false);
    }

    /** The length in pixels within a size of base pixels. */
    public float resolve(float base) {
        return percent ? value * base : value;
    }
}
