/*
 * Parses a CSS-style background-size string into a horizontal and a vertical SizeValue, then turns
 * them into pixel sizes. The constructor, or parseSingle for a single token, sets both fields
 * once, and computeSize and resolveSize only read them. After a lone cover or contain keyword,
 * verticalSize stays null, so both methods check the horizontal type before they touch the
 * vertical one.
 */
package com.bytedance.bdp;

public class BackgroundSize {
    private SizeValue horizontalSize = null;
    private SizeValue verticalSize = null;

    public enum SizeType {
        AUTO,
        COVER,
        CONTAIN,
        LENGTH
    }

    private class SizeValue {
        public CssLength length;
        public SizeType type;

        SizeValue(SizeType sizeType, CssLength cssLength) {
            this.type = sizeType;
            this.length = cssLength;
        }

        /**
         * Only the exact token auto gives AUTO. Every other token, including cover or contain,
         * goes to CssLength.parseSize as a LENGTH, with the four numeric arguments passed on
         * unchanged.
         */
        SizeValue(String str, float f, float f2, int i, int i2) {
            SizeType sizeType;
            CssLength cssLength;
            str.hashCode();
            if (str.equals("auto")) {
                sizeType = SizeType.AUTO;
                cssLength = null;
            } else {
                sizeType = SizeType.LENGTH;
                cssLength = CssLength.parseSize(str, f, f2, i, i2);
            }
            this.type = sizeType;
            this.length = cssLength;
        }
    }

    public static class SizePair {
        float width;
        float height;

        public SizePair(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    public BackgroundSize(String str, float f, float f2, int i, int i2) {
        // Runs of whitespace collapse to one space before the split, so "  50%   auto " gives two
        // tokens. Any tokens after the second are ignored.
        String[] split = str.trim().replaceAll("\\s+", " ").split(" ");
        if (split.length == 1) {
            parseSingle(split[0], f, f2, i, i2);
        } else {
            this.horizontalSize = new SizeValue(split[0], f, f2, i, i2);
            this.verticalSize = new SizeValue(split[1], f, f2, i, i2);
        }
    }

    /**
     * auto sets both axes to AUTO, and cover or contain set only the horizontal axis. Any other
     * token becomes a horizontal LENGTH with the vertical axis AUTO, so "50%" acts as "50% auto".
     */
    private void parseSingle(String str, float f, float f2, int i, int i2) {
        char c;
        str.hashCode();
        switch (str.hashCode()) {
            case 3005871:
                if (str.equals("auto")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 94852023:
                if (str.equals("cover")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 951526612:
                if (str.equals("contain")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                SizeType sizeType = SizeType.AUTO;
                this.horizontalSize = new SizeValue(sizeType, null);
                this.verticalSize = new SizeValue(sizeType, null);
                return;
            case 1:
                this.horizontalSize = new SizeValue(SizeType.COVER, null);
                return;
            case 2:
                this.horizontalSize = new SizeValue(SizeType.CONTAIN, null);
                return;
            default:
                this.horizontalSize = new SizeValue(SizeType.LENGTH, CssLength.parseSize(str, f, f2, i, i2));
                this.verticalSize = new SizeValue(SizeType.AUTO, null);
                return;
        }
    }

    /**
     * Returns the given pair itself for cover, contain or auto auto. Otherwise it returns a new
     * pair where each non-AUTO axis is resolved against the matching input dimension and each AUTO
     * axis keeps the input value.
     */
    public SizePair computeSize(SizePair sizePair) {
        SizeType sizeType = this.horizontalSize.type;
        // This check must come first, because cover and contain leave verticalSize null.
        if (sizeType == SizeType.CONTAIN || sizeType == SizeType.COVER) {
            return sizePair;
        }
        SizeType sizeType2 = SizeType.AUTO;
        boolean z = sizeType == sizeType2;
        boolean z2 = this.verticalSize.type == sizeType2;
        if (z && z2) {
            return sizePair;
        }
        SizePair sizePair2 = new SizePair(sizePair.width, sizePair.height);
        if (!z) {
            sizePair2.width = this.horizontalSize.length.resolve(sizePair.width);
        }
        if (!z2) {
            sizePair2.height = this.verticalSize.length.resolve(sizePair.height);
        }
        return sizePair2;
    }

    public SizePair resolveSize(SizePair sizePair, SizePair sizePair2) {
        float f;
        float f2;
        float f3;
        // An empty intrinsic size falls back to the container size
        float f4 = sizePair.width;
        // Values at or below 1e-5 count as empty, and so does NaN, because the comparison is
        // false.
        if (!(f4 > 1.0E-5)) {
            f4 = sizePair2.width;
        }
        float f5 = sizePair.height;
        if (!(f5 > 1.0E-5)) {
            f5 = sizePair2.height;
        }
        SizeValue sizeValue = this.horizontalSize;
        SizeType sizeType = sizeValue.type;
        if (sizeType == SizeType.CONTAIN) {
            // Contain scales by the smaller ratio and cover by the larger. For a 200x100 intrinsic
            // size in a 400x400 container, contain gives 2 and 400x200, and cover gives 4 and
            // 800x400.
            float min = Math.min(sizePair2.width / f4, sizePair2.height / f5);
            f3 = sizePair.width * min;
            f2 = sizePair.height * min;
        } else if (sizeType == SizeType.COVER) {
            float max = Math.max(sizePair2.width / f4, sizePair2.height / f5);
            f3 = sizePair.width * max;
            f2 = sizePair.height * max;
        } else {
            SizeType sizeType2 = SizeType.AUTO;
            if (sizeType == sizeType2 && this.verticalSize.type == sizeType2) {
                f3 = f4;
                f2 = f5;
            } else if (sizeType == sizeType2) {
                f2 = this.verticalSize.length.resolve(sizePair2.height);
                f3 = (f4 / f5) * f2;
            } else if (this.verticalSize.type == sizeType2) {
                f3 = sizeValue.length.resolve(sizePair2.width);
                f = (f5 / f4) * f3;
                return new SizePair(f3, f);
            } else {
                f3 = sizeValue.length.resolve(sizePair2.width);
                f2 = this.verticalSize.length.resolve(sizePair2.height);
            }
        }
        f = f2;
        return new SizePair(f3, f);
    }
}
