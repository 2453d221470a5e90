// Stand-in for the renderer's LynxContextModule: a native module that JS calls, bound to a page
// context.
package com.lynx.jsbridge;

import com.lynx.tasm.behavior.LynxContext;

public abstract class LynxContextModule {
    public LynxContextModule(LynxContext context) {
    }
}
