/*
 * Hands out one shared settings object whose isEnabled always answers true, so every caller asking
 * whether the health rules apply is told they do.
 */
package com.bytedance.bdp;

/**
 * Whether the health (anti-addiction) rules apply to the game. They apply to every game: no host
 * setting turns them off.
 */
public final class AntiAddictionSettings {
    private static final AntiAddictionSettings INSTANCE = new AntiAddictionSettings();

    private AntiAddictionSettings() {
    }

    public static AntiAddictionSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }
}
