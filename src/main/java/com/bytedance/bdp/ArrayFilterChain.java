/*
 * Links JSONArray filters into a chain; process runs this link's filter, then recurses into the
 * next one set by setNext.
 */
package com.bytedance.bdp;

import android.util.ArrayMap;

import org.json.JSONArray;

/**
 * 过滤器链
 *
 */
public abstract class ArrayFilterChain {

    private ArrayFilterChain next;

    //主要方法
    abstract JSONArray filter(JSONArray array, ArrayMap<String, String> params);

    //传入下一个需要执行的拦截器
    public void setNext(ArrayFilterChain next) {
        this.next = next;
    }

    //递归调用传入的拦截器链
    public final JSONArray process(JSONArray array, ArrayMap<String, String> urlParams) {
        JSONArray result = filter(array, urlParams);
        // A null or empty result ends the chain and is returned unchanged.
        if (result != null && result.length() > 0 && next != null) {
            result = next.process(result, urlParams);
        }
        return result;
    }
}
