/*
 * The constant names appear in LaunchCache directory names; parsing skips any directory whose
 * suffix matches no constant.
 */
package com.bytedance.bdp;

/**
 * Why a mini app's package is being fetched: a normal launch, an update fetched in the
 * background while the app runs, a preload ahead of a launch, or a silent update.
 */
public enum InitRequestType {
    normal,
    async,
    preload,
    silence
}
