/*
 * Builds the result for an update check: setHasUpdate stores the flag, and build puts it under
 * "hasUpdate" in a JSON object wrapped in an AccelerometerChangeEvent.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public final class CheckUpdateResultBuilder {
    @NotNull
    private Boolean hasUpdate;

    private CheckUpdateResultBuilder() {
    }

    @NotNull
    public static CheckUpdateResultBuilder create() {
        return new CheckUpdateResultBuilder();
    }

    /**
     * Call setHasUpdate first; until then the field is still null.
     */
    @NotNull
    public AccelerometerChangeEvent build() {
        SandboxJsonObject resultJson = new SandboxJsonObject();
        resultJson.put("hasUpdate", this.hasUpdate);
        return new AccelerometerChangeEvent(resultJson);
    }

    @NotNull
    public CheckUpdateResultBuilder setHasUpdate(@NotNull Boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }
}
