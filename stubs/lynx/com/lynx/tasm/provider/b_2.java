// Stand-in for the renderer's resource response callback (obfuscated name b_2): a on success, b
// on failure.
package com.lynx.tasm.provider;

public interface b_2 {
    void a(d_2 response);

    void b(d_2 response);
}
