/*
 * Lazily builds and caches one Typeface per style 0 to 3, derived from a base face.
 */
package com.bytedance.bdp;

import android.graphics.Typeface;

class TypefaceCache {

    private Typeface[] faces = new Typeface[4];

    private Typeface baseTypeface;

    TypefaceCache(Typeface baseTypeface) {
        this.baseTypeface = baseTypeface;
        this.faces[0] = baseTypeface;
    }

    Typeface getTypeface(int style) {
        // For example, style 7 maps to 0 and returns the base face stored by the constructor.
        if (style < 0 || style > 3) {
            //不对的 style 将按 NORMAL 处理
            style = 0;
        }
        if (faces[style] == null) {
            faces[style] = Typeface.create(baseTypeface, style);
        }
        return faces[style];
    }
}
