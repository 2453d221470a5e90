/*
 * Factory interface that creates a VideoRecorder for a context and a name, and may return null.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.Nullable;

public interface QueryProviderFactory {
    @Nullable
    VideoRecorder createRecorder(Context context, String name);
}
