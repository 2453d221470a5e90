package com.bytedance.bdp;

import androidx.annotation.Nullable;

/**
 * Host service naming the scene (a number as text) a launch source ("launch_from") stands for.
 */
public interface HostSceneResolver extends BaseServiceMarker {
    /** Null when the host has no scene for it. */
    @Nullable
    String resolve(@Nullable String launchFrom);
}
