// Stand-in for the renderer's style context (obfuscated name k): g is the page's root UI, whose
// font size and size relative units are measured against.
package com.lynx.tasm.behavior;

import com.lynx.tasm.behavior.ui.LynxUI;

public class k {
    private final LynxUI<?> root;

    public k(LynxUI<?> root) {
        this.root = root;
    }

    public LynxUI<?> g() {
        return root;
    }
}
