/*
 * Callback contract with two methods, one to put and one to remove a value; each call passes a
 * string key and a string value.
 */
package com.bytedance.bdp;

public interface StorageListener extends BaseProvider {
    void putValue(String key, String value);

    void removeValue(String key, String value);
}
