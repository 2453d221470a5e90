// Stand-in for the renderer's resource URL resolver (obfuscated name g_2): a maps a URL a page
// asks for to the one to load, or null.
package com.lynx.tasm.behavior;

import java.io.IOException;

public interface g_2 {
    String a(String url) throws IOException;
}
