package com.bytedance.bdp;

/**
 * The host's second ad controller; its presence tells that track-url preloading is supported.
 */
public interface SecondaryController {
}
