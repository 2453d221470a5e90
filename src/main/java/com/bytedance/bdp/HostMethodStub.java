/*
 * Empty HostMethod implementation that adds no members of its own.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.HostMethod;

public class HostMethodStub implements HostMethod {
    public HostMethodStub() {
    }
}
