// Stand-in for the video platform open SDK's API object (obfuscated name a_2). a(intent, handler)
// reads the result the platform app sends back in the intent's extras (keys below) and hands the
// handler an authorisation response; an intent without them goes to the handler's b(intent).
package com.bytedance.sdk.open.douyin.d;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.a.d.b_2;

public class a_2 {
    public static final String EXTRA_TYPE = "open_sdk.type";
    public static final String EXTRA_ERROR_CODE = "open_sdk.error_code";
    public static final String EXTRA_AUTH_CODE = "open_sdk.auth_code";
    public static final String EXTRA_GRANTED_PERMISSIONS = "open_sdk.granted_permissions";

    public boolean a(Intent intent, com.bytedance.sdk.open.aweme.c.a.a_2 handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getInt(EXTRA_TYPE, 0) != b_2.TYPE) {
            handler.b(intent);
            return false;
        }
        handler.a(new b_2(extras.getInt(EXTRA_ERROR_CODE, -1), extras.getString(EXTRA_AUTH_CODE),
                extras.getString(EXTRA_GRANTED_PERMISSIONS)));
        return true;
    }
}
