/*
 * resolveFlag always returns def, ignoring key and defaultValue; the nested interfaces are empty.
 */
package com.bytedance.bdp;

public class FeatureFlags {
    public boolean resolveFlag(boolean def, String key, String defaultValue)
    {
        return def;
    }
    public interface Observer2 {

    }

    public interface Listener {
    }

}
