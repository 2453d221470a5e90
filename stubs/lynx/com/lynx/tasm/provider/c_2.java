// Stand-in for the renderer's resource request (obfuscated name c_2): body (a), headers (b),
// method (c) and URL (d).
package com.lynx.tasm.provider;

import java.util.Map;

public class c_2 {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final String body;

    public c_2(String url, String method, Map<String, String> headers, String body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public String a() {
        return body;
    }

    public Map<String, String> b() {
        return headers;
    }

    public String c() {
        return method;
    }

    public String d() {
        return url;
    }
}
