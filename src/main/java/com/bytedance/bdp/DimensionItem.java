/*
 * BaseItem that adds a float width and height, set once in the constructor and afterwards only
 * read.
 */
package com.bytedance.bdp;

public class DimensionItem extends BaseItem {

    private float width;
    private float height;

    public DimensionItem(int id, String methodBody, float width, float height) {
        super(id, methodBody);
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

}
