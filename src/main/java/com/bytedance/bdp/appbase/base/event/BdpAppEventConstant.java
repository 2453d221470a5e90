/*
 * Holds string constants used as values in analytics events; the class cannot be instantiated.
 */
package com.bytedance.bdp.appbase.base.event;

/**
 * Values shared by the runtime's analytics events.
 */
public final class BdpAppEventConstant {
    /** "_param_for_special" of events that belong to mini apps. */
    public static final String MICRO_APP = "micro_app";

    private BdpAppEventConstant() {
    }
}
