// Stand-in for the renderer's JavaOnlyArray: a ReadableArray held in a Java list.
package com.lynx.react.bridge;

import java.util.ArrayList;

public class JavaOnlyArray implements ReadableArray {
    private final ArrayList<Object> values = new ArrayList<>();

    public void pushBoolean(boolean value) {
        values.add(value);
    }

    public void pushString(String value) {
        values.add(value);
    }

    public void pushInt(int value) {
        values.add(value);
    }

    public void pushDouble(double value) {
        values.add(value);
    }

    public void pushNull() {
        values.add(null);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }
}
