/*
 * Base type of the native views a game places over its surface; it adds nothing to FrameLayout but
 * the type.
 */
package com.tt.miniapp.component.game;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A native view a game places over its surface (a button, a banner).
 */
public abstract class GameComponent extends FrameLayout {
    public GameComponent(Context context) {
        super(context);
    }
}
