/*
 * Builds an EventData holding one direction value: call create, then optionally setDirection, then
 * build. A direction that was never set goes in as null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DirectionOptions {

    @Nullable
    private Float direction;

    private DirectionOptions() {
    }

    @NotNull
    public static DirectionOptions create() {
        return new DirectionOptions();
    }

    @NotNull
    public EventData build() {
        CallbackResult a2 = new CallbackResult();
        a2.put("direction", this.direction);
        return new EventData(a2);
    }

    @NotNull
    public DirectionOptions setDirection(@Nullable Float f) {
        this.direction = f;
        return this;
    }
}
