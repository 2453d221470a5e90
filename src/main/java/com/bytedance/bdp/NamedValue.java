/*
 * Holds a name, and only the constructor's first argument is stored.
 */
package com.bytedance.bdp;

public class NamedValue {
    public String name;

    public NamedValue(String nameVal, String unused, String format) {
        name = nameVal;
    }

}
