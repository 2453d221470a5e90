/*
 * Parses a size string into a value tagged as a percentage or a plain number, then resolves it
 * against a container size.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

public class SizeValue {

    SizeUnit unit;
    float value;

    static SizeValue parseSize(String progressStr, float pageWidth, float pageHeight, int windowWidth, int windowHeight) {
        // Null or empty input yields percentage 0, which resolves to 0 for any container.
        if (TextUtils.isEmpty(progressStr)) {
            return new SizeValue(SizeUnit.PERCENTAGE, 0);
        }
        if (progressStr.endsWith("%")) {
            return new SizeValue(SizeUnit.PERCENTAGE,
                    BdpCommonUtils.parseLength(progressStr, pageWidth, pageHeight, windowWidth, windowHeight, 0));
        } else {
            return new SizeValue(SizeUnit.NUMBER,
                    BdpCommonUtils.parseLength(progressStr, pageWidth, pageHeight, windowWidth, windowHeight, 0));
        }
    }

    SizeValue(SizeUnit unit, float value) {
        this.unit = unit;
        this.value = value;
    }

    /**
     * A percentage multiplies the container by value, so value 0.5 with container 200 gives 100; a
     * number ignores the container. The trailing return only satisfies the compiler.
     */
    public float resolve(float containerValue) {
        switch (unit) {
            case PERCENTAGE:
                return containerValue * value;
            case NUMBER:
                return value;
        }
        return 0.0f;
    }


    public enum SizeUnit {
        NUMBER,
        PERCENTAGE
    }
}
