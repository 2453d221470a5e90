/*
 * NameProvider whose getKey returns an empty string on every call.
 */
package com.bytedance.bdp;

public class EmptyStringProvider implements NameProvider {
    @Override
    public String getKey() {
        return "";
    }
}
