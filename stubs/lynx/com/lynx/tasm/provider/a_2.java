// Stand-in for the renderer's template provider (obfuscated name a_2): the host fetches a
// template by URL and answers the callback with its bytes or an error message.
package com.lynx.tasm.provider;

public abstract class a_2 {
    public abstract void a(String url, a_3 callback);

    public interface a_3 {
        void a(byte[] data);

        void a(String error);
    }
}
