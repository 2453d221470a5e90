/*
 * Singleton holding fixed error and text colors as hex strings; the holder class creates the
 * instance lazily on the first getInstance call.
 */
package com.bytedance.bdp;

public class DangerColors {
    private String errorColor = "#F85959";
    private String textColor = "#FF000000";

    private DangerColors() {
    }

    public static DangerColors getInstance() {
        return DangerColors.SingletonHolder.INSTANCE;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getErrorColor() {
        return errorColor;
    }

    static class SingletonHolder {
        static DangerColors INSTANCE = new DangerColors();
    }
}
