package com.bytedance.bdp;

/**
 * Where the host's player reads its media from (see HostSessionApi.setSource).
 */
public interface MediaSource {
}
