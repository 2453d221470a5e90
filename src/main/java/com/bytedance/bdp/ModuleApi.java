package com.bytedance.bdp;

/**
 * Marker type with no members of its own; it only places module APIs under BaseService.
 */
public interface ModuleApi extends BaseService {
}
