/*
 * Describes one service binding: the type it is looked up by, the class that implements it, and
 * whether it is required; all three are fixed at construction.
 */
package com.bytedance.bdp;

/**
 * A service a plugin declares: the service type, the class that implements it, and whether the
 * platform cannot run without it.
 */
public class BdpServiceInfo {
    public final Class<?> serviceClass;
    public final Class<?> implClass;
    public final boolean required;

    public BdpServiceInfo(Class<?> serviceClass, Class<?> implClass, boolean required) {
        this.serviceClass = serviceClass;
        this.implClass = implClass;
        this.required = required;
    }
}
