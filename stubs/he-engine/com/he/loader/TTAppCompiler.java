// Stand-in for the script engine's code cache compiler; only its statistics callback is used.
package com.he.loader;

public final class TTAppCompiler {
    private TTAppCompiler() {
    }

    public interface Callback {
        void onCompiled(int hitCount, int missCount, int maxMem);
    }
}
