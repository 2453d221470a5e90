package com.bytedance.bdp;

/**
 * One media item of the host's player (what it plays, loads or shares); the runtime only hands it
 * on, the host reads it.
 */
public class MapMoveParams {
}
