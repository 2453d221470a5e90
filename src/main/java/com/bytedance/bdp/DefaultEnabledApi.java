/*
 * A capability whose isEnabled check always returns true.
 */
package com.bytedance.bdp;

public class DefaultEnabledApi extends BaseCapability {
    @Override
    boolean isEnabled() {
        return true;
    }
}
