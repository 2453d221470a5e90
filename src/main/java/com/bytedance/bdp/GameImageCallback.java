/*
 * Immutable bundle holding a game component, an index, an ImageView, its JSON data, a
 * ResultCallback2 and two SandboxAppApiRuntime references; every field is final and set once by
 * the package-private constructor.
 */
package com.bytedance.bdp;

import android.widget.ImageView;

import org.json.JSONObject;

final class GameImageCallback {
    final ResultCallback2 holder;
    final int index;
    final JSONObject data;
    final ImageView imageView;
    final com.tt.miniapp.component.game.GameComponent gameContext;
    final SandboxAppApiRuntime context;
    final SandboxAppApiRuntime callbackContext;

    GameImageCallback(com.tt.miniapp.component.game.GameComponent gameContext, int index, ImageView imageView, JSONObject data,
                      ResultCallback2 holder, SandboxAppApiRuntime context, SandboxAppApiRuntime callbackContext) {
        this.gameContext = gameContext;
        this.index = index;
        this.imageView = imageView;
        this.data = data;
        this.holder = holder;
        this.context = context;
        this.callbackContext = callbackContext;
    }

}
