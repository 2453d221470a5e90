// Stand-in for the renderer's JS bridge Callback: hands results back to the JS caller.
package com.lynx.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
