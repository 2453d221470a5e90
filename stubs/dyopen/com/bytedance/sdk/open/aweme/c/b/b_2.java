// Stand-in for the video platform open SDK's base response (obfuscated name b_2): the response
// type and whether it succeeded (c(): error code 0).
package com.bytedance.sdk.open.aweme.c.b;

public abstract class b_2 {
    private final int errorCode;

    protected b_2(int errorCode) {
        this.errorCode = errorCode;
    }

    public abstract int getType();

    public boolean c() {
        return errorCode == 0;
    }
}
