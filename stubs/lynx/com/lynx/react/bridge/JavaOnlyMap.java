// Stand-in for the renderer's JavaOnlyMap: a ReadableMap held in a Java hash map.
package com.lynx.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap implements ReadableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
