/*
 * Holds an int id and a method body text, both fixed when the item is made.
 */
package com.bytedance.bdp;

/**
 * An item with an id and the body of the method it stands for.
 */
public class BaseItem {

    private final int id;
    private final String methodBody;

    public BaseItem(int id, String methodBody) {
        this.id = id;
        this.methodBody = methodBody;
    }
}
