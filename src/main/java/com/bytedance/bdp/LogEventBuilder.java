/*
 * Fluent builder that wraps an optional JSON array of logs into an AccelerometerChangeEvent
 * payload under the key "logs". Callers start with create, may call setLogs, then call build.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public final class LogEventBuilder {
    @Nullable
    private JSONArray logs;

    private LogEventBuilder() {
    }

    @NotNull
    public static LogEventBuilder create() {
        return new LogEventBuilder();
    }

    @NotNull
    public LogEventBuilder setLogs(@Nullable JSONArray logs) {
        this.logs = logs;
        return this;
    }

    @NotNull
    public AccelerometerChangeEvent build() {
        SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
        // If setLogs was never called, or was called with null, this.logs is null here.
        sandboxJsonObject.put("logs", this.logs);
        return new AccelerometerChangeEvent(sandboxJsonObject);
    }
}
