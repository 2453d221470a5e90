package com.bytedance.bdp;

/**
 * The host's ad settings as the ad service hands them out; the host of this build gives none.
 */
public class AdConfig {
}
