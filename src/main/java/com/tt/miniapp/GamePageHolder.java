/*
 * Lets callers ask a game's page holder whether the screen orientation is locked.
 */
package com.tt.miniapp;

/**
 * A page holder of a game that may keep the screen's orientation fixed (the game asked for one).
 */
public interface GamePageHolder {
    boolean isOrientationLocked();
}
