/*
 * Bundles an immutable focus claim: the stream usage it plays on, the gain kind it asks for,
 * whether it shares focus, and the controller to notify. The FocusState enum serves both as the
 * requested gain and as the states reported back through setState, including FOCUS_NONE and the
 * loss states.
 */
package com.bytedance.bdp.appbase.service.protocol.media.entity;

import androidx.annotation.NonNull;

/**
 * One player's claim on the system audio focus, queued by AudioFocusManager. The manager tells the
 * claim's controller each focus state it moves into.
 */
public class AudioRequest {
    public enum FocusState {
        FOCUS_NONE,
        GAIN,
        GAIN_TRANSIENT,
        GAIN_TRANSIENT_MAY_DUCK,
        GAIN_TRANSIENT_EXCLUSIVE,
        LOSS,
        LOSS_TRANSIENT,
        FOCUS_LOSS_TRANSIENT_CAN_DUCK
    }

    /** SELF_ONLY takes the focus away from every other queued claim. */
    public enum FocusScope {
        SELF_ONLY,
        MIX_WITH_OTHERS
    }

    /** Media plays on the music stream, anything else on the alarm stream. */
    public enum AudioUsage {
        USAGE_MEDIA,
        USAGE_ALARM
    }

    public enum FocusRequestResult {
        FOCUS_REQUEST_GRANTED,
        FOCUS_REQUEST_FAILED,
        FOCUS_REQUEST_DELAYED
    }

    /** Told each focus state the claim moves into. */
    public interface FocusController {
        void setState(@NonNull FocusState state);
    }

    private final AudioUsage usage;
    /**
     * Fixed at construction; the states reported later go to the controller and never back into
     * this field.
     */
    private final FocusState focusState;
    private final FocusScope scope;
    private final FocusController controller;

    public AudioRequest(@NonNull AudioUsage usage, @NonNull FocusState focusState, @NonNull FocusScope scope,
                        @NonNull FocusController controller) {
        this.usage = usage;
        this.focusState = focusState;
        this.scope = scope;
        this.controller = controller;
    }

    @NonNull
    public AudioUsage getUsage() {
        return usage;
    }

    /** The gain kind asked for. */
    @NonNull
    public FocusState getFocusState() {
        return focusState;
    }

    @NonNull
    public FocusScope getScope() {
        return scope;
    }

    @NonNull
    public FocusController getController() {
        return controller;
    }
}
