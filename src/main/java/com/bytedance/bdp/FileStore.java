/*
 * The runtime's root is the directory "TT" under the application's files dir; building the File
 * does not create it on disk.
 */
package com.bytedance.bdp;

import android.app.Application;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Where the runtime's own files live: under the host's files dir.
 */
public class FileStore {
    @NonNull
    final File root;

    public FileStore(@NonNull Application application) {
        root = new File(application.getFilesDir(), "TT");
    }
}
