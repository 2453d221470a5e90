// Stand-in for the renderer's JS bridge ReadableMap: a map of values passed from JS.
package com.lynx.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    HashMap<String, Object> toHashMap();
}
