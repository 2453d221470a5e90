/*
 * Builds paths under the app's internal files directory. getJssdkDir only names the tma_jssdk
 * folder and never creates it.
 */
package com.tt.miniapp;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Where the runtime keeps its files in the app's own storage.
 */
public final class MiniAppDirs {
    private MiniAppDirs() {
    }

    /** The runtime's JS SDK (the core scripts the pages and games run on). */
    @NonNull
    public static File getJssdkDir(@NonNull Context context) {
        return new File(context.getFilesDir(), "tma_jssdk");
    }
}
