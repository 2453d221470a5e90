/*
 * Pairs an integer code with an arbitrary data object, both fixed at construction. getType returns
 * the code and getValue returns the data.
 */
package com.bytedance.bdp;

public class SimpleResult implements TypedValue2 {
    private int code;
    private Object data;

    public SimpleResult(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public int getType() {
        return code;
    }
}
