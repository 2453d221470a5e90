/*
 * Single-method source of a Bitmap for callers that need one.
 */
package com.bytedance.bdp;

import android.graphics.Bitmap;

public interface BitmapProvider {

    public Bitmap getBitmap();

}
