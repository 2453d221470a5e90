// Stand-in for the video platform open SDK's authorisation response (obfuscated name b_2, type 2):
// d is the auth code, f the permissions the user granted.
package com.bytedance.sdk.open.aweme.a.d;

public class b_2 extends com.bytedance.sdk.open.aweme.c.b.b_2 {
    public static final int TYPE = 2;

    public String d;
    public String f;

    public b_2(int errorCode, String authCode, String grantedPermissions) {
        super(errorCode);
        d = authCode;
        f = grantedPermissions;
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
