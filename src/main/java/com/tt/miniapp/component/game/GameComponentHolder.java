/*
 * Holds the game components' layout in a static volatile slot that is set with setInstance and
 * cleared by setting null. GameButtonManager reads this slot on every get() and rebuilds itself
 * when the held object changes.
 */
package com.tt.miniapp.component.game;

/**
 * The layer of the running game's components (buttons, banners), set while its activity lives.
 */
public class GameComponentHolder {
    private static volatile GameComponentHolder instance;

    private final GameAbsoluteLayout layout;

    public GameComponentHolder(GameAbsoluteLayout layout) {
        this.layout = layout;
    }

    public static GameComponentHolder getInstance() {
        return instance;
    }

    public static void setInstance(GameComponentHolder holder) {
        instance = holder;
    }

    public GameAbsoluteLayout getLayout() {
        return layout;
    }
}
