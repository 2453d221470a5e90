/*
 * Receives a LinkedHashMap from Integer to String through two notification methods.
 */
package com.bytedance.bdp;

import java.util.LinkedHashMap;

//契约类
public interface MapResultCallback {
    void onMapAdded(LinkedHashMap<Integer, String> map);

    void onMapRemoved(LinkedHashMap<Integer, String> map);
}
