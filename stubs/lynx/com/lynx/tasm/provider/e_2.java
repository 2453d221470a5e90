// Stand-in for the renderer's resource provider (obfuscated name e_2): the host loads a resource
// request and answers the callback.
package com.lynx.tasm.provider;

public interface e_2 {
    void a(c_2 request, b_2 callback);
}
