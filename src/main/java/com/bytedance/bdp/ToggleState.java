/*
 * Mutable holder for a single on/off flag, false until set.
 */
package com.bytedance.bdp;

public class ToggleState {
    public boolean enabled;
}
