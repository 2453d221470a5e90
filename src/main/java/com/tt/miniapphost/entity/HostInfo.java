/*
 * Immutable pair of package names fixed at construction, one read for apps and one for games;
 * neither is checked for null.
 */
package com.tt.miniapphost.entity;

/**
 * The host as it tells of itself: the package apps run under, and the one games run under.
 */
public class HostInfo {
    private final String packageName;
    private final String gamePackageName;

    public HostInfo(String packageName, String gamePackageName) {
        this.packageName = packageName;
        this.gamePackageName = gamePackageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }
}
