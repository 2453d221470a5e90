/*
 * Builds an AccelerometerChangeEvent whose SandboxJsonObject payload has "type" and "id" entries,
 * each null unless set.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeIdBuilder {

    @Nullable
    private String type;

    @Nullable
    private String id;

    private TypeIdBuilder() {
    }

    @NotNull
    public static TypeIdBuilder create() {
        return new TypeIdBuilder();
    }

    /**
     * Fields are read at build time, so setter order does not matter and later builds reflect
     * later sets.
     */
    @NotNull
    public final AccelerometerChangeEvent build() {
        SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
        sandboxJsonObject.put("type", type);
        sandboxJsonObject.put("id", id);
        return new AccelerometerChangeEvent(sandboxJsonObject);
    }

    @NotNull
    public final TypeIdBuilder setId(@Nullable String str) {
        this.id = str;
        return this;
    }

    @NotNull
    public final TypeIdBuilder setType(@Nullable String str) {
        this.type = str;
        return this;
    }
}
