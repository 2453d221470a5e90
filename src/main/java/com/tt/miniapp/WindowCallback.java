/*
 * Callback interface for window resize, carrying orientation and width, and for readiness.
 */
package com.tt.miniapp;

public interface WindowCallback {

    void onResize(int orientation, int width);

    void onReady();

}
