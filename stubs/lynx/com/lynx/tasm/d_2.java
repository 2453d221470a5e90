// Stand-in for the renderer's native library loader (obfuscated name d_2): a loads the named
// library.
package com.lynx.tasm;

public interface d_2 {
    void a(String libName);
}
