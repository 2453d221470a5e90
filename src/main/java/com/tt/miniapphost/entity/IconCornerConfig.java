/*
 * Singleton whose ratio is a fixed constant.
 */
package com.tt.miniapphost.entity;

/**
 * How round app icons are drawn: the corner radius as a share of the icon's size (0.5 a circle).
 */
public final class IconCornerConfig {
    private static final IconCornerConfig INSTANCE = new IconCornerConfig();

    private IconCornerConfig() {
    }

    public static IconCornerConfig getInstance() {
        return INSTANCE;
    }

    public float getCornerRadiusRatio() {
        // With 0.25, a 48 dp icon gets a 12 dp corner radius.
        return 0.25f;
    }
}
