/*
 * Names what triggered a package load, and each constant carries the InitRequestType it is
 * reported as. preload, cp_preload and prefetch_host all report as preload.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

/**
 * What started the loading of a package (or sub-package), with the kind of request it counts as
 * in the reports.
 */
public enum TriggerType {
    /** A page reached by a jump while the app runs. */
    jump_single(InitRequestType.normal),
    /** An update fetched in the background while the app runs. */
    async(InitRequestType.async),
    /** A preload ahead of a launch. */
    preload(InitRequestType.preload),
    /** A preload the developer asked for. */
    cp_preload(InitRequestType.preload),
    /** A prefetch the host asked for. */
    prefetch_host(InitRequestType.preload),
    /** A silent update. */
    silence(InitRequestType.silence);

    /**
     * Set once per constant in the constructor, so each trigger always maps to the same request
     * type.
     */
    @NotNull
    private final InitRequestType requestType;

    TriggerType(@NotNull InitRequestType requestType) {
        this.requestType = requestType;
    }

    @NotNull
    public InitRequestType getRequestType() {
        return requestType;
    }

    /**
     * Answers the same value as getRequestType.
     */
    @NotNull
    public InitRequestType toInitRequestType() {
        return requestType;
    }
}
