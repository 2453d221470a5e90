package com.bytedance.bdp;

/**
 * One event of a video player, handed to the VideoEventHandlers of its registry.
 */
public class VideoEvent {
}
