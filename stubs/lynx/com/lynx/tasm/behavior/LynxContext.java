// Stand-in for the renderer's LynxContext: the context of one rendered page. It wraps the Android
// context, gives the page's UI owner (g) and finds a JS module by name (c); the plain renderer runs
// no JS, so there are no modules.
package com.lynx.tasm.behavior;

import android.content.Context;
import android.content.ContextWrapper;

import com.lynx.react.bridge.JavaOnlyArray;

public class LynxContext extends ContextWrapper {
    private final f_2 uiOwner = new f_2(null);

    public LynxContext(Context base) {
        super(base);
    }

    public f_2 g() {
        return uiOwner;
    }

    public JSModule c(String moduleName) {
        return null;
    }

    public interface JSModule {
        void a(String method, JavaOnlyArray args);
    }
}
