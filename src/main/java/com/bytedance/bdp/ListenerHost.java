package com.bytedance.bdp;

/**
 * Whatever a listener (OwnerAdapter) is created for and keeps.
 */
public interface ListenerHost {
}
