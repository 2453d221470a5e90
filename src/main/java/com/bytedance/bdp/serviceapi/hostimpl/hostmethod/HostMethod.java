package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

/**
 * A host method service; the methods themselves are offered through BdpHostMethodManager.
 */
public interface HostMethod extends HostMethodService {
}
