package com.bytedance.bdp;

/**
 * Adds nothing to MiniAppService.
 */
public class DefaultPlaceholder implements MiniAppService {
}
