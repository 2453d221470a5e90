// Stand-in for the video platform open SDK's DouYinOpenApiFactory: makes the API object for an
// activity.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.douyin.d.a_2;

public final class DouYinOpenApiFactory {
    private DouYinOpenApiFactory() {
    }

    public static a_2 create(Activity activity) {
        return new a_2();
    }
}
