package com.tt.miniapp.streamloader;

import androidx.annotation.NonNull;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.AppBrandLogger;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which of its package's files the running app read, in the order first read.
 */
public class FileAccessLogger extends ServiceBase {
    private final Set<String> accessed = Collections.synchronizedSet(new LinkedHashSet<>());

    public FileAccessLogger(AppbrandApplicationImpl app) {
        super(app);
    }

    public void logFileAccess(@NonNull String path) {
        if (accessed.add(path)) {
            AppBrandLogger.d("FileAccessLogger", "first access", path);
        }
    }
}
