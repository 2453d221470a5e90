/*
 * Service type extending BaseService that adds no methods of its own.
 */
package com.bytedance.bdp;

public interface PluginInterface extends BaseService {
}
