// Stand-in for the renderer's UI owner (obfuscated name f_2): s0 is the view the page renders
// into (none in the plain renderer).
package com.lynx.tasm.behavior;

import com.lynx.tasm.LynxView;

public class f_2 {
    private final LynxView view;

    public f_2(LynxView view) {
        this.view = view;
    }

    public LynxView s0() {
        return view;
    }
}
