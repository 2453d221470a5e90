// Stand-in for the script engine's Drawable: one surface the engine draws into, with its native
// handle, its view (if any) and its surface holder.
package com.he;

import android.view.SurfaceHolder;
import android.view.View;

public class Drawable {
    public final long ptr;
    public final View view;
    public final SurfaceHolder holder;

    public Drawable(long ptr, View view, SurfaceHolder holder) {
        this.ptr = ptr;
        this.view = view;
        this.holder = holder;
    }
}
