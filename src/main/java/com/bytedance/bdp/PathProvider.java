/*
 * Provider contract for storage paths, either general or for an app id that may be null.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PathProvider extends BaseProvider {

    @NonNull
    String getStoragePath(@NonNull Context context);

    @NonNull
    String getStoragePathByName(@NonNull Context context, @Nullable String appId);

}
