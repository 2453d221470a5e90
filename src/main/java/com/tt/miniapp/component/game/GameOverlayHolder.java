/*
 * Holds the overlay layer's layout in its own static volatile slot, apart from the components'
 * holder. Callers read it through getInstance, which returns null until a holder is set or after
 * it is set to null.
 */
package com.tt.miniapp.component.game;

/**
 * The layer above the game's components (overlays), set while its activity lives.
 */
public class GameOverlayHolder {
    private static volatile GameOverlayHolder instance;

    private final GameAbsoluteLayout layout;

    public GameOverlayHolder(GameAbsoluteLayout layout) {
        this.layout = layout;
    }

    public static GameOverlayHolder getInstance() {
        return instance;
    }

    public static void setInstance(GameOverlayHolder holder) {
        instance = holder;
    }

    public GameAbsoluteLayout getLayout() {
        return layout;
    }
}
