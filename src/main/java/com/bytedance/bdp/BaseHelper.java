/*
 * Empty abstract base with only a public no-argument constructor.
 */
package com.bytedance.bdp;

public abstract class BaseHelper {
    public BaseHelper() {
    }
}
