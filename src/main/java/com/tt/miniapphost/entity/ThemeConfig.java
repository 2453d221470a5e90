/*
 * Singleton of fixed theme values in which every getter returns a constant. The button colour and
 * the positive background colour reuse getThemeColor, so changing it changes all three.
 */
package com.tt.miniapphost.entity;

import androidx.annotation.NonNull;

/**
 * The colours and corner radius the runtime's own dialogs and controls are drawn with (colours
 * as "#RRGGBB", the radius in dp).
 */
public final class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    private ThemeConfig() {
    }

    @NonNull
    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    /** The accent colour (progress, highlights). */
    public String getThemeColor() {
        return "#F85959";
    }

    public String getButtonColor() {
        return getThemeColor();
    }

    public String getPositiveBackgroundColor() {
        return getThemeColor();
    }

    public String getPositiveTextColor() {
        // The text colours stand apart from the accent: white on the accent background, and
        // near-black for the negative action.
        return "#FFFFFF";
    }

    public String getNegativeTextColor() {
        return "#222222";
    }

    public float getCornerRadius() {
        return 4f;
    }
}
