// Stand-in for the renderer's JS bridge ReadableArray: a list of values passed from JS.
package com.lynx.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    ArrayList<Object> toArrayList();
}
