package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import com.bytedance.bdp.BaseService;

/**
 * The host's side of host methods, registered with the plugin manager.
 */
public interface HostMethodService extends BaseService {
}
