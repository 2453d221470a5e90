/*
 * Builds a video state event. The JSON object holds the set state and error message, and always
 * puts progress, videoPath and videoDuration as null; it is wrapped in an
 * AccelerometerChangeEvent.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoResultBuilder
{
    @Nullable
    private String errorMessage;

    @NotNull
    private String state;

    private VideoResultBuilder()
    {}

    @NotNull
    public static VideoResultBuilder create()
    {
        return new VideoResultBuilder();
    }

    @NotNull
    public AccelerometerChangeEvent build()
    {
        SandboxJsonObject event = new SandboxJsonObject();
        // state has no default, so setState must be called before build to give it a value.
        event.put("state",  state);
        event.put("progress", null);
        event.put("videoPath", null);
        event.put("videoDuration", null);
        // errMsg may be null, since setErrorMessage is optional and accepts null.
        event.put("errMsg", errorMessage);

        return new AccelerometerChangeEvent(event);
    }

    @NotNull
    public VideoResultBuilder setErrorMessage(@Nullable String error)
    {
        errorMessage = error;
        return this;
    }

    @NotNull
    public VideoResultBuilder setState(@NotNull String state)
    {
        this.state = state;
        return this;
    }
}
