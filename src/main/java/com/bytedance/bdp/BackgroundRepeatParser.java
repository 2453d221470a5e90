/*
 * Parses a CSS-style background-repeat string into an integer bit mask, which is read through
 * getRepeatMode. The constructor collapses whitespace and splits on spaces. A single token may be
 * any keyword, including round and space. With two tokens, the first supplies only the horizontal
 * bit and the second only the vertical bit. Any other token count, or an unknown single keyword,
 * leaves the mode at no-repeat.
 */
package com.bytedance.bdp;

import android.util.Log;

public class BackgroundRepeatParser {
    // Bit flags: horizontal and vertical repetition, plus the round and space keywords.
    private static final int NO_REPEAT = 0;
    private static final int REPEAT_X = 1;
    private static final int REPEAT_Y = 2;
    private static final int REPEAT_XY = 3;
    private static final int ROUND = 4;
    private static final int SPACE = 8;

    private int repeatMode = NO_REPEAT;

    BackgroundRepeatParser(String backgroundRepeat) {
        // Trimming before collapsing stops leading spaces from producing an empty first token, so
        // "  repeat-x   repeat " splits into exactly ["repeat-x", "repeat"].
        String trimmedRepeat = backgroundRepeat.trim().replaceAll("\\s+", " ");
        String[] repeatValues = trimmedRepeat.split(" ");
        switch (repeatValues.length) {
            case 1:
                applyRepeatKeyword(repeatValues[0]);
                return;
            case 2:
                // Each token contributes only its own axis bit. For "repeat repeat-x", the first
                // token gives 3 & 1 = 1 and the second gives 1 & 2 = 0, so the mode ends as
                // REPEAT_X.
                repeatMode |= (parseRepeatValue(repeatValues[0]) & REPEAT_X) != 0 ? REPEAT_X : NO_REPEAT;
                repeatMode |= (parseRepeatValue(repeatValues[1]) & REPEAT_Y) != 0 ? REPEAT_Y : NO_REPEAT;
                return;
            default:
        }
    }

    /**
     * Round and space are not listed here, so in the two-token form they log an error and count as
     * no-repeat.
     */
    public static int parseRepeatValue(String value) {
        switch (value) {
            case "no-repeat":
                return NO_REPEAT;
            case "repeat-x":
                return REPEAT_X;
            case "repeat-y":
                return REPEAT_Y;
            case "repeat":
                return REPEAT_XY;
            default:
                Log.e("BackgroundRepeat", "Invalid repeat type: " + value);
        }
        return NO_REPEAT;
    }

    private void applyRepeatKeyword(String value) {
        switch (value) {
            case "repeat-x":
                repeatMode = REPEAT_X;
                return;
            case "repeat-y":
                repeatMode = REPEAT_Y;
                return;
            case "repeat":
                repeatMode = REPEAT_XY;
                return;
            case "round":
                repeatMode = ROUND;
                return;
            case "space":
                repeatMode = SPACE;
                return;
            default: //ignore invalid values
        }
    }

    public int getRepeatMode() {
        return repeatMode;
    }
}
