/*
 * A chained builder that wraps one nullable level value, under the key level, in an
 * AccelerometerChangeEvent.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LevelBuilder {

    @Nullable
    private Integer level;

    private LevelBuilder() {
    }

    @NotNull
    public static LevelBuilder create() {
        return new LevelBuilder();
    }

    @NotNull
    public AccelerometerChangeEvent build() {
        // Each build call creates a fresh payload, and an unset level goes in as null.
        SandboxJsonObject jsonObject = new SandboxJsonObject();
        jsonObject.put("level", this.level);

        return new AccelerometerChangeEvent(jsonObject);
    }

    @NotNull
    public LevelBuilder setLevel(@Nullable Integer level) {
        this.level = level;

        return this;
    }
}
