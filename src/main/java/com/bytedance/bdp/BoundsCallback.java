/*
 * Callback interface that receives the new left, top, right and bottom bounds whenever they
 * change.
 */
package com.bytedance.bdp;

interface BoundsCallback {

    void onBoundsChanged(int left, int top, int right, int bottom);
}
