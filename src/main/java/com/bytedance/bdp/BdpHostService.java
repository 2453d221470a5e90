package com.bytedance.bdp;

/**
 * The host as a plugin manager service.
 */
public interface BdpHostService extends BaseService {
}
