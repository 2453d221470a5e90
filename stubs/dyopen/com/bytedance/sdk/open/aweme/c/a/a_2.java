// Stand-in for the video platform open SDK's event handler (obfuscated name a_2): told of a
// request from the platform (c), a response from it (a), or an intent it could not read (b).
package com.bytedance.sdk.open.aweme.c.a;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.c.b.b_2;

public interface a_2 {
    void c(com.bytedance.sdk.open.aweme.c.b.a_2 req);

    void a(b_2 resp);

    void b(Intent intent);
}
