package com.bytedance.bdp;

/**
 * The host's delegate for the runtime, as a plugin manager service; the default one delegates
 * nothing.
 */
public interface DelegateService extends BaseService {
}
