package com.tt.miniapp.permission;

/**
 * Work that runs once the permissions it needs are granted (execute), or learns why not
 * (onFailed).
 */
public abstract class PermissionTask {
    public abstract void execute();

    public abstract void onFailed(String reason);
}
