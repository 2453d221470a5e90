package com.tt.miniapp.component.game;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

/**
 * The buttons of the running game's component layer, by id. Views change on the main thread; ids
 * and styles change at once, so answers reflect a call as soon as it returns.
 */
public class GameButtonManager {
    private static GameButtonManager instance;
    private static GameComponentHolder boundHolder;

    private final GameAbsoluteLayout layout;
    private final SparseArray<GameButton> buttons = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextId = 1;

    private GameButtonManager(GameAbsoluteLayout layout) {
        this.layout = layout;
    }

    /** The manager of the current game's layer; null without a game activity. */
    public static synchronized GameButtonManager get() {
        GameComponentHolder holder = GameComponentHolder.getInstance();
        if (holder == null) {
            instance = null;
            boundHolder = null;
            return null;
        }
        if (instance == null || boundHolder != holder) {
            instance = new GameButtonManager(holder.getLayout());
            boundHolder = holder;
        }
        return instance;
    }

    public synchronized int addButton(GameButton button) {
        int id = nextId++;
        buttons.put(id, button);
        GameButtonStyle style = button.getStyle();
        mainHandler.post(() -> layout.addViewAt(button, style.left, style.top, style.width, style.height));
        return id;
    }

    public synchronized GameButton getButton(int id) {
        return buttons.get(id);
    }

    public synchronized boolean setButtonVisible(int id, boolean visible) {
        GameButton button = buttons.get(id);
        if (button == null) {
            return false;
        }
        mainHandler.post(() -> button.setVisibility(visible ? View.VISIBLE : View.GONE));
        return true;
    }

    public synchronized boolean removeButton(int id) {
        GameButton button = buttons.get(id);
        if (button == null) {
            return false;
        }
        buttons.remove(id);
        mainHandler.post(() -> layout.removeView(button));
        return true;
    }

    public synchronized boolean updateButton(int id, GameButtonStyle style, ButtonAnimation animation) {
        GameButton button = buttons.get(id);
        if (button == null) {
            return false;
        }
        // The style is the button's at once, so a read or a further update right after builds on
        // it; the view follows on the main thread.
        button.style = style;
        mainHandler.post(() -> {
            if (animation != null) {
                animation.animation.setDuration(animation.duration);
                button.startAnimation(animation.animation);
            }
            button.applyStyle(style);
            layout.moveViewTo(button, style.left, style.top, style.width, style.height);
        });
        return true;
    }
}
