/*
 * Anything a picker wheel lists exposes, through getName, the label it is shown with.
 */
package com.bytedance.bdp;

/**
 * Something a picker wheel shows by name.
 */
public interface WheelItem {
    String getName();
}
