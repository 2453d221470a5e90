/*
 * An immutable set of six host schemas for favorites, three primary and three secondary, each
 * returned as given. Nothing here picks between the sets; callers choose.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

/**
 * The host's pages around favorites, as schemas: its favorites list, and where to go after a
 * favorite succeeded or failed; each in a primary and a secondary set. Null where the host has
 * no such page.
 */
public class FavoriteSchemaInfo {
    @Nullable
    private final String favoriteSchema;
    @Nullable
    private final String successSchema;
    @Nullable
    private final String failSchema;
    @Nullable
    private final String secondaryFavoriteSchema;
    @Nullable
    private final String secondarySuccessSchema;
    @Nullable
    private final String secondaryFailSchema;

    /**
     * All six parameters are Strings, so swapping two compiles silently; the order is primary
     * list, success, fail, then the same three for the secondary set.
     */
    public FavoriteSchemaInfo(@Nullable String favoriteSchema, @Nullable String successSchema, @Nullable String failSchema,
            @Nullable String secondaryFavoriteSchema, @Nullable String secondarySuccessSchema, @Nullable String secondaryFailSchema) {
        this.favoriteSchema = favoriteSchema;
        this.successSchema = successSchema;
        this.failSchema = failSchema;
        this.secondaryFavoriteSchema = secondaryFavoriteSchema;
        this.secondarySuccessSchema = secondarySuccessSchema;
        this.secondaryFailSchema = secondaryFailSchema;
    }

    @Nullable
    public String getFavoriteSchema() {
        return favoriteSchema;
    }

    @Nullable
    public String getSuccessSchema() {
        return successSchema;
    }

    @Nullable
    public String getFailSchema() {
        return failSchema;
    }

    @Nullable
    public String getSecondaryFavoriteSchema() {
        return secondaryFavoriteSchema;
    }

    @Nullable
    public String getSecondarySuccessSchema() {
        return secondarySuccessSchema;
    }

    @Nullable
    public String getSecondaryFailSchema() {
        return secondaryFailSchema;
    }
}
