/*
 * Holds a view's fixed origin and size, plus a position that can change while originalPosition
 * keeps its starting value.
 */
package com.tt.miniapp.game.volume;

public class ViewBounds {
    final int x;
    final int y;
    int position;
    int originalPosition;
    final int width;
    final int height;

    ViewBounds(int x, int y, int position, int width, int height) {
        this.x = x;
        this.y = y;
        this.position = position;
        this.originalPosition = position;
        this.width = width;
        this.height = height;
    }
}
