/*
 * Holds launch settings. enabled and fallbackUrl are fixed at construction, and extra is given
 * there too. name, path, iconUrl and closeOnLaunch are set afterwards and start as null or false.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.Nullable;

public class LaunchOptions implements ParamsHolder {
    @Nullable
    private String extra;
    @Nullable
    private final String fallbackUrl;
    private final boolean enabled;
    @Nullable
    private String iconUrl;
    @Nullable
    private String name;
    @Nullable
    private String path;
    private boolean closeOnLaunch;

    /**
     * Mask 7 sets bits 1, 2 and 4, so every argument passed here is replaced by its default:
     * false, null, null.
     */
    public LaunchOptions() {
        this(false, null, null, 7);
    }

    public LaunchOptions(boolean z, @Nullable String str, @Nullable String str2) {
        this.enabled = z;
        this.fallbackUrl = str;
        this.extra = str2;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }

    public final boolean isCloseOnLaunch() {
        return this.closeOnLaunch;
    }

    public final void setCloseOnLaunch(boolean z) {
        this.closeOnLaunch = z;
    }

    @Nullable
    public final String getExtra() {
        return this.extra;
    }

    @Nullable
    public final String getFallbackUrl() {
        return this.fallbackUrl;
    }

    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setIconUrl(@Nullable String str) {
        this.iconUrl = str;
    }

    public final void setName(@Nullable String str) {
        this.name = str;
    }

    public final void setPath(@Nullable String str) {
        this.path = str;
    }

    /**
     * Each set bit in i discards the matching argument: 1 for z, 2 for str, 4 for str2. For
     * example, (true, "a", "b", 2) gives enabled true, fallbackUrl null and extra "b".
     */
    public LaunchOptions(boolean z, String str, String str2, int i) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2);
    }

    /** Builds the options a context starts with: the defaults, until a caller sets them. */
    public static class Builder {
        public Builder(android.content.Context context) {
        }

        /**
         * Each call returns a new, independent instance.
         */
        public LaunchOptions build() {
            return new LaunchOptions();
        }
    }
}
