/*
 * Immutable pair of an int id and a name, both public final fields set once in the constructor.
 */
package com.tt.miniapphost.entity;

/**
 * An app permission as the permission dialogs show it: its id and its scope name.
 */
public class PermissionInfo {
    public final int permissionId;
    public final String name;

    public PermissionInfo(int permissionId, String name) {
        this.permissionId = permissionId;
        this.name = name;
    }
}
