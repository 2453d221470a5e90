package com.bytedance.bdp;

/**
 * A filter the host's player applies to the video it renders (see HostSessionApi.setFilter).
 */
public interface VideoFilter {
}
