// Stand-in for the renderer's resource response (obfuscated name d_2): status code, headers and
// body stream, set by the host.
package com.lynx.tasm.provider;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class d_2 {
    private int code;
    private Map<String, List<String>> headers;
    private InputStream body;

    public void a(int code) {
        this.code = code;
    }

    public void a(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public void a(InputStream body) {
        this.body = body;
    }
}
