/*
 * Holds a request code with its ShortcutEntity, an enabled flag fixed at construction, and a
 * cancelled flag that is the only value changeable later.
 */
package com.bytedance.bdp;

public class RequestConfig {
    private int code;
    private ShortcutEntity callback;
    /**
     * Defaults to true; only the three-argument constructor can set it to false.
     */
    private boolean enabled = true;
    private boolean cancelled = false;

    public RequestConfig(int code, ShortcutEntity callback) {
        this.code = code;
        this.callback = callback;
    }

    public RequestConfig(int code, ShortcutEntity callback, boolean enabled) {
        this.code = code;
        this.callback = callback;
        this.enabled = enabled;
    }

    public int getCode() {
        return code;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public ShortcutEntity getCallback() {
        return callback;
    }

    /**
     * Returns the same object as getCallback.
     */
    public ShortcutEntity getShortcutEntity() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
