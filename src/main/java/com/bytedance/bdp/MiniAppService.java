package com.bytedance.bdp;

/**
 * Marker interface for a mini app service; it adds nothing to BaseProvider.
 */
public interface MiniAppService extends BaseProvider {

}
