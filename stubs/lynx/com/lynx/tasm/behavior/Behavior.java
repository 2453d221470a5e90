// Stand-in for the renderer's Behavior: how an element tag makes its UI (and shadow node, if any).
package com.lynx.tasm.behavior;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;

public abstract class Behavior {
    private final String name;

    public Behavior(String name) {
        this.name = name;
    }

    public abstract LynxUI<?> createUI(LynxContext context);

    public ShadowNode createShadowNode() {
        return null;
    }
}
