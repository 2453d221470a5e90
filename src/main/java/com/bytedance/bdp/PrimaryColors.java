/*
 * Uses the same lazy holder pattern as DangerColors: SingletonHolder builds the single instance on
 * the first getInstance call. The fields have no setters, so each getter returns the same string
 * for the life of the process.
 */
package com.bytedance.bdp;

/**
 * Singleton holding fixed primary, text and background colors as hex strings.
 */
public class PrimaryColors {
    private String primaryColor = "#3C88FF";
    private String textColor = "#FF000000";
    private String backgroundColor = "#FFFFFFFF";

    private PrimaryColors() {
    }

    public static PrimaryColors getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    static class SingletonHolder {
        static PrimaryColors INSTANCE = new PrimaryColors();
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
