/*
 * Immutable record tying a sub package request to its id, resolved package config and listener;
 * all four are set in the constructor and only read afterwards.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

/**
 * One request to load a sub package: the name asked for, its id, the package and who hears of it.
 */
public class SubPackageTask {
    /**
     * The name as the caller asked for it, which may be a package name or its root.
     */
    @NotNull
    private final String name;
    /**
     * Id under which this task's state is told to the listener.
     */
    private final int taskId;
    @NotNull
    private final AppConfig.PackageConfig packageConfig;
    @NotNull
    private final SubPackageLoader.SubPackageListener listener;

    public SubPackageTask(@NotNull String name, int taskId, @NotNull AppConfig.PackageConfig packageConfig,
            @NotNull SubPackageLoader.SubPackageListener listener) {
        this.name = name;
        this.taskId = taskId;
        this.packageConfig = packageConfig;
        this.listener = listener;
    }

    @NotNull
    public String getName() {
        return name;
    }

    public int getTaskId() {
        return taskId;
    }

    @NotNull
    public AppConfig.PackageConfig getPackageConfig() {
        return packageConfig;
    }

    @NotNull
    public SubPackageLoader.SubPackageListener getListener() {
        return listener;
    }
}
