/*
 * Shared static fields with no logic; any code may read or overwrite them at any time.
 */
package com.tt.miniapp.view.swipeback;

/**
 * How the game page was last left or is set to be left: the exit type ("btn", "back", "others")
 * and whether it goes by swiping back.
 */
public final class SwipeBackState {
    public static String exitType;
    public static boolean isSwipe;

    private SwipeBackState() {
    }
}
