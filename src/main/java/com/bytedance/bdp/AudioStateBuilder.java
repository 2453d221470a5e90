/*
 * Fluent builder that collects an audio id, a state string and an optional error code and message.
 * It packs them into a SandboxJsonObject wrapped in an EventData. Callers get an instance from
 * create(), chain the setters, and finish with build().
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudioStateBuilder {

    @NotNull
    private Integer audioId;

    @NotNull
    private String state;

    @Nullable
    private Integer errCode;

    @Nullable
    private String errMsg;

    /**
     * Private, so instances come only from create().
     */
    private AudioStateBuilder() {
    }

    @NotNull
    public static AudioStateBuilder create() {
        return new AudioStateBuilder();
    }

    @NotNull
    public EventData build() {
        SandboxJsonObject data = new SandboxJsonObject();
        data.put("audioId", audioId);
        data.put("state", state);
        data.put("errCode", errCode);
        data.put("errMsg", errMsg);
        return new EventData(data);

    }

    @NotNull
    public AudioStateBuilder setAudioId(@NotNull Integer audioId) {
        this.audioId = audioId;
        return this;
    }

    @NotNull
    public AudioStateBuilder setErrCode(@Nullable Integer errCode) {
        this.errCode = errCode;
        return this;
    }

    @NotNull
    public AudioStateBuilder setErrMsg(@Nullable String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    @NotNull
    public AudioStateBuilder setState(@NotNull String state) {
        this.state = state;
        return this;
    }
}
